/*
 * Only sets the title and hosts the fragment. The hooks are left empty because the fragment
 * handles its own data.
 */
package com.priderio.goodproduct.acitivity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.fragment.CommentListFragment;
import com.priderio.goodproduct.view.TitleBarView;
import com.umeng.analytics.MobclickAgent;

/**
 * 商品评价：extra "gId" 商品id，列表由 CommentListFragment 显示。
 */
public class CommentListActivity extends BaseActivity {

    @Override
    public int getChildView() {
        return R.layout.activity_comment_list;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initData(Context mContext) {
        ((TitleBarView) findViewById(R.id.title_bar)).setTitleText("商品评价");
        CommentListFragment fragment = new CommentListFragment();
        // getStringExtra returns null when the caller sent no gId.
        fragment.setId(getIntent().getStringExtra("gId"));
        // Added once during creation. The transaction is committed asynchronously, so the fragment
        // appears after this method returns.
        getSupportFragmentManager().beginTransaction().add(R.id.flCommentList, fragment).commit();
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
        // Umeng analytics pairs this with onPause to record the time spent on this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
