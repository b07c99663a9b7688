/*
 * Shows a paged list of account records. setListener wires the swipe recycler view to a
 * MyCaptialAdapter backed by mDataList. doBusiness asks MessagePresenter for one page, and
 * MVPSuccess appends the returned records and redraws the list. doBusiness needs initData to have
 * run first, because mPresenter is created there. MVPSuccess needs setListener to have run,
 * because mAdapter is created there.
 */
package com.priderio.goodproduct.acitivity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.adapter.MyCaptialAdapter;
import com.priderio.goodproduct.bean.CapitalBean;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.impl.MessagePresenter;
import com.priderio.goodproduct.util.Tools;
import com.priderio.goodproduct.view.TitleBarView;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//******************资金明细*****************
public class CapitalDetailsActivity extends BaseActivity implements View.OnClickListener, SwipeItemClickListener, MvpCommonActivityView {


    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    protected MyCaptialAdapter mAdapter;
    protected List<CapitalBean.ListBean> mDataList = new ArrayList<>();

    MessagePresenter mPresenter;

    // 下拉刷新  加载更多
    // 刷新监听。
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Stops the refresh spinner one second after the pull. No request is sent here, so the
            // list contents stay as they are.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(false);
                }
            }, 1000);
        }
    };
    // 加载更多Item监听。
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Ends the load-more state one second later with the same flags used in setListener.
            // Nothing is fetched or appended here.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {

                    recyclerView.loadMoreFinish(false, true);
                }
            }, 1000);
        }
    };

    /**
     * Sent as "page" with each request. It starts at 1, and this class never changes it, so each
     * request asks for page 1.
     */
    int mPage = 1;

    /**
     * Sent as "inouts" with each request and fixed at 1 in this class.
     */
    int inouts = 1;//收支类型


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getChildView() {
        return R.layout.activity_capital_details;
    }


    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initData(Context mContext) {
        titleBar.setTitleText("资金明细");
        mPresenter = new MessagePresenter(this);
        mPresenter.attach(context);
    }

    @Override
    public void setListener(Context mContext) {

        recyclerView.setLayoutManager(createLayoutManagerLine(context));
        recyclerView.addItemDecoration(createItemDecoration(context));
        recyclerView.setSwipeItemClickListener(this);
        refreshLayout.setOnRefreshListener(mRefreshListener);
        recyclerView.setLoadMoreListener(mLoadMoreListener);
        // Puts the load-more footer in the same finished state the load-more listener uses, before
        // any data has arrived.
        recyclerView.loadMoreFinish(false, true);

        mAdapter = new MyCaptialAdapter(context);
        recyclerView.setAdapter(mAdapter);
        // Gives the adapter the shared mDataList, which is empty at this point. The list stays
        // blank until MVPSuccess appends records to it.
        mAdapter.notifyDataSetChanged(mDataList);
    }


    @Override
    public void doBusiness(Context mContext) {
        // Builds the request for one page of 10 records. The result comes back through MVPSuccess
        // or MVPFail.
        HashMap<String, Object> params = new HashMap<>();
        params.put("page",mPage);
        params.put("inouts",inouts);
        params.put("page_size",10);
        mPresenter.account_record(context,params);
    }

    @Override
    public void onItemClick(View view, int adapterPosition) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void MVPSuccess(int tag, Object msg) {
        // Only tag 0 is handled. The payload is cast to CapitalBean, so any other object sent
        // under tag 0 throws ClassCastException.
        if(tag==0){
            mCapitalBean= (CapitalBean) msg;
            // Appends rather than replaces, so records from successive responses accumulate in the
            // same list the adapter shows.
            mDataList.addAll(mCapitalBean.getList());
            // Checked after appending, so the toast appears only when neither earlier nor new
            // records exist. In that case the adapter is not refreshed.
            if(mDataList.size()==0){
                Tools.showToast(context,"没有数据");
                return;
            }
            mAdapter.notifyDataSetChanged(mDataList);
        }
    }

    CapitalBean mCapitalBean;

    @Override
    public void MVPFail(String errorMsg) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking: each onResume call here is paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
