/*
 * Shows one category of news as a paged list with pull-to-refresh and load-more. initData reads
 * the category id from the arguments, setListener wires the list, the listeners and the adapter,
 * and doBusiness requests page 1. Every load goes through getDataFromService, which posts to the
 * news list service and, on success, updates mDatas, showPage and the adapter. Tapping a row opens
 * InfomationDetailsWebActivity with that item's id and page URL taken from mDatas.
 */
package com.priderio.goodproduct.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priderio.goodproduct.R;
import com.priderio.goodproduct.acitivity.InfomationDetailsWebActivity;
import com.priderio.goodproduct.adapter.InfomationCommonListAdapter;
import com.priderio.goodproduct.bean.ApiResult;
import com.priderio.goodproduct.bean.NewListCommonBean;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.SyncHttpTask;
import com.priderio.goodproduct.util.Tools;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.lang.reflect.Type;
import java.util.HashMap;

public class InfomationCommonFragment extends BaseFragment implements
        SwipeItemClickListener,
        View.OnClickListener {
    private static final String TAG = "INFOMATIONCOMMONFRAGMENT";
    View baseView;
    Unbinder unbinder;
    private NewListCommonBean mDatas = new NewListCommonBean();
    private InfomationCommonListAdapter mAdapter;
    /**
     * Category id sent as cate_id with every request; it stays 0 until initData reads it.
     */
    private int arg_id = 0;
    /**
     * Next page to request: 1 at the start and on refresh, then one past the last page that
     * loaded.
     */
    private int showPage = 1;
    private int page_size = 10;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout PullRefreshView;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView lvInfomation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        baseView = inflater.inflate(R.layout.fragment_infomation_commons, container, false);
        unbinder = ButterKnife.bind(this, baseView);
        return baseView;
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public void initData() {
        // The fragment must be created with arguments, because getArguments is dereferenced
        // directly; if the arg_id key is missing, getInt returns 0.
        Bundle bundle = getArguments();
        bundle.getString("arg_name");
        arg_id = bundle.getInt("arg_id");
    }

    @Override
    public void setListener(Context context) {
        lvInfomation.addItemDecoration(createItemDecoration());
        lvInfomation.setSwipeItemClickListener(this); // 监听RecyclerView的点击事件。

        lvInfomation.setLayoutManager(createLayoutManagerLine());
        PullRefreshView.setOnRefreshListener(mRefreshListener);
        lvInfomation.setLoadMoreListener(mLoadMoreListener);

        // Arms the load-more footer as not empty with more to come before any data has arrived.
        lvInfomation.loadMoreFinish(false, true);

        mAdapter = new InfomationCommonListAdapter(getActivity());
        lvInfomation.setAdapter(mAdapter);
    }

    @Override
    public void doBusiness() {
        showPage = 1;
        getDataFromService(showPage, page_size);
    }

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener= new SwipeRefreshLayout.OnRefreshListener(){
        @Override
        public void onRefresh() {
            // The refresh runs 1 second later on the list's handler. By then onDestroyView may
            // have nulled the bound views, hence the check inside.
            lvInfomation.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 视图已销毁则不再刷新。
                    if (lvInfomation == null) return;
                    // 刷新数据。
                    showPage = 1;
                    getDataFromService(showPage, page_size);

                    // The spinner is hidden as soon as getDataFromService returns, whatever the
                    // reply later holds.
                    PullRefreshView.setRefreshing(false);
                }
            }, 1000);
        }
    };

    /**
     * 加载更多。
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            lvInfomation.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (lvInfomation == null) return;
                    // Asks for showPage, which the last successful reply set: it is 2 after page 1
                    // loads and 3 after page 2. A failed request leaves it unchanged, so the same
                    // page is asked for again.
                    getDataFromService(showPage, page_size);

                    // The footer is reset right away with more still expected, whatever this
                    // request returns.
                    lvInfomation.loadMoreFinish(false, true);
                }
            }, 1000);
        }
    };

    /**
     * Posts page, page_size and cate_id. Page 1 replaces mDatas and the adapter content; a later
     * page is added after the rows already shown.
     */
    public void getDataFromService(final int page, final int limit){
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("page_size", limit);
        params.put("cate_id", arg_id);

        if(page == 1){
            // A first-page load scrolls back to the top before the reply arrives, because that
            // page replaces the whole list.
            lvInfomation.smoothScrollToPosition(0);
        }

        MyLog.i(TAG, "params="+params.toString());
        new SyncHttpTask().doPostTask(getActivity(), "https://api.shop.example/news/lists", params,new SyncHttpTask.CallBack(){
            @Override
            public void success(String result) {
                Type type = new TypeToken<ApiResult<NewListCommonBean>>() {}.getType();
                ApiResult<NewListCommonBean> res = new Gson().fromJson(result, type);
                // A reply without data or list leaves the shown news as they are.
                if (res.getData() == null || res.getData().getList() == null) return;
                // Example: page 2 arrives with 10 rows while 10 are shown. showPage becomes 3, the
                // 10 old rows are put ahead of the 10 new ones, and the adapter receives all 20.
                showPage = page;
                showPage ++;
                if (page > 1) res.getData().getList().addAll(0, mDatas.getList());
                mDatas = res.getData();
                mAdapter.notifyDataSetChanged(mDatas);
            }
            @Override
            public void failure(String result) {
                // getString throws once the fragment is detached, so the toast is skipped when the
                // reply comes after the fragment has left its activity.
                if (isAdded()) {

                    Tools.showToast(getActivity(), getString(R.string.requst_fail));
                }
            }
        });
    }

    public void noMoreDate(){
        PullRefreshView.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls lvInfomation and PullRefreshView, which the delayed refresh and load-more tasks
        // check before using them.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(View itemView, int adapterPosition) {
        Intent mIntent = new Intent();
        mIntent.setClass(getActivity(), InfomationDetailsWebActivity.class);
        // adapterPosition is used directly as an index into mDatas.getList(), so it must be below
        // that list's size; the id is turned into text by concatenation.
        String infoId = mDatas.getList().get(adapterPosition).getId()+"";
        mIntent.putExtra("infoId", infoId);
        String url = mDatas.getList().get(adapterPosition).getH5url();
        mIntent.putExtra("url", url);
        getActivity().startActivity(mIntent);
    }
}
