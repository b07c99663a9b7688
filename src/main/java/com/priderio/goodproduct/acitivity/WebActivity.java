/*
 * Shows a web page in a WebView with a title bar, a progress bar and a share icon, and picks where
 * the page comes from by the integer "type" extra of the starting intent. initData reads type and,
 * for types 0, 5, 6 and 7, the "url" extra into share_link. doBusiness then either loads that link
 * directly or posts to a server endpoint whose JSON reply fills the share fields and the link to
 * load. setListener wires the WebView clients and settings, and widgetClick shares the share_*
 * fields. A file input on the page starts a system chooser, and onActivityResult hands the result
 * back through one of two stored callbacks.
 */
package com.priderio.goodproduct.acitivity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.util.IntentUtil;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.SyncHttpTask;
import com.priderio.goodproduct.util.Tools;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WebActivity extends BaseActivity {
    protected final String TAG = "WEBACTIVITY";

    private Context mcontext = this;
    @BindView(R.id.wvWebAddShare)
    WebView wvWeb;
    @BindView(R.id.tvWebAddShareFunctionTitle)
    TextView tvWebAddShareFunctionTitle;
    @BindView(R.id.progressBarwebView)
    ProgressBar progressBarwebView;
    @BindView(R.id.ivWebAddShareFunction)
    ImageView ivWebAddShareFunction;
    //标识
    private int type=0;
    //地址相关
    private String share_title = "",
            share_desc = "",
            share_link = "",
            share_imgUrl = "";
    @Override
    public int getChildView() {
        return R.layout.activity_web;
    }

    @Override
    public void initParms(Bundle bundle) {

    }

    @Override
    public void initData(Context mContext) {
        type = getIntent().getIntExtra("type",0);
        // Types 0, 5, 6 and 7 carry their address in the "url" extra; for type 5 a successful
        // server reply later replaces it.
        switch (type){
            case 0://传URL
            case 5://商家入驻
            case 6:
            case 7:
                share_link=getIntent().getStringExtra("url");
                break;
        }
    }

    @Override
    public void setListener(Context mContext) {
        // The activity itself is the listener, and widgetClick tells the clicks apart by view id.
        ivWebAddShareFunction.setOnClickListener(this);
        wvWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                MyLog.i(TAG,"TITLE="+title);
                // Concatenating with "" turns a null title into the text "null" instead of
                // throwing.
                tvWebAddShareFunctionTitle.setText("" + title);
            }
        });
        // Mixed content modes exist from API 21 (Lollipop), hence the version check; compatibility
        // mode lets an HTTPS page load some HTTP resources, such as images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wvWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        WebSettings ws = wvWeb.getSettings();
        ws.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes each load fetch from the network instead of the HTTP cache.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        wvWeb.setWebViewClient(new HelloWebViewClient());
        wvWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress runs from 0 to 100; at 40, for example, the bar is visible and shows
                // 40, and only exactly 100 hides it.
                if (newProgress == 100) {
                    progressBarwebView.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progressBarwebView.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    progressBarwebView.setProgress(newProgress);//设置进度值
                }
            }
            // These three overloads carry no @Override because they are undocumented callbacks
            // that WebView calls for a file input before Lollipop; all three ignore the accept
            // type and capture arguments and pass the single-Uri callback to openFileChooserImpl.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooserImpl(uploadMsg);
            }
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooserImpl(uploadMsg);
            }
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooserImpl(uploadMsg);
            }
            // From Lollipop on, a file input lands here; returning true tells WebView that the
            // activity keeps uploadMsg and will call onReceiveValue on it, which onActivityResult
            // does.
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> uploadMsg,
                                             FileChooserParams fileChooserParams) {
                openFileChooserImplForAndroid5(uploadMsg);
                return true;
            }
        });
        WebSettings webSettings = wvWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true); //设定支持viewport
        webSettings.setLoadWithOverviewMode(true);     //缩放至屏幕的大小
        webSettings.setBuiltInZoomControls(true); //设置显示缩放按钮
        webSettings.setSupportZoom(true); //设置可以支持缩放
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wvWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            // Asks for permissions through Tools, then shares the current share_* values.
            case R.id.ivWebAddShareFunction://分享
                Tools.getPermissions(WebActivity.this);
                Tools.shareFunction(context,share_imgUrl, share_title, share_desc, share_link);
                break;
            default:
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // This depends on type and share_link having been set in initData. Types 2 to 5 ask the
        // server for the page, and type 1 loads nothing. Type 7 takes the title, description and
        // image from extras and loads the intent url with Tools.typeDevice() appended. Any other
        // value, including 0 and 6, loads share_link as given.
        switch (type){
            case 1:

                break;
            case 2://关于我们
                getDetialsFromServise("https://api.shop.example/common/aboutus");
                break;
            case 3://我的权益
                getDetialsFromServise("https://api.shop.example/common/equity");
                break;
            case 4:
                getDetialsFromServise("https://api.shop.example/member/friend");
                break;
            case 5://商家入驻
                getDetialsFromServise("https://api.shop.example/member/storeApply");
                break;
            case 7:
                share_title = getIntent().getStringExtra("title");
                share_desc = getIntent().getStringExtra("shareContext");
                share_imgUrl = getIntent().getStringExtra("shareImg");
                wvWeb.loadUrl(share_link+ Tools.typeDevice());
                break;
            default:
                MyLog.i(TAG,"加载需要显示的网页=share_link="+share_link);
                wvWeb.loadUrl(share_link);
                // The share icon is hidden on this path because these types set no share title,
                // description or image.
                ivWebAddShareFunction.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Handles link taps, TLS errors and page completion for wvWeb.
     */
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            MyLog.i(TAG,"HelloWebViewClient=url=" + url);
            // Each link tap only toggles the share icon, because true is returned: a URL
            // containing "/vote/member" hides the icon, and any other URL shows it.
            if (url.contains("/vote/member")) {
                ivWebAddShareFunction.setVisibility(View.GONE);
            } else {
                ivWebAddShareFunction.setVisibility(View.VISIBLE);
            }
            // 拦截页面内跳转，不在WebView中加载
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling aborts any load whose certificate fails validation, so such a page is not
            // shown.
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            MyLog.i(TAG,"TITLE=" + view.getTitle());
            // Sets the title bar again from the finished page's title, so the title is set even
            // when no title callback arrives.
            tvWebAddShareFunctionTitle.setText("" + view.getTitle());
        }
    }

    /**
     * Posts an empty parameter map to url through SyncHttpTask and applies the reply in the
     * callbacks below.
     */
    public void getDetialsFromServise(String url) {
        HashMap map = new HashMap<>();
        MyLog.i(TAG,"params=" + map.toString());
        new SyncHttpTask().doPostTask(context, url, map, new SyncHttpTask.CallBack() {
            @Override
            public void success(String response) {
                MyLog.i(TAG,"response=" + response.toString());
                try {
                    JSONObject obj = new JSONObject(response);
                    // A status of 2 means the server refuses the page: its message is shown as a
                    // toast and the activity is finished.
                    if (obj.getInt("status") == 2) {
                        Tools.showToast(context, obj.getString("message"));
                        finish();
                    }

                    // When the reply holds a "share" object, its title, desc, link and pic fill
                    // the share fields, and the link is loaded with Tools.typeDevice() appended.
                    // If the "share" key is missing, a JSONException is thrown and only its stack
                    // trace is printed.
                    if (!(obj.getJSONObject("share").equals(""))) {
                        share_title = obj.getJSONObject("share").getString("title");
                        share_desc = obj.getJSONObject("share").getString("desc");
                        share_link = obj.getJSONObject("share").getString("link")+ Tools.typeDevice();
                        share_imgUrl = obj.getJSONObject("share").getString("pic");
                        wvWeb.loadUrl(share_link);
                        MyLog.i(TAG,"url=" + share_link);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    MyLog.i(TAG,"Exception");
                }


            }

            @Override
            public void failure(String msg) {
                // A failed request shows one fixed toast, and for types 2 to 5 nothing is loaded.
                Tools.showToast(context, getString(R.string.requst_fail));
            }
        });

    }

    public void onResume() {
        super.onResume();
        // The analytics agent is told of each resume and pause so it can time the sessions on this
        // screen.
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Holds the pending callback from before Lollipop; it is set when a chooser starts and cleared
     * after its result is delivered.
     */
    public ValueCallback<Uri> mUploadMessage;
    /**
     * The request codes tell onActivityResult which stored callback a result belongs to.
     */
    public final static int FILECHOOSER_RESULTCODE = 1;
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;
    public final static int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;

    private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
        mUploadMessage = uploadMsg;
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE limits the pick to images that can be opened
        // as streams.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
        mUploadMessageForAndroid5 = uploadMsg;
        // IntentUtil builds the chooser, and its result comes back under request code 2.
        startActivityForResult(
                IntentUtil.createImageChooserIntent(context, "Image Chooser"),
                FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        if (requestCode == FILECHOOSER_RESULTCODE) {
            // A result with no pending callback is ignored; because the field is cleared after
            // each delivery, a stray later result cannot answer the same callback twice.
            if (null == mUploadMessage) return;
            if (resultCode == RESULT_OK) {
                // A picked file arrives as the intent's data; when that is absent, the URI from
                // IntentUtil.getImageUri() is sent instead.
                Uri result = intent == null ? null : intent.getData();
                if (result != null) {
                    mUploadMessage.onReceiveValue(result);
                } else {
                    // With no stored URI either, null answers as a cancel does.
                    mUploadMessage.onReceiveValue(IntentUtil.getImageUri());
                }
            } else {
                // On cancel or any other result, the older callback gets null so the page's file
                // input can be used again.
                mUploadMessage.onReceiveValue(null);
            }
            mUploadMessage = null;
        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == mUploadMessageForAndroid5) return;
            if (resultCode == RESULT_OK) {
                // A pick with data gives the page a one-element array; with no data and no stored
                // image URI, the page gets an empty array.
                Uri result = intent == null ? null : intent.getData();
                if (result != null) {
                    mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
                } else {
                    Uri uri = IntentUtil.getImageUri();
                    mUploadMessageForAndroid5.onReceiveValue(uri != null ? new Uri[]{uri} : new Uri[]{});
                }
            } else {
                // On cancel or any other result, an empty array, not null, tells the Lollipop+
                // chooser that nothing was picked.
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{});
            }
            mUploadMessageForAndroid5 = null;
        }
        // Every result, whether handled above or not, is also passed to the superclass.
        super.onActivityResult(requestCode, resultCode, intent);
    }

}
