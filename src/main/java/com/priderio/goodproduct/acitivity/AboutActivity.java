/*
 * Shows a static about screen: it supplies the activity_about layout, sets the title bar text in
 * initData and reports resume and pause to Umeng analytics. The other hooks are empty, so the
 * screen registers no listeners and sends no requests.
 */
package com.priderio.goodproduct.acitivity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.view.TitleBarView;
import com.umeng.analytics.MobclickAgent;

public class AboutActivity extends BaseActivity{
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getChildView() {
        return R.layout.activity_about;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initData(Context mContext) {
        titleBar.setTitleText("关于我们");
    }

    @Override
    public void setListener(Context mContext) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }
    @Override
    public void onResume() {
        super.onResume();
        // Umeng times the page between this call and the matching onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
