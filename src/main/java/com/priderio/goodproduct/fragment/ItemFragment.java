/*
 * Shows a paged, sortable product list for one id taken from the fragment arguments, reloading it
 * through a ShopPresenter whenever the sort, the page or the refresh state changes. initData
 * builds the presenter and adapter, setListener wires the list, pull-to-refresh, load-more and the
 * four sort rows, and getdata turns the current state into a request map. Replies come back
 * through MVPSuccess or MVPFail, and both stop the refresh spinner. Rows with op 0 are appended to
 * mDataList, the one list that both the adapter and item clicks read. showPage, mfilter and mRank
 * are the shared state from which getdata builds every request.
 */
package com.priderio.goodproduct.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.acitivity.GoodDetailsActivity;
import com.priderio.goodproduct.adapter.ProductAdapter;
import com.priderio.goodproduct.bean.ShopIndexBean;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.impl.ShopPresenter;
import com.priderio.goodproduct.util.ApiTool;
import com.priderio.goodproduct.util.MyLog;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemFragment extends BaseFragment implements View.OnClickListener, SwipeItemClickListener, MvpCommonActivityView {
    private static final String TAG = "ITEMFRAGMENT";
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Kept from bind in onCreateView and used in onDestroyView to null every bound view.
     */
    Unbinder unbinder;
    @BindView(R.id.llShopIndexfilter)
    LinearLayout llShopIndexfilter;
    @BindView(R.id.tvShopDefualt)
    TextView tvShopDefualt;
    @BindView(R.id.ivShopDefualt)
    ImageView ivShopDefualt;
    @BindView(R.id.rlShopDefualt)
    RelativeLayout rlShopDefualt;
    @BindView(R.id.tvShopSale)
    TextView tvShopSale;
    @BindView(R.id.ivShopSale)
    ImageView ivShopSale;
    @BindView(R.id.rlShopSale)
    RelativeLayout rlShopSale;
    @BindView(R.id.tvShopNew)
    TextView tvShopNew;
    @BindView(R.id.ivShopNew)
    ImageView ivShopNew;
    @BindView(R.id.rlShopNew)
    RelativeLayout rlShopNew;
    @BindView(R.id.tvShopPrice)
    TextView tvShopPrice;
    @BindView(R.id.ivShopPrice)
    ImageView ivShopPrice;
    @BindView(R.id.rlShopPrice)
    RelativeLayout rlShopPrice;
    private View view;
    private int type = 0;
    /**
     * Sent as "id" in each request; set from the "pId" argument in initData.
     */
    private String pId = "";
    /**
     * Page number sent with each request; 1 means getdata clears the list first, and load-more
     * raises it by one.
     */
    private int showPage = 1;
    ShopPresenter presenter;
    protected ProductAdapter mAdapter;
    protected List<ShopIndexBean.ListBean> mDataList = new ArrayList<>();
    /**
     * widgetClick sets this to 0, 1, 2 or 3 for the Default, Sale, New and Price rows
     * respectively; sent as "f".
     */
    private int mfilter = 0;//0默认 1销量 2新品 3价格
    /**
     * Starts at 1; a repeated click on the active row flips it between 1 and 0; sent as "t".
     */
    private int mRank = 1;//0降序1升序

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_item, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // The presenter gets this fragment as its MvpCommonActivityView, whose MVPSuccess and
        // MVPFail are implemented below.
        presenter = new ShopPresenter(this);
        presenter.attach(getActivity());
        // Arguments must be set before this runs, because a null bundle throws here.
        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        pId = bundle.getString("pId");
        // The adapter must exist before setListener runs, since showGridView calls
        // notifyDataSetChanged on it.
        mAdapter = new ProductAdapter(getActivity());

    }

    @Override
    public void setListener(Context context) {
        mRecyclerView.addItemDecoration(createItemDecorationWrite08());
        mRecyclerView.setSwipeItemClickListener(this);

        showGridView();
        refreshLayout.setOnRefreshListener(mRefreshListener);
        // 加载更多的监听：
        mRecyclerView.setLoadMoreListener(mLoadMoreListener);
        // Called once up front, before any page has loaded, and again after every load-more
        // request.
        mRecyclerView.loadMoreFinish(false, true);


        // All four rows share this fragment as their click listener; widgetClick tells them apart
        // by view id.
        rlShopDefualt.setOnClickListener(this);
        rlShopSale.setOnClickListener(this);
        rlShopNew.setOnClickListener(this);
        rlShopPrice.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        // Every arrow is hidden first, so afterwards only the clicked row's arrow is visible.
        ivShopDefualt.setVisibility(View.GONE);
        ivShopSale.setVisibility(View.GONE);
        ivShopNew.setVisibility(View.GONE);
        ivShopPrice.setVisibility(View.GONE);
        switch (v.getId()) {
            case R.id.rlShopDefualt:
                ivShopDefualt.setVisibility(View.VISIBLE);
                // Moving to a different row starts at mRank 1, and clicking the active row again
                // flips mRank. Example: from the start state (mfilter 0, mRank 1), a Default click
                // sets mRank to 0 with the second icon; a Sale click then sets mfilter to 1 and
                // mRank to 1 with the first icon.
                if (mfilter != 0) {
                    mRank = 1;
                    ivShopDefualt.setImageResource(R.drawable.ic_tg_jtxs_nor_up);
                } else {
                    if (mRank == 0) {
                        ivShopDefualt.setImageResource(R.drawable.ic_tg_jtxs_nor_up);
                        mRank = 1;
                    } else {
                        mRank = 0;
                        ivShopDefualt.setImageResource(R.drawable.ic_tg_jtxs_nor);
                    }
                }
                mfilter = 0;
                // A sort change restarts at page 1, so getdata drops the old rows before it
                // requests.
                showPage = 1;
                getdata();
                break;
            case R.id.rlShopSale:
                ivShopSale.setVisibility(View.VISIBLE);
                if (mfilter != 1) {
                    mRank = 1;
                    ivShopSale.setImageResource(R.drawable.ic_tg_jtxs_nor_up);
                } else {
                    if (mRank == 0) {
                        mRank = 1;
                        ivShopSale.setImageResource(R.drawable.ic_tg_jtxs_nor_up);
                    } else {
                        mRank = 0;
                        ivShopSale.setImageResource(R.drawable.ic_tg_jtxs_nor);
                    }
                }
                mfilter = 1;
                showPage = 1;
                getdata();
                break;
            case R.id.rlShopNew:
                ivShopNew.setVisibility(View.VISIBLE);
                if (mfilter != 2) {
                    mRank = 1;
                    ivShopNew.setImageResource(R.drawable.ic_tg_jtxs_nor_up);
                } else {
                    if (mRank == 0) {
                        ivShopNew.setImageResource(R.drawable.ic_tg_jtxs_nor_up);
                        mRank = 1;
                    } else {
                        ivShopNew.setImageResource(R.drawable.ic_tg_jtxs_nor);
                        mRank = 0;
                    }
                }
                mfilter = 2;
                showPage = 1;
                getdata();
                break;
            case R.id.rlShopPrice:
                ivShopPrice.setVisibility(View.VISIBLE);
                if (mfilter != 3) {
                    mRank = 1;
                    ivShopPrice.setImageResource(R.drawable.ic_tg_jtxs_nor_up);
                } else {
                    if (mRank == 0) {
                        mRank = 1;
                        ivShopPrice.setImageResource(R.drawable.ic_tg_jtxs_nor_up);
                    } else {
                        mRank = 0;
                        ivShopPrice.setImageResource(R.drawable.ic_tg_jtxs_nor);
                    }
                }
                mfilter = 3;
                showPage = 1;
                getdata();
                break;
        }
    }

    public void showGridView() {
        mRecyclerView.setLayoutManager(createLayoutManager());
        mRecyclerView.setAdapter(mAdapter);
        // Pushes the current rows, possibly none yet, into the adapter and scrolls back to the
        // top.
        mAdapter.notifyDataSetChanged(mDataList);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void doBusiness() {
        // Stops any spinner left from before, then loads page 1 with the current sort.
        refreshLayout.setRefreshing(false);
        showPage = 1;
        getdata();
    }

    private void getdata() {
        // Page 1 means a fresh list, so old rows are dropped (and the adapter told) before the
        // request; later pages keep them and append.
        if (showPage == 1) {
            mDataList.clear();
            mAdapter.notifyDataSetChanged(mDataList);
        }

        // Example: page 2 of the Price row after a repeat click sends page=2, f=3 and t=0,
        // together with id and page_size.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("id", pId);
        maps.put("page", showPage);
        maps.put("page_size", ApiTool.page_size);
        maps.put("f", mfilter);
        maps.put("t", mRank);
        MyLog.i(TAG, "doBusiness()=" + maps.toString());
        // The reply is not awaited here; rows are only added in MVPSuccess, for op 0.
        presenter.store_allgoods(getActivity(), maps);
    }

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // Waits one second, then reloads page 1 unless the view is gone; the spinner is
            // stopped right after the request is sent, not when its reply arrives.
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (refreshLayout == null) return;
                    showPage = 1;
                    getdata();
                    refreshLayout.setRefreshing(false);// 刷新完成
                }
            }, 1000);
        }
    };
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            mRecyclerView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // refreshLayout becomes null once the bindings are unbound in onDestroyView,
                    // so a run that is still pending after that does nothing.
                    if (refreshLayout == null) return;
                    // The page goes up before the request, so getdata keeps the existing rows and
                    // the new page is appended to them.
                    showPage++;
                    getdata();
                    mRecyclerView.loadMoreFinish(false, true);
                    refreshLayout.setRefreshing(false);// 刷新完成

                }
            }, 1000);
        }
    };

    /**
     * item的点击事件
     */
    @Override
    public void onItemClick(View view, int position) {
        // position indexes mDataList directly, so it must match the adapter's rows; the id is sent
        // as a string, for example 42 becomes "42".
        startActivity(new Intent(getActivity(), GoodDetailsActivity.class)
                .putExtra("gId", "" + mDataList.get(position).getId()));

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
        // Nulls every bound view; a second call throws IllegalStateException from the binding.
        unbinder.unbind();
    }

    @Override
    public void MVPFail(String msg) {
        // On failure only the spinner stops, and the rows and showPage stay as they were.
        refreshLayout.setRefreshing(false);// 刷新完成

    }

    @Override
    public void MVPSuccess(int op, Object obj) {
        // obj is logged before op is checked, so it must be non-null for every op.
        MyLog.i(TAG, op + "--mDataList=" + obj.toString());
        refreshLayout.setRefreshing(false);// 刷新完成
        if (op == 0) {
            // For op 0, obj must be a list of ShopIndexBean.ListBean. It is appended, so page 1
            // results come after the clear done in getdata.
            mDataList.addAll((List<ShopIndexBean.ListBean>) obj);
            // With no rows after appending, the adapter was already notified of the cleared list.
            if (mDataList.size() == 0) {
                return;
            }
            MyLog.i(TAG, "mDataList=" + mDataList.toString());
            mAdapter.notifyDataSetChanged(mDataList);
        }

    }
}
