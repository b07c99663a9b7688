/*
 * Declares a title bar, a swipe-menu list and a pull-to-refresh layout as view-bound fields. All
 * four setup and click hooks are empty, so once the activity is created nothing loads and no view
 * reacts.
 */
package com.priderio.goodproduct.fragment;

import android.content.Context;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.view.TitleBarView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/** 首页的早期列表形式：只有 FragmentIndexCopy_ViewBinding 绑定的字段，没有地方打开它。 */
public class FragmentIndexCopy extends BaseFragment {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Empty: no data, listeners or requests are set up, and doBusiness and widgetClick below do
     * nothing either.
     */
    @Override
    public void initData() {

    }

    @Override
    public void setListener(Context context) {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void widgetClick(View v) {

    }
}
