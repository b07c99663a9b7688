/*
 * Shows the invite-friend screen: it asks the server for invite details, then fills a QR code
 * image and two text views from the reply and keeps share values for the share action.
 * BaseActivity drives the calls: initData sets the title and ZXing display options, setListener
 * wires two views to widgetClick, and doBusiness sends the request. The share fields start empty
 * and are filled only when the reply holds a "share" object, so sharing before a reply passes
 * empty strings. The QR bitmap made in the callback is kept in a field so onDestroy can recycle
 * it.
 */
package com.priderio.goodproduct.acitivity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.SyncHttpTask;
import com.priderio.goodproduct.util.Tools;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareToFriendActivity extends BaseActivity implements MvpCommonActivityView {

    private Context context = this;

    /**
     * Starts as an empty string, not null, so the share call gets strings even when the reply has
     * no share block.
     */
    private String share_title = "";//分享的标题
    private String share_desc = "";//分享的描述
    private String share_link = "";//分享的链接
    private String share_imgUrl = "";//分享的图片的url

    @BindView(R.id.tvWebAddShareFunctionTitle)
    TextView tvWebAddShareFunctionTitle;//分享功能的标题
    @BindView(R.id.ivWebAddShareFunction)
    ImageView ivWebAddShareFunction;//分享功能的图标
    @BindView(R.id.tvQRCode)
    ImageView tvQRCode;//二维码的图片
    @BindView(R.id.tvQRCodeText)
    TextView tvQRCodeText;//二维码的文字
    @BindView(R.id.tvQRCodecontent)
    TextView tvQRCodecontent;//二维码内容
    @BindView(R.id.TvShareFriendSure)
    TextView TvShareFriendSure;//分享给好友

    @Override
    public int getChildView() {
        return R.layout.activity_share_to_friend;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initData(Context context) {
        // The ZXing display options are set here, before the request callback draws any QR image.
        ZXingLibrary.initDisplayOpinion(this);

        tvWebAddShareFunctionTitle.setText("邀请奖励");
    }

    @Override
    public void setListener(Context context) {
        ivWebAddShareFunction.setOnClickListener(this);
        TvShareFriendSure.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // Both the share icon and the confirm text fall through to the same share action.
            case R.id.ivWebAddShareFunction:
            case R.id.TvShareFriendSure:
                // Permissions are requested just before sharing; the share call runs right after
                // and does not wait for the result.
                Tools.getPermissions(ShareToFriendActivity.this);
                Tools.shareFunction(context, share_imgUrl, share_title, share_desc, share_link);
                break;
        }
    }

    @Override
    public void doBusiness(Context context) {
        String url = "https://api.shop.example/member/friend";
        getDetialsFromServise(url);

    }


    /**
     * @Description 获取邀请好友的二维码和分享信息
     */
    public void getDetialsFromServise(String url) {
        // No parameters are put in the map; it is only logged before the post.
        HashMap<String, Object> params = new HashMap<>();
        MyLog.i("BaseActivity", "params=" + params.toString());
        SyncHttpTask task = new SyncHttpTask();
        task.doPostTask(context, url, params, new SyncHttpTask.CallBack() {
            @Override
            public void success(String response) {
                MyLog.i("BaseActivity", "response=" + response.toString());
                try {
                    JSONObject obj = new JSONObject(response);
                    // Status 2 shows the server's message as a toast and closes the screen.
                    if (obj.getInt("status")==2){
                        Tools.showToast(context, obj.getString("message"));
                        finish();
                    }
                    // data must hold qrcodeurl, code and content. A missing key throws
                    // JSONException, which is caught below, and the text views keep what they
                    // showed.
                    String qrcodeurl = obj.getJSONObject("data").getString("qrcodeurl");
                    String code = obj.getJSONObject("data").getString("code");
                    String content= obj.getJSONObject("data").getString("content");
                    tvQRCodecontent.setText(content + "");
                    tvQRCodeText.setText(code + "");
                    // The share values are set only when "share" is an object.
                    if (obj.optJSONObject("share") != null){
                        share_title = obj.getJSONObject("share").getString("title");
                        share_desc = obj.getJSONObject("share").getString("desc");
                        // The result of Tools.typeDevice() is appended to the server link before
                        // the link is stored for sharing.
                        share_link = obj.getJSONObject("share").getString("link")+ Tools.typeDevice();
                        share_imgUrl = obj.getJSONObject("share").getString("pic");
                        MyLog.i("BaseActivity", "url=" + share_link);
                    }

                    // The QR code for qrcodeurl is drawn at 240 by 240 pixels, with the launcher
                    // icon bitmap passed in as its logo.
                    qr = CodeUtils.createImage(qrcodeurl, 240, 240,
                            BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_ar));
                    tvQRCode.setImageBitmap(qr);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    MyLog.i("BaseActivity", "Exception");
                }
            }

            @Override
            public void failure(String msg) {
                // On request failure only a toast appears; the QR image and share fields stay
                // unset.
                Tools.showToast(context, getString(R.string.requst_fail));
            }
        });
    }



    @Override
    public void MVPSuccess(int mothedid,Object bean) {

    }
    /**
     * Set only by the success callback, so it stays null if the reply fails or cannot be parsed.
     */
    Bitmap qr = null;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a bitmap that is not yet recycled is recycled, so the same bitmap is never recycled
        // twice.
        if (qr != null) {
            if (!qr.isRecycled()) {
                qr.recycle();
                qr = null;
            }
        }
    }
    @Override
    public void MVPFail(String message) {

    }
}
