/*
 * Sets the title during creation and loads the page only in doBusiness, after the view hierarchy
 * is complete.
 */
package com.priderio.goodproduct.acitivity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.view.TitleBarView;
import com.umeng.analytics.MobclickAgent;

/**
 * 资讯详情：在 WebView 里打开 extra "url"（资讯的 h5 页，"infoId" 为资讯id）。
 */
public class InfomationDetailsWebActivity extends BaseActivity {

    @Override
    public int getChildView() {
        return R.layout.activity_infomation_details_web;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initData(Context mContext) {
        ((TitleBarView) findViewById(R.id.title_bar)).setTitleText("资讯详情");
    }

    @Override
    public void setListener(Context mContext) {

    }

    @Override
    public void doBusiness(Context mContext) {
        WebView webView = findViewById(R.id.wvInfomationDetails);
        // Pages that rely on JavaScript would not run without this.
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links tapped in the page load inside this WebView instead of
        // opening another app.
        webView.setWebViewClient(new WebViewClient());
        // Only the url extra is read here.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
