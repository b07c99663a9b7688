/*
 * Shows a shop's products in a list with pull-to-refresh and load-more, and adds a cover-image
 * header when data arrives. onCreate attaches a ShopPresenter and reads two optional string
 * arguments. initData creates the adapter, and setListener attaches it and wires the refresh and
 * load-more listeners. In this class mDataList is filled only by showData, which appends the given
 * products, adds a header with the banner image and ends loading; the presenter callbacks are
 * empty. The refresh and load-more listeners only stop their indicators after one second, and
 * tapping an item opens the goods detail screen with that product's id.
 */
package com.priderio.goodproduct.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.acitivity.GoodDetailsActivity;
import com.priderio.goodproduct.adapter.ProductIndexAdapter;
import com.priderio.goodproduct.bean.ShopIndexBean;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.impl.ShopPresenter;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.Tools;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 托管的Activity 店铺展示
 *
 */
public class ShopIndexFragment extends BaseFragment implements SwipeItemClickListener, MvpCommonActivityView {

    private final String TAG = "ShopIndexFragment";

    protected ProductIndexAdapter mAdapter;

    //  店铺展示列表
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;
    //   下拉刷新
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    //    顶部大图广告
    ImageView ivShopIndexCoverImg;

    /**
     * Filled only by showData, which appends; nothing here clears it.
     */
    protected List<ShopIndexBean.ListBean> mDataList = new ArrayList<>();

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    Unbinder unbinder;

    ShopPresenter presenter;


    public ShopIndexFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment ShopIndexFragment.
     */
    public static ShopIndexFragment newInstance(String param1, String param2) {
        // Passes both strings through the arguments bundle, which onCreate reads back.
        ShopIndexFragment fragment = new ShopIndexFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ShopPresenter(this);
        presenter.attach(getActivity());
        // Arguments are optional; without them mParam1 and mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_shop_index, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // The adapter must exist before setListener runs, because showGridView attaches it.
        mAdapter = new ProductIndexAdapter(getActivity());
    }

    @Override
    public void setListener(Context context) {
        mRecyclerView.addItemDecoration(createItemDecorationNo());
        mRecyclerView.setSwipeItemClickListener(this);
        showGridView();
        refreshLayout.setOnRefreshListener(mRefreshListener);
        mRecyclerView.setLoadMoreListener(mLoadMoreListener);
        mRecyclerView.loadMoreFinish(false, true);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    @Override
    public void doBusiness() {
        // Only stops any refresh indicator; no request is sent here.
        refreshLayout.setRefreshing(false);
    }

    /**
     * 设置网格布局及Adapter
     */
    public void showGridView() {
        mRecyclerView.setLayoutManager(createLayoutManager());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged(mDataList);
        mRecyclerView.scrollToPosition(0);

    }

    @Override
    public void onItemClick(View view, int position) {
        // String concatenation turns the product id into text, for example 42 becomes "42".
        startActivity(new Intent(getActivity(), GoodDetailsActivity.class).putExtra("gId", mDataList.get(position).getId()+""));
    }

    /**
     * data must be a List, or the cast throws here; elements of another type fail only when they
     * are read as ListBean.
     */
    public void showData(String bannerUrl, Object data) {
        mDataList.addAll((List<ShopIndexBean.ListBean>) data);
        MyLog.i(TAG, "getlistData=" + mDataList.toString());
        mAdapter.notifyDataSetChanged(mDataList);
        mRecyclerView.loadMoreFinish(false, true);
        // A fresh header view is inflated and added to the list on every call.
        View headView = View.inflate(getActivity(), R.layout.fragment_shop_index_head, null);
        ivShopIndexCoverImg = headView.findViewById(R.id.ivShopIndexCoverImg);
        mRecyclerView.addHeaderView(headView);
        // bannerUrl is loaded as the cover image, with ic_no_data used as the placeholder.
        Tools.setImageByUrlGlide(getActivity(), bannerUrl, ivShopIndexCoverImg, R.drawable.ic_no_data);

        ivShopIndexCoverImg.setOnClickListener(this);
    }

    @Override
    public void MVPSuccess(int type, Object object) {

    }

    @Override
    public void MVPFail(String msg) {

    }

    /**
     * 下拉刷新监听。
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // Waits 1000 ms on the list's message queue, then hides the refresh spinner without
            // reloading any data.
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(false);
                }
            }, 1000);
        }
    };

    /**
     * 加载更多监听。
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // After one second, ends the load-more state; no further items are fetched.
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRecyclerView.loadMoreFinish(false, true);
                }
            }, 1000);
        }
    };
}
