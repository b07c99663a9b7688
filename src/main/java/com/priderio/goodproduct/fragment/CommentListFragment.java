/*
 * Shows a paged list of comments for one id in a swipe recycler view, using ShopPresenter to fetch
 * each page. initData builds the presenter, list and adapter, and doBusiness sends the first
 * request through getdata. Scrolling to the end triggers the load-more listener, which moves to
 * the next page after a one-second delay. Each successful reply arrives in MVPSuccess, which
 * appends its rows to mDataList and hands the whole list to the adapter.
 */
package com.priderio.goodproduct.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.adapter.CommentListAdapter;
import com.priderio.goodproduct.bean.CommentListBean;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.impl.ShopPresenter;
import com.priderio.goodproduct.util.ApiTool;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.Tools;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentListFragment extends BaseFragment implements MvpCommonActivityView {

    private String TAG = "CommentListFragment";
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;
    private View baseView;
    Unbinder unbinder;
    CommentListAdapter mAdapter;
    ShopPresenter presenter;
    private CommentListBean mCommentListBean;
    private List<CommentListBean.ListBean> mDataList = new ArrayList<>();
    /**
     * 1-based page number sent as "page"; it starts at 1 and this class only ever increments it,
     * never resets it.
     */
    private int showPage = 1;
    private String mid;

    /**
     * Must be called before doBusiness, or the request goes out with a null "id".
     */
    public void setId(String id){
        mid=id;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        baseView = inflater.inflate(R.layout.comment_list, container, false);
        unbinder = ButterKnife.bind(this, baseView);
        return baseView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initData() {
        // getdata dereferences presenter, so initData must have run before doBusiness or any
        // load-more.
        presenter = new ShopPresenter(this);
        presenter.attach(getActivity());
        mRecyclerView.addItemDecoration(createItemDecoration());
        mRecyclerView.setLayoutManager(createLayoutManagerLine());
        mAdapter = new CommentListAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.scrollToPosition(0);
        mRecyclerView.setLoadMoreListener(mLoadMoreListener);
        // loadMoreFinish(false, true) reports a non-empty list with more to load, so the load-more
        // footer can fire.
        mRecyclerView.loadMoreFinish(false, true);
    }


    @Override
    public void setListener(Context context) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness() {
        getdata();
    }

    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {

            // After a 1s delay the page goes up by one and is requested, e.g. from page 1 the next
            // request asks for page 2; loadMoreFinish runs right after sending, not when the reply
            // arrives, and always reports more data.
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showPage++;
                    getdata();
                    // 数据完更多数据，一定要掉用这个方法。
                    // 第一个参数：表示此次数据是否为空。
                    // 第二个参数：表示是否还有更多数据。
                    mRecyclerView.loadMoreFinish(false, true);

                }
            }, 1000);
        }
    };


    @Override
    public void MVPSuccess(int type, Object data) {
        // Every success reply is cast to CommentListBean whatever its type. An empty page only
        // toasts and leaves the list as is; otherwise rows are appended, so pages pile up in the
        // order replies arrive.
        mCommentListBean = (CommentListBean) data;
        if (mCommentListBean.getList().size() == 0) {
            Tools.showToast(getActivity(), "暂无评论");
            return;
        } else {
            mDataList.addAll(mCommentListBean.getList());
            mAdapter.notifyDataSetChanged(mDataList);
        }
    }

    private void getdata() {
        // A raw HashMap lets the String id and the int page values share one map; page_size comes
        // from ApiTool.
        HashMap params = new HashMap<>();
        params.put("id", mid);
        params.put("page", showPage);
        params.put("page_size", ApiTool.page_size);
        MyLog.i(TAG, "doBusiness()=" + params.toString());
        presenter.goods_comment(getActivity(), params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void MVPFail(String err) {

    }
}
