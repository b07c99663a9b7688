/*
 * Shows a list of message categories and opens MessageActivity for the row the user taps. initData
 * builds the adapter and presenter, and setListener wires the recycler view to that adapter, so
 * initData has to run first. doBusiness asks MessagePresenter for the list, and the answer comes
 * back through MVPSuccess, which swaps in the new list and refreshes the adapter. Pull-to-refresh
 * and load-more do not fetch anything; after one second they only reset their indicators.
 */
package com.priderio.goodproduct.acitivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.adapter.MessageCenterBean;
import com.priderio.goodproduct.adapter.MyMessageCenterAdapter;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.impl.MessagePresenter;
import com.priderio.goodproduct.view.TitleBarView;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.List;

public class MessageCenterActivity extends BaseActivity implements View.OnClickListener, SwipeItemClickListener, MvpCommonActivityView {
    /**
     * Holds the rows last delivered by MVPSuccess; onItemClick reads the tapped row's type from
     * it, so it has to match what the adapter shows.
     */
    protected List<MessageCenterBean> mDataList;
    protected MyMessageCenterAdapter mAdapter;
    MessagePresenter mPresenter;
    /**
     * Captured when the activity is constructed; the listeners, the divider color and the
     * presenter calls all use it.
     */
    private Context context = this;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    private final String TAG = "MessageCenterActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Context context) {
        mAdapter = new MyMessageCenterAdapter(this);
        titleBar.setTitleText("消息中心");
        mPresenter = new MessagePresenter(this);
        mPresenter.attach(MessageCenterActivity.this.context);
    }

    @Override
    public void setListener(Context context) {
        mRecyclerView.setLayoutManager(createLayoutManager());
        mRecyclerView.addItemDecoration(createItemDecoration());

        mRecyclerView.setSwipeItemClickListener(this);// 相应Item点击监听。

        mRecyclerView.setAdapter(mAdapter);
        // mDataList is still unset at this point unless MVPSuccess has already run; the real rows
        // arrive later through MVPSuccess.
        mAdapter.notifyDataSetChanged(mDataList);
        // 下拉刷新。
        refreshLayout.setOnRefreshListener(mRefreshListener);// 刷新监听。

        mRecyclerView.setLoadMoreListener(mLoadMoreListener);// 加载更多的监听。
        // Tells the list that data is not empty and more may follow, so the load-more footer stays
        // ready for the next scroll.
        mRecyclerView.loadMoreFinish(false, true);

    }

    /**
     * Item的分割线。
     */
    protected RecyclerView.ItemDecoration createItemDecoration() {
        // The divider takes its color from R.color.contextbg; -1 and 20 are passed as its size
        // arguments.
        return new DefaultItemDecoration(ContextCompat.getColor(context, R.color.contextbg), -1, 20);
    }

    /**
     * 决定Item的布局。
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        // 普通的ListView样式。
        return new LinearLayoutManager(context);
    }

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // Nothing is reloaded here; after 1000 ms the spinner is turned off.
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(false);
                }
            }, 1000);
        }
    };

    // 加载更多
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Same one-second delay as refresh; it repeats the footer state set in
                    // setListener so load-more can fire again.
                    mRecyclerView.loadMoreFinish(false, true);
                }
            }, 1000);
        }
    };

    @Override
    public void doBusiness(Context context) {
        // Starts the presenter request; its result arrives in MVPSuccess, or in MVPFail on error.
        mPresenter.message_index(MessageCenterActivity.this.context);

    }

    /**
     * position is used as an index into mDataList, so a tap on a row the list does not hold would
     * go out of range.
     */
    @Override
    public void onItemClick(View itemView, int position) {
        // 处理点击事件。
        startActivity(new Intent(context,MessageActivity.class).putExtra("type",mDataList.get(position).getType()));

    }

    @Override
    public void MVPSuccess(int type, Object obj) {
        // Only the List part of this cast is checked at run time; the elements are treated as
        // MessageCenterBean when a row is tapped.
        mDataList = (List<MessageCenterBean>) obj;
        // On an empty list the adapter is left as it was, although mDataList now points to the
        // empty list.
        if (mDataList.size() == 0) {

            return;
        }
        mAdapter.notifyDataSetChanged(mDataList);

    }

    @Override
    public void MVPFail(String errMsg) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public int getChildView() {
        return R.layout.activity_message_center;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking needs onResume and onPause in pairs, so each is called from the
        // matching lifecycle method.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
