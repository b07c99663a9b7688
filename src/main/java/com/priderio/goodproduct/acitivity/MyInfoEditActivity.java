/*
 * Lets the user edit their nickname and avatar. Pressing back compares the trimmed nickname with
 * the stored one: if it is unchanged the screen closes, and otherwise a 2 to 20 character name
 * goes to PersonPresenter, and MVPSuccess stores it and closes. The avatar row opens a dialog that
 * picks the camera or the gallery. Either way the image goes through the system crop screen into
 * tempFile, onActivityResult loads the bitmap from there, and updateHeadImg shows it and uploads
 * it through SyncHttpTask. tempFile is created in initData, so initData must run before any photo
 * action.
 */
package com.priderio.goodproduct.acitivity;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.dilaog.CommonDialog;
import com.priderio.goodproduct.dilaog.SelectPhotoTypeDialog;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.impl.PersonPresenter;
import com.priderio.goodproduct.util.Constans;
import com.priderio.goodproduct.util.FileSizeUtil;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.ShareFileUtils;
import com.priderio.goodproduct.util.SyncHttpTask;
import com.priderio.goodproduct.util.Tools;
import com.priderio.goodproduct.view.RoundImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息界面
 */

public class MyInfoEditActivity extends BaseActivity implements MvpCommonActivityView {
    private String TAG = "MyInfoEditActivity";
    /**
     * Static, so it is shared by all instances; the dialog listener dismisses it and sets it to
     * null before acting on the choice.
     */
    private static Dialog photodialog;           // 选择头像dialog
    // 头像选中后的大头像
    private Bitmap headBmp;
    @BindView(R.id.iv_title_left_back)
    ImageView ivTitleLeftBack;
    @BindView(R.id.title_name_text)
    TextView titleNameText;

    PersonPresenter presenter;

    @BindView(R.id.rivInfoEditHead)
    RoundImageView rivInfoEditHead;
    @BindView(R.id.llInfoEditHead)
    LinearLayout llInfoEditHead;
    @BindView(R.id.etInfoEditNick)
    EditText etInfoEditNick;
    @BindView(R.id.llInfoEditNick)
    LinearLayout llInfoEditNick;

    /**
     * These request codes tell onActivityResult which step returned: 1 camera, 2 gallery, 3 crop.
     */
    private static final int PHOTO_REQUEST_TAKEPHOTO = 1;// 拍照
    private static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
    private static final int PHOTO_REQUEST_CUT = 3;// 结果
    // 临时用于存储剪切的数据
    private File tempFile;
    /**
     * Source image of the last crop; the crop result is handled only while this is non-null.
     */
    private Uri cutUri = null;
    /**
     * One generated name serves as the temp file name and as the file name in the avatar upload.
     */
    private String getPhotoFileName = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

    }

    @Override
    public void initData(Context context) {
        presenter = new PersonPresenter(this);
        presenter.attach(MyInfoEditActivity.this.context);
        titleNameText.setText("个人信息");
        initFile();
    }
    @Override
    public void setListener(Context context) {
        llInfoEditHead.setOnClickListener(this);
        ivTitleLeftBack.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        // The permission request runs asynchronously, and the click handling below does not wait
        // for its answer.
        getPermissions();
        switch (v.getId()){

            case R.id.iv_title_left_back:
                MyLog.i(TAG,"iv_title_left_back");
                // The stored and edited names are compared after trimming, so "Tom " against a
                // stored "Tom" counts as unchanged and just closes the screen.
                if(ShareFileUtils.getString("nickname","").equals(etInfoEditNick.getText().toString().trim())){
                    finish();
                }else{
                    // Length is counted on the trimmed text: "a" (1) shows the toast and keeps the
                    // screen open, while "ab" (2) through 20 characters go on to the request.
                    if(etInfoEditNick.getText().toString().trim().length()<2 || etInfoEditNick.getText().toString().trim().length()>20){
                        Tools.showToast(context,"昵称在2-20个字符");
                        return ;
                    }
                    // The screen stays open; it closes in MVPSuccess when the presenter reports
                    // type 0.
                    presenter.profileNick(context , etInfoEditNick.getText().toString().trim());
                }

                break;
            case R.id.llInfoEditHead:
                SelectHeadDialogFunction(context);
                break;
        }

    }

    public void getPermissions(){
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
        // Storage and camera are asked for together; the consumer receives a single Boolean for
        // the whole request.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // I can control the camera now
                        } else { // Oups permission denied
                        }
                    }
                });
    }

    @Override
    public void doBusiness(Context context) {
        // The avatar comes from the stored "avatar" URL, with ic_no_data as its placeholder image.
        Tools.setImageByUrlGlide(MyInfoEditActivity.this.context, ShareFileUtils.getString("avatar", ""), rivInfoEditHead, R.drawable.ic_no_data);
        etInfoEditNick.setText(""+ShareFileUtils.getString("nickname",""));
        // The cursor goes to the end of the text; the stored name is read again, so the selection
        // index matches the text just set.
        etInfoEditNick.setSelection(ShareFileUtils.getString("nickname","").length());
    }


    private void initFile() {
        // A fresh file name is made each time initData runs; the camera output, the crop output
        // and the upload all use that one file.
        getPhotoFileName = Tools.getPhotoFileName();
        //定义一个临时的文件用于存放裁剪后的图像数据
        makeRootDirectory(Constans.MENGMENGCHICKFILEPATH);
        tempFile = new File(Constans.MENGMENGCHICKFILEPATH,getPhotoFileName);
    }

    public void makeRootDirectory(String filePath) {
        MyLog.i(TAG,"makeRootDirectory=");
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                // mkdir creates only the last path level, so the parent directories must already
                // exist; its result is only logged, and exceptions are swallowed.
                Boolean istrue = file.mkdir();
                MyLog.i(TAG,"istrue="+istrue);
            }
        } catch (Exception e) {
        }
    }

    public void SelectHeadDialogFunction(Context activity){
        // Choice 1 opens the camera and choice 2 the gallery; any other type, or a cancelled
        // dialog, only closes the dialog.
        SelectPhotoTypeDialog.OnSureClickListener listener = new SelectPhotoTypeDialog.OnSureClickListener() {
            @Override
            public void onHide(boolean isSure, int type) {
                photodialog.dismiss();
                photodialog.cancel();
                photodialog = null;
                if(isSure){
                    if (type == 1) // 从相机获取图片
                    {
                        setSelectImgfromcameraBtn(); // 从相机获取图片
                    } else if (type == 2) // 从相册获取图片
                    {
                        setSelectImgfromphone(); // 从相册获取图片
                    }
                }

            }
        };

        photodialog = new SelectPhotoTypeDialog(activity,
                R.style.ActionSheetDialogStyle,listener);
        //调整dialog背景大小
        Window dialogWindow = photodialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        // Pinned to the bottom; together with the full-width, wrap-height attributes below, this
        // makes it an action sheet.
        dialogWindow.setGravity(Gravity.RELATIVE_LAYOUT_DIRECTION | Gravity.BOTTOM);

        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);

        if (photodialog != null) {
            MyLog.i(TAG,"photodialog != null");
            photodialog.show();
        }
    }

    void updateHeadImg() {
        // The new picture is shown before the upload finishes; the progress dialog opened here is
        // closed by either upload callback.
        rivInfoEditHead.setImageBitmap(headBmp);
        CommonDialog.openprogressDialog(context,"");

        MyLog.i(TAG,"Constans.MENGMENGCHICKFILEPATH+getPhotoFileName="+Constans.MENGMENGCHICKFILEPATH+getPhotoFileName);
        MyLog.i(TAG,"getPhotoFileName="+getPhotoFileName);
        // The upload path is the directory constant joined directly to the same generated name
        // used for tempFile.
        uploadAvatar(Constans.MENGMENGCHICKFILEPATH+getPhotoFileName,getPhotoFileName);
    }

    /**
     * 保存裁剪之后的图片数据
     */
    private void setPicToView(Intent picdata) {

        // The bitmap is taken from the "data" extra; an intent with no extras does nothing.
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            headBmp = extras.getParcelable("data");
            updateHeadImg();
        }
    }

    /**
     * 修改头像
     */
    private void uploadAvatar(String imgUrl , String imgname) {

        // The map adds no form fields; the image is sent as the "img_url" part under imgname.
        HashMap<String,Object> parms =new HashMap<>();

        new SyncHttpTask().doFile(context, "https://api.shop.example/profile/avatar", parms, "img_url", imgUrl, imgname, new SyncHttpTask.CallBack() {
            @Override
            public void success(String response) {

                MyLog.i(TAG,"response="+response.toString());
                // The progress dialog is closed before parsing, so it also closes when the reply
                // is not valid JSON.
                CommonDialog.closeProgressDialog(context);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The server's message is shown for every status; only status 0 counts as
                    // success.
                    Tools.showToast(context , ""+jsonObject.getString("message"));
                    if(jsonObject.getInt("status")==0){
                        // The temp file is deleted only after a successful upload, because the
                        // crop result and the upload both read it.
                        if(tempFile!=null){
                            // 裁剪图片结束 删除本地图片
                            FileSizeUtil.deleteFile(tempFile);
                        }
                        finish();
                        Tools.showToast(context , "头像修改成功");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e){
                    MyLog.i(TAG,"Exception="+e.getMessage());
                }
            }

            @Override
            public void failure(String error) {
                Tools.showToast(context , getString(R.string.requst_fail));
                CommonDialog.closeProgressDialog(context);
            }
        });

    }


    /*
     * 剪切图片
     */
    public void startHeadPhotoZoom(Uri uri, File file,int type){
        // Equal aspectX and aspectY ask for a square crop, and outputX and outputY make it 500 by
        // 500 pixels.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 500);
        intent.putExtra("aspectY", 500);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 500);
        intent.putExtra("outputY", 500);
        // outputFormat输出图片的格式
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);

        // The crop result is written to the given file rather than returned in the intent, which
        // is why the crop branch reads tempFile.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        //if return-data=true, it will return a bitmap.
        intent.putExtra("return-data", false);

        // The caller supplies the request code; both current callers pass PHOTO_REQUEST_CUT.
        startActivityForResult(intent,type);
    }

    // 调用系统相册
    private void setSelectImgfromphone() {
        // The picked image comes back as the result intent's data URI, under
        // PHOTO_REQUEST_GALLERY.
        Intent openPhotoAlbumIntent = new Intent(Intent.ACTION_PICK, null);
        openPhotoAlbumIntent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(openPhotoAlbumIntent, PHOTO_REQUEST_GALLERY);
    }

    // 调用系统相机
    public void setSelectImgfromcameraBtn() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to tempFile, so the TAKEPHOTO branch reads that file
        // instead of the result intent.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,     Uri.fromFile(tempFile));
        startActivityForResult(cameraIntent, PHOTO_REQUEST_TAKEPHOTO);
    }



    @Override
    public void MVPSuccess(int type, Object obj) {
        MyLog.i(TAG,"type=="+type);
        // Only type 0, the nickname update, is handled; the trimmed text is saved as the new
        // stored nickname before closing.
        if(type==0){
            Tools.showToast(context , "昵称修改成功");
            ShareFileUtils.setString("nickname" , ""+etInfoEditNick.getText().toString().trim());
            finish();

        }
    }

    @Override
    public void MVPFail(String errMsg) {

    }


    @Override
    public int getChildView() {
        return R.layout.activity_my_info_edit;
    }

    @Override
    public void initParms(Bundle parms) {

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent){
        super.onActivityResult(requestCode, resultCode,intent);

        MyLog.i(TAG,"request="+requestCode+"+resultCode="+resultCode);
        // Cancelled camera, gallery or crop screens return another result code and are ignored, so
        // nothing changes.
        if(resultCode==RESULT_OK){
            switch (requestCode) {
                case PHOTO_REQUEST_TAKEPHOTO:
                    // The photo is cropped in place: tempFile is both the crop source and its
                    // output.
                    cutUri = Uri.fromFile(tempFile);
                    MyLog.i(TAG, "PHOTO_REQUEST_TAKEPHOTO=得到图片的全路径="+cutUri.getPath());
                    startHeadPhotoZoom(cutUri,tempFile,PHOTO_REQUEST_CUT);
                    break;

                case PHOTO_REQUEST_GALLERY:
                    if (intent != null) {
                        cutUri = intent.getData();
                        if(TextUtils.isEmpty(cutUri.getAuthority())){
                            MyLog.i(TAG,"cutUri.getAuthority()="+cutUri);
                            MyLog.i(TAG,"cutUri.getAuthority()="+tempFile);
                            startHeadPhotoZoom(cutUri,tempFile,PHOTO_REQUEST_CUT);
                        }else{
                            //从相册得到图片的uri转为文件路径
                            ContentResolver cr = context.getContentResolver();
                            // A null cursor means the provider could not answer the query, so the
                            // user is told that the picture was not found.
                            Cursor cursor = cr.query(cutUri, new String[] {MediaStore.Images.Media.DATA}, null, null, null);
                            if (cursor == null) {
                                Tools.showToast(context,"图片没找到");
                                return;
                            }
                            // Only the first row is read, which holds the DATA column for this
                            // single image. No row, no column or no path: the picture is not found.
                            int col = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                            String imgPath = col >= 0 && cursor.moveToFirst() ? cursor.getString(col) : null;
                            cursor.close();
                            if (imgPath == null) {
                                Tools.showToast(context,"图片没找到");
                                return;
                            }
                            MyLog.i(TAG, "PHOTO_REQUEST_GALLERY+得到图片的全路径="+imgPath);
                            // FileSizeUtil turns the file path back into a media URI for the crop
                            // screen, which still writes its output to tempFile.
                            cutUri = FileSizeUtil.getMediaUriFromPath(context,imgPath);
                            MyLog.i(TAG, "PHOTO_REQUEST_GALLERY+得到图片的全路径="+cutUri);
                            MyLog.i(TAG, "PHOTO_REQUEST_GALLERY+得到图片的全路径="+tempFile);
                            startHeadPhotoZoom(cutUri,tempFile,PHOTO_REQUEST_CUT);
                        }
                    }
                    break;

                case PHOTO_REQUEST_CUT:
                    MyLog.i(TAG, "从剪切图片返回的数据");
                    MyLog.i(TAG, "cutUri="+(cutUri != null ? cutUri.getPath() : null));
                    //拿到图片设置
                    if (cutUri != null) {
                        // The bitmap is read from tempFile, where crop wrote it; if it cannot be
                        // read, nothing is shown or uploaded.
                        headBmp = FileSizeUtil.getBitmapFromUri(Uri.fromFile(tempFile), context);
                        MyLog.i(TAG, "headBmp="+headBmp);
                        if (headBmp != null) {
                            updateHeadImg();
                        }
                    }
                    break;
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking needs onResume and onPause in pairs, so each is called from the
        // matching lifecycle method.
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
