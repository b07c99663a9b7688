/*
 * Shows the orders of one status and loads them page by page. initData reads the type extra,
 * titles the bar and creates the presenter, and setListener builds the adapter and the load-more
 * hook. doBusiness then asks for page 1. Each reply arrives in MVPSuccess, which appends to
 * mDataList and hands the whole list to the adapter. Each scroll to the bottom bumps page and
 * requests again.
 */
package com.priderio.goodproduct.acitivity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.adapter.MyOrderListAdapter;
import com.priderio.goodproduct.bean.OrderListBean;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.impl.OrderPresenter;
import com.priderio.goodproduct.util.ApiTool;
import com.priderio.goodproduct.util.Tools;
import com.priderio.goodproduct.view.TitleBarView;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 订单列表，extra "type"：0全部 1待付款 2待发货 3待收货 4待评价。滑到底加载下一页。
 */
public class OrderListActivity extends BaseActivity implements MvpCommonActivityView {
    /**
     * Indexed by the type extra, so that extra has to be 0 to 4.
     */
    private static final String[] TITLES = {"全部订单", "待付款", "待发货", "待收货", "待评价"};
    private SwipeMenuRecyclerView mRecyclerView;
    private MyOrderListAdapter mAdapter;
    private OrderPresenter mOrderPresenter;
    /**
     * Grows across pages and is never cleared here, so the adapter always receives every page
     * loaded so far.
     */
    private List<OrderListBean.ListBean> mDataList = new ArrayList<>();
    private int type;
    /**
     * 1-based page number sent with each request; it is increased before each load-more request is
     * made.
     */
    private int page = 1;

    @Override
    public int getChildView() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initData(Context mContext) {
        // A missing extra falls back to 0, which picks the first title.
        type = getIntent().getIntExtra("type", 0);
        ((TitleBarView) findViewById(R.id.title_bar)).setTitleText(TITLES[type]);
        mRecyclerView = findViewById(R.id.recycler_view);
        mOrderPresenter = new OrderPresenter(context, this);
        mOrderPresenter.attach(context);
    }

    @Override
    public void setListener(Context mContext) {
        // Uses type, which is set in initData, so initData must have run first.
        mAdapter = new MyOrderListAdapter(context, type);
        mRecyclerView.setLayoutManager(createLayoutManagerLine(context));
        mRecyclerView.addItemDecoration(createItemDecoration(context));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                getData();
            }
        });
        // Reports "not empty, more to come" up front, so the load-more listener is armed before
        // the first page arrives.
        mRecyclerView.loadMoreFinish(false, true);
    }

    @Override
    public void doBusiness(Context mContext) {
        getData();
    }

    /**
     * Sends the type, the current page and the fixed page size. The reply is expected back through
     * MVPSuccess.
     */
    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("page", page);
        params.put("page_size", ApiTool.page_size);
        mOrderPresenter.getOrderList(context, params);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void MVPSuccess(int code, Object data) {
        // Casts data to OrderListBean without looking at the code argument.
        List<OrderListBean.ListBean> list = ((OrderListBean) data).getList();
        // Only an empty first page counts as having no orders; an empty later page just ends
        // paging, with no toast.
        if (page == 1 && list.size() == 0) {
            Tools.showToast(context, "暂无订单");
        }
        mDataList.addAll(list);
        mAdapter.notifyDataSetChanged(mDataList);
        // The first flag says this page was empty, the second whether another may follow. A page
        // of exactly page_size items keeps load-more on; any shorter page stops it.
        mRecyclerView.loadMoreFinish(list.size() == 0, list.size() >= ApiTool.page_size);
    }

    @Override
    public void MVPFail(String msg) {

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
