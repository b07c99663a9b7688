/*
 * Shows a share sheet with five targets (Sina Weibo, WeChat, WeChat Moments, QQ, Qzone) and shares
 * one web link to the chosen target through the Umeng SDK. The seven-argument constructor stores
 * the link, title, description text, thumbnail image and an OnSureClickListener. onCreate inflates
 * the layout and wires every row and the cancel icon to onClick. A row click maps to a SHARE_MEDIA
 * value, and Share builds a UMWeb and starts a ShareAction whose callbacks show toasts and call
 * onHide. The dialog never dismisses itself here; it relies on the listener's onHide.
 */
package com.priderio.goodproduct.dilaog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.Tools;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享
 *
 */

public class umengShareDialog extends Dialog implements View.OnClickListener {

    private static final String TAG = "UMENGSHAREDIALOG";
    private Context context;
    private static LayoutInflater mInflater;
    private ImageView ivumengCancel;
    private LinearLayout ll_qq_quen, ll_qq, ll_weichatfriends, ll_wechat, ll_sina_weibo;
    private String title = "";
    private String body = "";
    private String url = "";
    private String shareimg = "";
    /**
     * Gates the onHide calls in onStart, onError and onCancel; it starts true and no shown code
     * changes it.
     */
    private boolean isShowResult = true;

    public umengShareDialog(Context context) {
        super(context);
        this.context = context;
    }

    public umengShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Only this constructor sets the share strings and mListener; the other two leave the strings
     * as "" and the listener null, while onCreate, cancel clicks and the share callbacks all call
     * mListener.
     */
    public umengShareDialog(Context context, int themeResId, String shareimg, String title, String body, String url, OnSureClickListener mListener) {
        super(context, themeResId);
        MyLog.i(TAG, "umengShareDialog=shareimg=" + shareimg + "+url=" + url + "+title=" + title + "+body=" + body);
        this.context = context;
        this.title = title;
        this.body = body;
        this.url = url;
        this.shareimg = shareimg;
        this.mListener = mListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.umeng_share_popupwindows);
        mInflater = LayoutInflater.from(context);
        initView();
        // With the default url of "" the listener is asked to hide right after setup; a null url
        // would throw here because equals is called on it.
        if (this.url.equals("")) {
            mListener.onHide(true);
        }
    }

    private void initView() {
        ivumengCancel = (ImageView) findViewById(R.id.ivumengCancel);
        ll_sina_weibo = (LinearLayout) findViewById(R.id.ll_sina_weibo);
        ll_wechat = (LinearLayout) findViewById(R.id.ll_wechat);
        ll_weichatfriends = (LinearLayout) findViewById(R.id.ll_weichatfriends);
        ll_qq = (LinearLayout) findViewById(R.id.ll_qq);
        ll_qq_quen = (LinearLayout) findViewById(R.id.ll_qq_quen);
        ivumengCancel.setOnClickListener(this);
        ll_sina_weibo.setOnClickListener(this);
        ll_wechat.setOnClickListener(this);
        ll_weichatfriends.setOnClickListener(this);
        ll_qq.setOnClickListener(this);
        ll_qq_quen.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each row id maps to one SHARE_MEDIA value; the only other wired view is ivumengCancel,
        // so reaching the else branch means cancel and asks the listener to hide instead of
        // sharing.
        int id = v.getId();
        if (id == R.id.ll_sina_weibo) {
            Share(SHARE_MEDIA.SINA);
        } else if (id == R.id.ll_wechat) {
            Share(SHARE_MEDIA.WEIXIN);
        } else if (id == R.id.ll_weichatfriends) {
            Share(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else if (id == R.id.ll_qq) {
            Share(SHARE_MEDIA.QQ);
        } else if (id == R.id.ll_qq_quen) {
            Share(SHARE_MEDIA.QZONE);
        } else {
            mListener.onHide(true);
        }
    }

    /**
     * url is the link, title and body become its title and description, and shareimg is loaded as
     * the thumbnail; context is cast to Activity, so the dialog must be built with an Activity
     * context or this throws ClassCastException.
     */
    private void Share(SHARE_MEDIA platform) {
        MyLog.i(TAG, "shareimg=" + shareimg + "-----------url=" + url + "---------title=" + title + "+body=" + body);
        UMImage image = new UMImage(context, shareimg);
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(body);
        new ShareAction((Activity) context).setPlatform(platform)
                .withMedia(web)
                .setCallback(umShareListener)
                .share();
        MyLog.i(TAG, "hello");
    }

    public interface OnSureClickListener {
        void onHide(boolean isHide);
    }

    OnSureClickListener mListener;

    /**
     * onResult only toasts and logs, while onStart, onError and onCancel also call onHide; because
     * onStart hides, the listener is told to hide as soon as sharing begins, before any result.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            MyLog.i(TAG, "onStart" + platform);
            if (isShowResult) {
                mListener.onHide(true);
            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Tools.showToast(context, "分享成功");
            MyLog.i(TAG, "onResult" + platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
            if (isShowResult) {
                mListener.onHide(true);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, " 分享取消了", Toast.LENGTH_SHORT).show();
            MyLog.i(TAG, "onCancel" + platform);
            if (isShowResult) {
                mListener.onHide(true);
            }
        }
    };

}
