/*
 * Hosts the five tab screens in one container. Each tab's fragment is added on first selection and
 * afterwards only hidden or shown, so a fragment keeps its state while another tab is visible.
 * After the first tab is shown, doBusiness may open a further screen based on the intent extras.
 */
package com.priderio.goodproduct.acitivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.fragment.FragmentChamber;
import com.priderio.goodproduct.fragment.FragmentIndex;
import com.priderio.goodproduct.fragment.FragmentList;
import com.priderio.goodproduct.fragment.FragmentMe;
import com.priderio.goodproduct.fragment.FragmentShop;
import com.priderio.goodproduct.util.ApiTool;
import com.umeng.analytics.MobclickAgent;

/**
 * 主页：底部五个标签 0首页 1分类 2资讯 3购物车 4我的，切换时隐藏/显示各自的 Fragment。
 * Extras: "Fragment" 选中的标签；"isWeixin" 微信支付返回，打开 "type" 的订单列表；
 * "is_jpush"（MyReceiver）表示点开了通知，打开消息中心。
 */
public class MainActivity extends BaseActivity {
    private Fragment[] fragments;
    private TextView[] tabs;
    /**
     * -1 means no tab is shown yet. Valid values 0 to 4 match the positions in fragments and tabs.
     */
    private int index = -1;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int getChildView() {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Context mContext) {
        // The order here must match tabs below, since position i in both arrays is the same tab.
        fragments = new Fragment[]{new FragmentIndex(), new FragmentList(), new FragmentChamber(), new FragmentShop(), new FragmentMe()};
        tabs = new TextView[]{findViewById(R.id.tvMainIndex), findViewById(R.id.tvMainList), findViewById(R.id.tvMainChamber),
                findViewById(R.id.tvMainShop), findViewById(R.id.tvMainMe)};
    }

    @Override
    public void setListener(Context mContext) {
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        Intent intent = getIntent();
        // Defaults to tab 0; a value outside 0 to 4 would index past the arrays.
        showFragment(intent.getIntExtra("Fragment", 0));
        // isWeixin is checked first, so when both flags are set only the order list opens.
        if (intent.getBooleanExtra("isWeixin", false)) {
            startActivity(new Intent(context, OrderListActivity.class).putExtra("type", intent.getIntExtra("type", 0)));
        } else if (intent.getBooleanExtra("is_jpush", false)) {
            startActivity(MessageCenterActivity.class);
        }
    }

    @Override
    public void widgetClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                // 购物车和我的需要登录
                if (i >= 3 && !ApiTool.isLogin()) {
                    // The tab does not change here; after logging in, the user has to tap the tab
                    // again.
                    startActivity(LoginActivity.class);
                } else {
                    showFragment(i);
                }
            }
        }
    }

    private void showFragment(int i) {
        // Tapping the tab that is already shown does nothing.
        if (i == index) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Skipped on the first call, when index is still -1.
        if (index >= 0) {
            ft.hide(fragments[index]);
            tabs[index].setTextColor(ContextCompat.getColor(context, R.color.common_text_color));
        }
        // For example, switching from tab 0 to tab 2 the first time hides 0, resets its colour and
        // adds 2. Switching back to 0 later just shows it again.
        if (fragments[i].isAdded()) {
            ft.show(fragments[i]);
        } else {
            ft.add(R.id.flMainContent, fragments[i]);
        }
        ft.commit();
        tabs[i].setTextColor(ContextCompat.getColor(context, R.color.index_color));
        index = i;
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
