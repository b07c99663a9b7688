/*
 * Lets a user apply for a refund (type 1) or a refund with return (any other type) on one order
 * item. initData reads the type and id from the launching intent and prepares a photo file,
 * doBusiness asks the OrderPresenter for the item's details, and MVPSuccess fills the screen and
 * keeps the detail bean. Taps open bottom-sheet pickers that fill the reason and goods-status
 * strings, or a camera/gallery chooser whose result is cropped into tempFile and shown from
 * headBmp. Submitting checks those strings and sends either a plain request or one carrying the
 * photo file; a type-0 success returns to MainActivity and finishes this screen.
 */
package com.priderio.goodproduct.acitivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.bean.CustomerOrderDetailsTHbean;
import com.priderio.goodproduct.bean.CustomerOrderDetailsbean;
import com.priderio.goodproduct.dilaog.CommonDialog;
import com.priderio.goodproduct.dilaog.SelectPhotoTypeDialog;
import com.priderio.goodproduct.dilaog.SelectTkDialog;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.impl.OrderPresenter;
import com.priderio.goodproduct.util.Constans;
import com.priderio.goodproduct.util.FileSizeUtil;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.Tools;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * Implements MvpCommonActivityView so that OrderPresenter reports back through MVPSuccess and
 * MVPFail, each of which closes the progress dialog opened before a request.
 */
public class CustomerServiceDetailsActivity extends BaseActivity implements MvpCommonActivityView {


    @BindView(R.id.iv_title_left_back)
    ImageView ivTitleLeftBack;
    @BindView(R.id.title_name_text)
    TextView titleNameText;
    @BindView(R.id.iv_title_right_img)
    ImageView ivTitleRightImg;
    @BindView(R.id.id_iv_logo)
    ImageView idIvLogo;
    @BindView(R.id.tv_items_child)
    TextView tvItemsChild;
    @BindView(R.id.tv_items_child_desc)
    TextView tvItemsChildDesc;
    @BindView(R.id.id_ll_normal)
    LinearLayout idLlNormal;
    @BindView(R.id.id_tv_discount_price)
    TextView idTvDiscountPrice;
    @BindView(R.id.id_tv_count_now)
    TextView idTvCountNow;
    @BindView(R.id.CustomerDetailsGoodStatus)
    TextView CustomerDetailsGoodStatus;
    @BindView(R.id.llCustomerGoodStatus)
    LinearLayout llCustomerGoodStatus;
    @BindView(R.id.CustomerDetailsTk)
    TextView CustomerDetailsTk;
    @BindView(R.id.llCustomerOrderTk)
    LinearLayout llCustomerOrderTk;
    @BindView(R.id.CustomerDetailsPrice)
    TextView CustomerDetailsPrice;
    @BindView(R.id.CustomerDetailsPriceHint)
    TextView CustomerDetailsPriceHint;
    @BindView(R.id.CustomerDetailsEdit)
    EditText CustomerDetailsEdit;
    @BindView(R.id.addImg)
    RelativeLayout addImg;
    @BindView(R.id.ivContactAddPic)
    ImageView ivContactAddPic;
    @BindView(R.id.tvCustomerMustSummit)
    TextView tvCustomerMustSummit;
    private String TAG = "CustomerServiceDetailsActivity";
    private Context context = this;
    /**
     * Screen mode from the intent's "type" extra, default 1; 1 shows the goods-status row and
     * requires a status on submit, any other value hides it and sends an empty gstatus.
     */
    private int mType = 1;
    /**
     * Order item id from the intent, default 0, sent with both the detail query and the
     * submission.
     */
    private int id = 0;
    /**
     * Static, so shared by every instance of this activity; each picker's callback dismisses its
     * dialog and sets the field back to null.
     */
    private static Dialog photodialog, attrdialog;
    /**
     * Empty string means no status chosen yet; submit refuses a type 1 request while it is empty.
     */
    private String GoodStatus = "";//良品状态
    /**
     * Empty string blocks every submission until a reason is picked.
     */
    private String TkReason = "";//退款原因
    /**
     * Non-null once a cropped photo has been decoded; submit then switches to the file-upload
     * request.
     */
    private Bitmap headBmp = null;
    /**
     * Source URI for the crop; the PHOTO_REQUEST_CUT branch does nothing unless a gallery or
     * camera result set this first.
     */
    private Uri cutUri = null;
    /**
     * One file serves as the camera's output, the crop's output and the place the crop result is
     * read back from.
     */
    private File tempFile;
    /**
     * Generated once per initData; tempFile and the upload path are both built from this name.
     */
    private String getPhotoFileName = "";
    private static final int PHOTO_REQUEST_CUT = 3;// 结果
    private static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
    private static final int PHOTO_REQUEST_TAKEPHOTO = 1;// 从相机中选择
    /**
     * Both beans stay null until the matching MVPSuccess type arrives; the pickers read only the
     * one that matches mType.
     */
    CustomerOrderDetailsbean mCustomerOrderDetailsbean;
    CustomerOrderDetailsTHbean mCustomerOrderDetailsTHbean;
    OrderPresenter mOrderPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int getChildView() {
        return R.layout.activity_customer_service_details;
    }

    @Override
    public void initData(Context mContext) {
        // The presenter must exist before doBusiness runs, since the detail query and every submit
        // go through it.
        mOrderPresenter = new OrderPresenter(context, this);
        mOrderPresenter.attach(context);
        mType = getIntent().getIntExtra("type", 1);
        id = getIntent().getIntExtra("id", 0);
        // Type 1 gets the refund title and the goods-status row; every other value gets the
        // refund-and-return title with the row hidden.
        if (mType == 1) {
            titleNameText.setText("申请退款");
            llCustomerGoodStatus.setVisibility(View.VISIBLE);
        } else {
            titleNameText.setText("申请退款退货");
            llCustomerGoodStatus.setVisibility(View.GONE);
        }
        initFile();
    }

    private void initFile() {
        getPhotoFileName = Tools.getPhotoFileName();
        // File.mkdir creates only the last path segment, so the constant's parent directory must
        // already exist for tempFile to be writable.
        makeRootDirectory(Constans.MENGMENGCHICKFILEPATH);
        tempFile = new File(Constans.MENGMENGCHICKFILEPATH, getPhotoFileName);
    }

    @Override
    public void setListener(Context mContext) {
        llCustomerGoodStatus.setOnClickListener(this);
        llCustomerOrderTk.setOnClickListener(this);
        ivContactAddPic.setOnClickListener(this);
        addImg.setOnClickListener(this);
        tvCustomerMustSummit.setOnClickListener(this);
        ivTitleRightImg.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_right_img: {
                Intent intent = new Intent();
                // The extra tells MainActivity which fragment to show; FLAG_ACTIVITY_CLEAR_TOP
                // reuses a MainActivity already in the task and closes the activities above it,
                // this one included.
                intent.putExtra("Fragment", 3);
                intent.setClass(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                MyLog.i(TAG, "Fragment=3");
                context.startActivity(intent);
            }
            break;
            case R.id.llCustomerGoodStatus: {//良品状态
                if (mType == 1) {
                    // The detail beans are only set by MVPSuccess. A tap before order_tkindex
                    // returns, or after it failed, finds a null bean and does nothing.
                    if (mCustomerOrderDetailsbean != null && mCustomerOrderDetailsbean.getGstatus().size() > 0) {
                        // Passing 2 marks the picker as goods-status, so its choice lands in
                        // GoodStatus rather than TkReason.
                        SelectAttrDialogFunction(context, mCustomerOrderDetailsbean.getGstatus(), 2);
                    }
                } else {
                    if (mCustomerOrderDetailsTHbean != null && mCustomerOrderDetailsTHbean.getGstatus().size() > 0) {
                        SelectAttrDialogFunction(context, mCustomerOrderDetailsTHbean.getGstatus(), 2);
                    }
                }
            }
            break;
            case R.id.llCustomerOrderTk: {
                if (mType == 1) {
                    if (mCustomerOrderDetailsbean != null && mCustomerOrderDetailsbean.getReason().size() > 0) {
                        SelectAttrDialogFunction(context, mCustomerOrderDetailsbean.getReason(), 1);
                    }
                } else {
                    if (mCustomerOrderDetailsTHbean != null && mCustomerOrderDetailsTHbean.getReason().size() > 0) {
                        SelectAttrDialogFunction(context, mCustomerOrderDetailsTHbean.getReason(), 1);
                    }
                }
            }
            break;
            case R.id.tvCustomerMustSummit: {
                // Params are built and logged before the checks; a missing choice shows a toast
                // and returns without sending anything.
                HashMap params = new HashMap();
                params.put("id", id);
                params.put("reason", TkReason);
                params.put("type", mType);
                MyLog.i(TAG, "params=" + params.toString());
                if (TkReason.equals("")) {
                    Tools.showToast(context, "请选择退款原因");
                    return;
                }
                // Type 1 requires a goods status; other types send an empty gstatus because that
                // row is hidden.
                if (mType == 1) {
                    if (GoodStatus.equals("")) {
                        Tools.showToast(context, "请选择货物状态");
                        return;
                    }
                    params.put("gstatus", GoodStatus);
                } else {
                    params.put("gstatus", "");
                }
                // The progress dialog opened here is closed by MVPSuccess or MVPFail.
                CommonDialog.openprogressDialog(context, "");
                // headBmp picks the request: with no decoded photo the plain call, otherwise the
                // upload call with the directory constant joined to the file name plus the name
                // alone.
                if (headBmp == null) {
                    mOrderPresenter.order_tkadd(context, params);
                } else {
                    mOrderPresenter.order_tkaddFile(context, params, Constans.MENGMENGCHICKFILEPATH + getPhotoFileName, getPhotoFileName);
                }
            }
            break;
            case R.id.addImg:
            case R.id.ivContactAddPic:
                SelectHeadDialogFunction(context);
                break;
            default:
                break;
        }
    }

    @Override
    public void doBusiness(Context mContex) {
        // Loads the item details for id; MVPSuccess tells the answers apart by type 1 or 2,
        // matching the two screen modes. Needs initData to have set id, mType and the presenter.
        HashMap params = new HashMap();
        params.put("id", id);
        params.put("type", mType);
        MyLog.i(TAG, "params=" + params.toString());
        CommonDialog.openprogressDialog(context, "");
        mOrderPresenter.order_tkindex(context, params, mType);
    }

    @Override
    public void MVPFail(String hint) {
        // Only closes the progress dialog; the hint is not shown and any bean loaded earlier stays
        // in place.
        CommonDialog.closeProgressDialog(context);
    }

    @Override
    public void MVPSuccess(int type, Object data) {
        CommonDialog.closeProgressDialog(context);
        // data must be non-null, as its toString is called before type is checked.
        MyLog.i(TAG, "data-" + data.toString());
        // Type 0 is the submission result: it opens MainActivity with fragment extra 4 and
        // finishes this screen.
        if (type == 0) {
            Intent intent = new Intent();
            intent.putExtra("Fragment", 4);
            intent.setClass(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            MyLog.i(TAG, "Fragment=3");
            context.startActivity(intent);
            finish();
        } else if (type == 1) {//区分申请退款
            mCustomerOrderDetailsbean = (CustomerOrderDetailsbean) data;
            MyLog.i(TAG, "data-" + mCustomerOrderDetailsbean.toString());
            Tools.setImageByUrlGlide(context, mCustomerOrderDetailsbean.getGoods().getImg_url(), idIvLogo, R.drawable.ic_no_data);
            tvItemsChild.setText(mCustomerOrderDetailsbean.getGoods().getGoods_name());
            tvItemsChildDesc.setText(mCustomerOrderDetailsbean.getGoods().getSpec_key_name());
            CustomerDetailsPrice.setText("¥" + mCustomerOrderDetailsbean.getGoods().getMoney());
            // Values are used as the bean returns them; with money "99.00" and fee "10" the hint
            // reads 最多¥99.00，含发货邮费¥10.
            CustomerDetailsPriceHint.setText("最多¥" + mCustomerOrderDetailsbean.getGoods().getMoney() + "，含发货邮费¥" + mCustomerOrderDetailsbean.getGoods().getFee());
        } else if (type == 2) {//区分申请退款退货
            mCustomerOrderDetailsTHbean = (CustomerOrderDetailsTHbean) data;

            MyLog.i(TAG, "data-" + mCustomerOrderDetailsTHbean.toString());
            Tools.setImageByUrlGlide(context, mCustomerOrderDetailsTHbean.getGoods().getImg_url(), idIvLogo, R.drawable.ic_no_data);
            tvItemsChild.setText(mCustomerOrderDetailsTHbean.getGoods().getGoods_name());
            tvItemsChildDesc.setText(mCustomerOrderDetailsTHbean.getGoods().getSpec_key_name());
            CustomerDetailsPrice.setText("¥" + mCustomerOrderDetailsTHbean.getGoods().getMoney());
            CustomerDetailsPriceHint.setText("最多¥" + mCustomerOrderDetailsTHbean.getGoods().getMoney() + "，含发货邮费¥" + mCustomerOrderDetailsTHbean.getGoods().getFee());
            // Hidden here as well as in initData, so the goods-status row is hidden whenever
            // return-refund details arrive.
            llCustomerGoodStatus.setVisibility(View.GONE);
        }
    }


    /**
     * Shows a bottom-sheet list of mData; selectType 1 writes the choice into TkReason and its
     * label, any other value into GoodStatus and its label.
     */
    public void SelectAttrDialogFunction(Context mContext, List<String> mData, final int selectType) {
        SelectTkDialog.OnSureClickListener mOnClicker = new SelectTkDialog.OnSureClickListener() {
            @Override
            public void onHide(boolean isSure, String selected) {
                // isSure is not checked here: the selected string is stored whenever the dialog
                // reports that it hid.
                attrdialog.dismiss();
                attrdialog.cancel();
                attrdialog = null;
                if (selectType == 1) {//选择退款理由
                    TkReason = selected;
                    CustomerDetailsTk.setText("" + TkReason);

                } else {//选择货物状态
                    GoodStatus = selected;
                    CustomerDetailsGoodStatus.setText("" + GoodStatus);
                }

            }
        };


        attrdialog = new SelectTkDialog(mContext, R.style.ActionSheetDialogStyle, mOnClicker, mData, selectType);
        Window attrwindow = attrdialog.getWindow();
        WindowManager.LayoutParams wl = attrwindow.getAttributes();
        // 以下这两句是为了保证按钮可以水平满屏
        attrwindow.getDecorView().setPadding(0, 0, 0, 0);
        attrwindow.setGravity(Gravity.BOTTOM | Gravity.RELATIVE_LAYOUT_DIRECTION);
        // Zero decor padding, bottom gravity and full width make the dialog a bottom sheet
        // spanning the screen.
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attrwindow.setAttributes(wl);
        if (null != attrdialog) {
            MyLog.i(TAG, "photodialog != null");
            attrdialog.show();
        }

    }


    /**
     * Creates filePath as one directory if absent; any exception is swallowed, so the caller
     * learns nothing of a failure beyond the logged mkdir result.
     */
    public void makeRootDirectory(String filePath) {
        MyLog.i(TAG, "makeRootDirectory=");
        try {
            File file = null;
            file = new File(filePath);
            if (!file.exists()) {
                Boolean istrue = file.mkdir();
                MyLog.i(TAG, "istrue=" + istrue);
            }
        } catch (Exception e) {
        }
    }

    public void SelectHeadDialogFunction(Context mContext) {
        SelectPhotoTypeDialog.OnSureClickListener mOnClicker = new SelectPhotoTypeDialog.OnSureClickListener() {
            @Override
            public void onHide(boolean isSure, int type) {
                // The dialog is dismissed and the static field cleared before the camera or
                // gallery starts.
                photodialog.dismiss();
                photodialog.cancel();
                photodialog = null;
                // Hiding without confirming does nothing; type 1 starts the camera and type 2 the
                // gallery.
                if (isSure) {
                    if (type == 1) {//拍照
                        setSelectImgfromcameraBtn();
                    } else if (type == 2) {//从图库选择
                        setSelectImgfromphone();
                    }

                }
            }
        };


        photodialog = new SelectPhotoTypeDialog(mContext, R.style.ActionSheetDialogStyle, mOnClicker);
        Window photowindow = photodialog.getWindow();
        WindowManager.LayoutParams wl = photowindow.getAttributes();
        // 以下这两句是为了保证按钮可以水平满屏
        photowindow.getDecorView().setPadding(0, 0, 0, 0);
        photowindow.setGravity(Gravity.BOTTOM | Gravity.RELATIVE_LAYOUT_DIRECTION);
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        photowindow.setAttributes(wl);
        if (null != photodialog) {
            MyLog.i(TAG, "photodialog != null");
            photodialog.show();
        }

    }


    void updateHeadImg() {
        // Swaps the add placeholder for a preview of headBmp; the upload sends the file on disk,
        // not this bitmap.
        addImg.setVisibility(View.GONE);
        ivContactAddPic.setVisibility(View.VISIBLE);
        ivContactAddPic.setImageBitmap(headBmp);
        MyLog.i(TAG, "Constans.MENGMENGCHICKFILEPATH+getPhotoFileName=" + Constans.MENGMENGCHICKFILEPATH + getPhotoFileName);
        MyLog.i(TAG, "getPhotoFileName=" + getPhotoFileName);

    }

    /**
     * 取出裁剪之后的图片数据并显示
     */
    private void setPicToView(Intent picdata) {
        // A result without extras leaves headBmp and the preview unchanged.
        Bundle extras = picdata.getExtras();
        if (extras != null) {

            headBmp = extras.getParcelable("data");

            updateHeadImg();

        }
    }

    /***
     * 从相册中选取
     */
    private void setSelectImgfromphone() {

        // ACTION_PICK over external images returns the chosen image's URI to onActivityResult
        // under PHOTO_REQUEST_GALLERY.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
    }

    /**
     * 调用照相机选择图片
     */
    public void setSelectImgfromcameraBtn() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // EXTRA_OUTPUT makes the camera write the full photo into tempFile, so the result intent
        // is not read for the image.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        startActivityForResult(intent, PHOTO_REQUEST_TAKEPHOTO);

    }


    /**
     * 处理拍照、相册选择和裁剪的返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent picdata) {
        super.onActivityResult(requestCode, resultCode, picdata);
        MyLog.i(TAG, "request=" + requestCode + "+resultCode=" + resultCode);
        // Any result other than RESULT_OK, such as a cancel, is ignored and keeps the previous
        // photo state.
        if (resultCode != RESULT_OK) {

        } else {
            switch (requestCode) {
                case PHOTO_REQUEST_GALLERY:
                    if (picdata != null) {
                        //裁剪
                        cutUri = picdata.getData();
                        // A URI with no authority, such as a file URI, is cropped as it is; a
                        // content URI is first resolved to a file path through the DATA column and
                        // turned back into a media URI.
                        if (TextUtils.isEmpty(cutUri.getAuthority())) {
                            MyLog.i(TAG, "cutUri.getAuthority()=" + cutUri);
                            MyLog.i(TAG, "cutUri.getAuthority()=" + tempFile);
                            startHeadPhotoZoom(cutUri, tempFile, PHOTO_REQUEST_CUT);
                        } else {
                            String[] proj = {MediaStore.Images.Media.DATA};
                            Cursor actualimagecursor = context.getContentResolver().query(cutUri, proj, null, null, null);
                            if (actualimagecursor == null) {
                                Tools.showToast(context, "图片没找到");
                            } else {
                                // An empty cursor, or one without the DATA column, gives no path.
                                int actual_image_column_index = actualimagecursor.getColumnIndex(MediaStore.Images.Media.DATA);
                                String img_path = actualimagecursor.moveToFirst() && actual_image_column_index >= 0 ? actualimagecursor.getString(actual_image_column_index) : null;
                                actualimagecursor.close();
                                if (img_path == null) {
                                    Tools.showToast(context, "图片没找到");
                                    break;
                                }
                                MyLog.i(TAG, "PHOTO_REQUEST_GALLERY+得到图片的全路径=" + img_path);
                                cutUri = FileSizeUtil.getMediaUriFromPath(context, img_path);
                                MyLog.i(TAG, "PHOTO_REQUEST_GALLERY+得到图片的全路径=" + cutUri);
                                MyLog.i(TAG, "PHOTO_REQUEST_GALLERY+得到图片的全路径=" + tempFile);
                                startHeadPhotoZoom(cutUri, tempFile, PHOTO_REQUEST_CUT);
                            }
                        }

                    }
                    break;
                case PHOTO_REQUEST_TAKEPHOTO:

                    // The photo is already in tempFile, so the crop reads from and writes back to
                    // the same file.
                    cutUri = Uri.fromFile(tempFile);
                    MyLog.i(TAG, "PHOTO_REQUEST_TAKEPHOTO=" + "得到图片的全路径=" + cutUri.getPath());
                    startHeadPhotoZoom(cutUri, tempFile, PHOTO_REQUEST_CUT);
                    break;
                case PHOTO_REQUEST_CUT:
                    MyLog.i(TAG, "从剪切图片返回的数据");
                    MyLog.i(TAG, "cutUri=" + (cutUri != null ? cutUri.getPath() : null));
                    if (cutUri != null) {
                        // Reads the crop output from tempFile rather than from the result intent,
                        // matching return-data false in startHeadPhotoZoom.
                        headBmp = FileSizeUtil.getBitmapFromUri(Uri.fromFile(tempFile), context);
                        MyLog.i(TAG, "headBmp=" + headBmp);
                        // If decoding fails, headBmp is now null, so the preview is not updated
                        // and submit sends no file.
                        if (headBmp != null) {

                            updateHeadImg();

                        }
                    }

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 裁剪图片方法实现
     */
    public void startHeadPhotoZoom(Uri uri, File tempfile, int requestCode) {
        // Starts the system crop action on uri, asking for a square 500 by 500 JPEG written to
        // tempfile; the result comes back to onActivityResult under requestCode.
        Intent intent = new Intent("com.android.camera.action.CROP");
        //裁剪的图片的路径
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        //裁剪框的比例，1:1
        intent.putExtra("aspectX", 500);
        intent.putExtra("aspectY", 500);
        //裁剪后输出图片的尺寸大小
        intent.putExtra("outputX", 500);
        intent.putExtra("outputY", 500);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        //不启用人脸识别
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("scale", true);//去黑边
        intent.putExtra("scaleUpIfNeeded", true);//去黑边
        //将图片保存在Uri中，调用时将Uri转换为Bitmap
        intent.putExtra("output", Uri.fromFile(tempfile));
        // With return-data false the result carries no bitmap, so the caller has to read tempfile.
        intent.putExtra("return-data", false);
        startActivityForResult(intent, requestCode);

    }

}
