/*
 * Shows a pull-to-refresh grid of footprint items in three columns, backed by a list that starts
 * empty. setListener adds an item decoration, installs the layout manager and adapter through
 * showGridView, and hooks up the refresh and load-more listeners. Both listeners wait one second
 * and then end their progress state without changing the data. Resume and pause report to the
 * Umeng analytics agent for session timing.
 */
package com.priderio.goodproduct.acitivity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.adapter.ProductfootAdapter;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FootpPrintActivity extends BaseActivity implements SwipeItemClickListener {

    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    protected ProductfootAdapter mAdapter;
    private List<String> mDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_footp_print);
        ButterKnife.bind(this);

    }

    @Override
    public int getChildView() {
        return R.layout.activity_footp_print;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initData(Context mContext) {

    }

    @Override
    public void setListener(Context mContext) {
        // This uses the inherited context field, not the mContext parameter. The decoration is
        // added before showGridView sets the layout manager and adapter.
        mRecyclerView.addItemDecoration(createItemDecoration(context));
        mRecyclerView.setSwipeItemClickListener(this);
        showGridView();

        //下拉刷新
        refreshLayout.setOnRefreshListener(mRefreshListener);
        //上拉加载
        mRecyclerView.setLoadMoreListener(mLoadMoreListener);
        // Marks load-more as finished from the start, so the list begins in a state that allows
        // more loading. In this library's signature, the flags mean the data is not empty and more
        // is available.
        mRecyclerView.loadMoreFinish(false, true);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onItemClick(View itemView, int position) {

    }

    /**
     * 显示列表数据
     */
    public void showGridView() {
        mRecyclerView.setLayoutManager(createLayoutManager(context));
        mAdapter = new ProductfootAdapter(context);
        mRecyclerView.setAdapter(mAdapter);

        // Hands the list to the adapter's own notifyDataSetChanged overload. While the list is
        // empty, the grid shows no items.
        mAdapter.notifyDataSetChanged(mDataList);
    }

    /**
     * 配置布局的样式（这里使用的是：GridLayoutManager）
     */
    @Override
    public GridLayoutManager createLayoutManager(Context context) {
        // Three columns per row, so six items fill two rows.
        return new GridLayoutManager(context, 3);
    }

    // 下拉刷新
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // The delayed post stops the spinner one second after the pull, leaving the list as it
            // was.
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(false);
                }
            }, 1000);

        }
    };

    // 上拉加载
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Ends the load-more state with the same flags as setListener, so loading
                    // stays enabled even though no items are added.
                    mRecyclerView.loadMoreFinish(false, true);

                }
            }, 1000);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);  //统计时长
    }



    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
