/*
 * Shows a fixed list of 100 text items in a swipe-menu RecyclerView and makes no network request.
 * onCreateView inflates the layout and binds mRecyclerView, and initData builds the list and both
 * adapters. setListener adds the decoration, the click listener and the load-more listener, then
 * calls showGridView to attach ProductAdapter and push the list, so initData must run before
 * setListener. onDestroyView releases the binding, after which mRecyclerView is null.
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
import com.priderio.goodproduct.adapter.ProductAdapter;
import com.priderio.goodproduct.adapter.ProductVerAdapter;
import com.priderio.goodproduct.util.MyLog;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GuessLikeFragment extends BaseFragment implements View.OnClickListener, SwipeItemClickListener {
    private static final String TAG = "ITEMFRAGMENT";
    private int showPage = 1;
    private int page_size = 10;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;
    private View view;
    protected ProductAdapter mAdapter;
    protected ProductVerAdapter mAdapterVer;
    Unbinder unbinder;
    protected List<String> mDataList;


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
        view = inflater.inflate(R.layout.fragment_guesslike_item, container, false);
        // bind must follow inflate because the views are looked up inside view; the returned
        // Unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls mRecyclerView, which is why the delayed load-more task checks it for null;
        // a second unbind on the same binding would throw.
        unbinder.unbind();
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public void initData() {
        // The list is built here so that showGridView has data to hand to the adapter later.
        mDataList = createDataList();
        mAdapter = new ProductAdapter(getActivity());
        mAdapterVer = new ProductVerAdapter(getActivity());
    }

    @Override
    public void setListener(Context context) {
        mRecyclerView.addItemDecoration(createItemDecoration());
        mRecyclerView.setSwipeItemClickListener(this); // 监听RecyclerView的点击事件。

        // Runs after the decoration and click listener are set, and needs mAdapter and mDataList
        // from initData to be in place already.
        showGridView();

        /*******************加载更多操作 begin******************/
        mRecyclerView.setLoadMoreListener(mLoadMoreListener); // 加载更多的监听。
        // Passing false, true marks the footer as not empty with more to come, so reaching the end
        // of the list can fire onLoadMore.
        mRecyclerView.loadMoreFinish(false, true);
        /*******************加载更多操作 end******************/
    }

    /**
     * Attaches the layout manager and ProductAdapter, hands the adapter the whole 100-item list
     * through its notifyDataSetChanged(List), then scrolls back to the first item.
     */
    public void showGridView() {
        mRecyclerView.setLayoutManager(createLayoutManager());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged(mDataList);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void doBusiness() {
        MyLog.i(TAG, "doBusiness()");
        // Only resets the page count and logs; no items are reloaded here.
        showPage = 1;
    }

    /**
     * 加载更多。
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // After a 1 second delay the footer is reset with hasMore still true, unless the view
            // is gone by then; no items are added, so the list never grows.
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {   // 如果请求数据还有。
                    if (mRecyclerView == null) return;
                    mRecyclerView.loadMoreFinish(false, true);
                }
            }, 1000);

        }
    };

    /**
     * 点击时会触发。
     *
     * @param adapterPosition 点击的position。
     */
    @Override
    public void onItemClick(View itemView, int adapterPosition) {

    }

    /**
     * 创建数据源。
     */
    protected List<String> createDataList() {
        List<String> list = new ArrayList<>();
        // Builds exactly 100 labels, one for each index from 0 to 99, with the index placed inside
        // fixed text.
        for (int i = 0; i < 100; i++) {
            list.add("第" + i + "个Item");
        }
        return list;
    }
}
