/*
 * Lets the user send feedback text with an optional picture. Tapping either add-picture view opens
 * a bottom dialog to choose the camera or the gallery. Either source is sent through a crop step
 * that writes its output into tempFile. The crop result is decoded into headBmp and shown in place
 * of the add-picture text. The Send button in the title bar uploads with the file when headBmp is
 * set, and without an image otherwise.
 */
package com.priderio.goodproduct.acitivity;

import android.app.Dialog;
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
import com.priderio.goodproduct.util.Tools;
import com.priderio.goodproduct.view.TitleBarView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;

public class FeedbackActivity extends BaseActivity implements
		MvpCommonActivityView {
	/**
	 * Shared target file: the camera writes here and the crop step writes here. Its path is built
	 * in initFile.
	 */
	private File tempFile;
	/**
	 * Static holder for the photo-type dialog; it is set in SelectHeadDialogFunction and cleared
	 * when the dialog reports a choice.
	 */
	private static Dialog photodialog;
	/**
	 * Set only after a successful crop. Whether it is null decides which upload call the Send
	 * button makes.
	 */
	private Bitmap headBmp = null;
	/**
	 * Source image for the crop step. The crop result is decoded only when this is non-null.
	 */
	private Uri cutUri = null;
	private String getPhotoFileName = "";
	@BindView(R.id.tvContactText)
	EditText tvContactText;
	@BindView(R.id.etContactUs)
	EditText etContactUs;
	@BindView(R.id.tvContactAddPic)
	TextView tvContactAddPic;
	@BindView(R.id.ivContactAddPic)
	ImageView ivContactAddPic;
	@BindView(R.id.title_bar)
	TitleBarView titleBar;
	/**
	 * Request codes that onActivityResult branches on. Camera and gallery results both lead to a
	 * crop request, which uses code 3.
	 */
	private static final int PHOTO_REQUEST_TAKEPHOTO = 1;// 拍照
	private static final int PHOTO_REQUEST_GALLERY = 2;// 从相册中选择
	private static final int PHOTO_REQUEST_CUT = 3;// 结果
	PersonPresenter mPresenter;

	@Override
	public void initParms(Bundle parms) {
	}

	@Override
	public int getChildView() {
		return R.layout.activity_feedback;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		builder.detectFileUriExposure();
	}

	@Override
	public void initData(Context mContext) {
		titleBar.setTitleText("意见反馈");
		titleBar.setRightText("发送");
		// The presenter gets this activity as its view; its upload calls report back through
		// MVPSuccess and MVPFail.
		mPresenter = new PersonPresenter(this);
		mPresenter.attach(context);
		// tempFile must exist before the camera or crop intents run, because both write to it.
		initFile();
	}

	private void initFile() {
		// A fresh file name is made each time the screen's data is set up, and the same name is
		// later used for the upload.
		getPhotoFileName = Tools.getPhotoFileName();
		// The directory is created before any app writes a photo into it.
		makeRootDirectory(Constans.MENGMENGCHICKFILEPATH);
		tempFile = new File(Constans.MENGMENGCHICKFILEPATH, getPhotoFileName);
	}

	@Override
	public void setListener(Context mContext) {
		tvContactAddPic.setOnClickListener(this);
		ivContactAddPic.setOnClickListener(this);
		titleBar.setRightTextOnclickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens a progress dialog before either upload call is made.
				CommonDialog.openprogressDialog(context, "");
				HashMap<String, Object> params = new HashMap<>();
				params.put("contact", etContactUs.getText().toString().trim());//手机号
				params.put("content", tvContactText.getText().toString().trim());//内容
				params.put("from_client", "1");//1android

				// The upload path is built as the directory constant plus the file name, and the
				// bare file name is also passed on.
				if (headBmp!=null){
					mPresenter.feebake(context,params, Constans
							.MENGMENGCHICKFILEPATH + getPhotoFileName,getPhotoFileName);

				}else {
					mPresenter.feebakeNoImg(context,params);
				}

			}
		});
	}

	@Override
	public void doBusiness(Context mContext) {


	}

	@Override
	public void widgetClick(View v) {
		// Every click that reaches widgetClick opens the photo-source dialog, whichever view was
		// tapped.
		SelectHeadDialogFunction(context);
	}

	@Override
	public void MVPSuccess(int type, Object object) {
	}

	@Override
	public void MVPFail(String failString) {
	}

	public void makeRootDirectory(String filePath) {
		MyLog.i(TAG, "makeRootDirectory=");
		File file = null;
		try {
			file = new File(filePath);
			// mkdir creates only the last directory level and returns false if a parent is
			// missing. The result is only logged, and any exception is ignored.
			if (!file.exists()) {
				boolean res = file.mkdir();
				MyLog.i(TAG, "istrue=" + res);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * 拍照，相册选择
	 */
	public void SelectHeadDialogFunction(Context context) {
		SelectPhotoTypeDialog.OnSureClickListener listener = new SelectPhotoTypeDialog
				.OnSureClickListener() {
			@Override
			public void onHide(boolean sure, int type) {
				// The dialog is closed and its static reference cleared before any picker starts.
				// Type 1 opens the camera, type 2 opens the gallery, and a choice with sure set to
				// false does nothing.
				photodialog.dismiss();
				photodialog.cancel();
				photodialog = null;
				if (sure) {
					if (type == 1) {
						// 拍照获取图片
						setSelectImgfromcameraBtn();
					} else if (type == 2) {
						// 通过相册选择图片
						setSelectImgfromphone();
					}
				}
			}
		};
		photodialog = new SelectPhotoTypeDialog(context,
				R.style.ActionSheetDialogStyle, listener);
		// Pins the dialog to the bottom of the screen at full width with its content height, which
		// gives an action-sheet look.
		Window w = photodialog.getWindow();
		View view = w.getDecorView();
		view.setPadding(0, 0, 0, 0);
		w.setGravity(Gravity.BOTTOM | Gravity.RELATIVE_LAYOUT_DIRECTION);
		WindowManager.LayoutParams lp = w.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		w.setAttributes(lp);
		if (photodialog != null) {
			MyLog.i(TAG, "photodialog != null");
			photodialog.show();
		}
	}

	void updateHeadImg() {
		// Swaps the add-picture text for the image view, which now shows the cropped bitmap.
		tvContactAddPic.setVisibility(View.GONE);
		ivContactAddPic.setVisibility(View.VISIBLE);
		ivContactAddPic.setImageBitmap(headBmp);
		MyLog.i(TAG, "Constans.MENGMENGCHICKFILEPATH+getPhotoFileName="
				+ Constans.MENGMENGCHICKFILEPATH + getPhotoFileName);
		MyLog.i(TAG, "getPhotoFileName=" + getPhotoFileName);
	}

	/**
	 * 将进行剪裁后的图片显示到UI界面上
	 */

	private void setPicToView(Intent picdata) {
		Bundle extras = picdata.getExtras();
		if (extras != null) {
			headBmp = extras.getParcelable("data");
			updateHeadImg();
		}
	}

	/**
	 * 从手机相册选择图片
	 */

	private void setSelectImgfromphone() {
		// Opens a picker over the device's external image store; the chosen item's Uri comes back
		// in the result intent's data.
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				"image/*");
		startActivityForResult(intent, PHOTO_REQUEST_GALLERY);

	}

	/**
	 * 手机相机获取文件
	 */
	public void setSelectImgfromcameraBtn() {
		// Because EXTRA_OUTPUT points at tempFile, the camera saves the full photo to that file,
		// so the result handler reads the file and not the returned intent.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// 指定调用相机拍照后照片的储存路径
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
		startActivityForResult(intent, PHOTO_REQUEST_TAKEPHOTO);
	}

	@Override
	public void onActivityResult(int request, int result, Intent data) {
		super.onActivityResult(request, result, data);
		MyLog.i(TAG, "request=" + request + "+" + "resultCode=" + result);
		// Cancelled or failed results are ignored, which keeps any picture chosen earlier.
		if (result == RESULT_OK) {
			switch (request) {
				case PHOTO_REQUEST_TAKEPHOTO:
					// The camera photo is in tempFile, so the same file is both the crop input and
					// the crop output.
					cutUri = Uri.fromFile(tempFile);
					MyLog.i(TAG, "PHOTO_REQUEST_TAKEPHOTO=" + "得到图片的全路径="
							+ cutUri.getPath());
					startHeadPhotoZoom(cutUri, tempFile, PHOTO_REQUEST_CUT);
					break;
				case PHOTO_REQUEST_GALLERY:
					if (data != null) {
						cutUri = data.getData();
						// A Uri with an authority is resolved through the content resolver to a
						// file path and then back to a media Uri before cropping. A Uri without an
						// authority goes straight to the crop step.
						if (!TextUtils.isEmpty(cutUri.getAuthority())) {
							String[] proj = {MediaStore.Images.Media.DATA};
							Cursor cursor = context
									.getContentResolver()
									.query(cutUri, proj, null, null, null);
							if (cursor == null) {
								Tools.showToast(context, "图片没找到");
								return;
							} else {
								// No row, no column or no path: the picture is not found.
								int col = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
								String path = col >= 0 && cursor.moveToFirst() ? cursor
										.getString(col) : null;
								// The cursor is closed before the null check, so it is released
								// whether or not a path was found.
								cursor.close();
								if (path == null) {
									Tools.showToast(context, "图片没找到");
									return;
								}
								MyLog.i(TAG, "PHOTO_REQUEST_GALLERY" + "+"
										+ "得到图片的全路径=" + path);

								cutUri = FileSizeUtil.getMediaUriFromPath(context,
										path);
								MyLog.i(TAG, "PHOTO_REQUEST_GALLERY" + "+"
										+ "得到图片的全路径=" + cutUri);
								MyLog.i(TAG, "PHOTO_REQUEST_GALLERY" + "+"
										+ "得到图片的全路径=" + tempFile);
								startHeadPhotoZoom(cutUri, tempFile,
										PHOTO_REQUEST_CUT);
							}
						} else {
							MyLog.i(TAG, "cutUri.getAuthority()=" + cutUri);
							MyLog.i(TAG, "cutUri.getAuthority()=" + tempFile);
							startHeadPhotoZoom(cutUri, tempFile,
									PHOTO_REQUEST_CUT);
						}
					}
					break;
				case PHOTO_REQUEST_CUT:
					MyLog.i(TAG, "从剪切图片返回的数据");
					MyLog.i(TAG, "cutUri=" + (cutUri != null ? cutUri.getPath() : null));
					if (cutUri != null) {
						// The crop was asked not to return data, so the bitmap is decoded from
						// tempFile, where EXTRA_OUTPUT told the crop step to write.
						headBmp = FileSizeUtil.getBitmapFromUri(
								Uri.fromFile(tempFile), context);
						MyLog.i(TAG, "headBmp=" + headBmp);
						if (headBmp != null) {
							updateHeadImg();
						}
					}
					break;
			}

		}
	}

	public void startHeadPhotoZoom(Uri cutUri, File tempFile, int resultNumber) {
		// Sends a crop request for the image at cutUri. The result arrives in onActivityResult
		// under the given request code.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(cutUri, "image/*");
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);// 黑边
		// An aspect ratio of 500:500 means 1:1, so the crop box is square; the output is 500 by
		// 500 pixels in JPEG format.
		intent.putExtra("aspectX", 500);
		intent.putExtra("aspectY", 500);
		// outputX,outputY 是剪裁图片的宽高
		intent.putExtra("outputX", 500);
		intent.putExtra("outputY", 500);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
		// With return-data set to false, no bitmap travels in the result intent; the image is
		// written only to the file given in EXTRA_OUTPUT.
		intent.putExtra("return-data", false);
		startActivityForResult(intent, resultNumber);

	}
	@Override
	public void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause in onPause so that Umeng analytics tracks the time
		// spent on this screen.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
