/*
 * Shows search results for one keyword in a single SwipeMenuRecyclerView that switches between a
 * goods grid and a store list. The keyword arrives as an intent extra and seeds the search box,
 * and doBusiness then asks ShopPresenter for page 1 of goods. Sort taps, the keyboard search
 * action, pull-to-refresh and load-more each set mfilter and showPage, then call getDada for goods
 * or getDadaStore for stores. The presenter answers through MVPSuccess or MVPFail. All these paths
 * share mfilter, showPage and the two accumulated lists, and mfilter 5 marks store mode for paging
 * and item clicks.
 */
package com.priderio.goodproduct.acitivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.adapter.ProductVerStoreAdapter;
import com.priderio.goodproduct.adapter.SearchGoodAdapter;
import com.priderio.goodproduct.bean.SearchgoodBean;
import com.priderio.goodproduct.bean.StoreSearchResult;
import com.priderio.goodproduct.dilaog.CommonDialog;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.impl.ShopPresenter;
import com.priderio.goodproduct.util.ApiTool;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.Tools;
import com.priderio.goodproduct.view.SearchEditText;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索结果页
 */
public class SearchResultActivity extends BaseActivity implements View.OnClickListener, SwipeItemClickListener, MvpCommonActivityView {
    /**
     * The activity itself, used as the context for the presenter, adapters, dialogs and toasts.
     */
    private Context context = this;
    private static String TAG = "SEARCHRESULTACTIVITY";
    /*View*/
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;

    /**
     * Goods adapter, attached by showGridView and fed mDataList.
     */
    protected SearchGoodAdapter mAdapter;

    /**
     * Store adapter, attached by setAdapterStore when mfilter is 5 and fed mDataListStore.
     */
    protected ProductVerStoreAdapter mAdapterVer;

    /**
     * Goods gathered across pages; a page-1 reply clears it first, and later pages append.
     */
    protected List<SearchgoodBean.ListBean> mDataList = new ArrayList<>();

    /**
     * Store results gathered the same way but kept apart, so switching tabs leaves the other list
     * as it was until that list's next page-1 reply.
     */
    protected List<StoreSearchResult.ListBean> mDataListStore = new ArrayList<>();

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.etFg3Search)
    SearchEditText etFg3Search;

    @BindView(R.id.ivSearchResultType)
    ImageView ivSearchResultType;
    @BindView(R.id.tvShopDefualt)
    TextView tvShopDefualt;
    @BindView(R.id.tvShopPrice)
    TextView tvShopPrice;
    @BindView(R.id.tvShopSale)
    TextView tvShopSale;
    @BindView(R.id.tvShopStore)
    TextView tvShopStore;

    Unbinder unbinder;
    /**
     * 1-based page sent with each request. Every new search, sort, tab switch and refresh resets
     * it to 1, load-more raises it by one, and a failed later page lowers it by one.
     */
    private int showPage = 1;
    /**
     * Sort code sent as "type" to the goods search: 0 default, 1 and 2 the two price taps, 3 and 4
     * the two sales taps, and 5 the store tab, which also switches to store mode.
     */
    private int mfilter = 0;
    /**
     * One toggle shared by the price and sales tabs and flipped on each tap of either. For
     * example, from 0 a price tap gives mfilter 1 and mRank 1, and a sales tap right after gives
     * mfilter 4 and mRank 0.
     */
    private int mRank = 0;
    private String keyword = "";

    /*presnter*/
    ShopPresenter presenter;

    @Override
    public int getChildView() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initData(Context context) {
        // Requires a "keyword" string extra, because its length is read below to place the cursor.
        keyword = getIntent().getStringExtra("keyword");
        presenter = new ShopPresenter(this);
        presenter.attach(this.context);
        mAdapter = new SearchGoodAdapter(this.context);
        mAdapterVer = new ProductVerStoreAdapter(this.context);
        etFg3Search.setText("" + keyword);
        // Puts the cursor after the seeded keyword.
        etFg3Search.setSelection(keyword.length());
    }

    @Override
    public void setListener(Context context) {
        mRecyclerView.addItemDecoration(createItemDecoration(this.context));
        mRecyclerView.setSwipeItemClickListener(this);
        // Starts in goods-grid mode with an empty list before any request, so the first reply has
        // an attached adapter to update.
        showGridView();
        refreshLayout.setOnRefreshListener(mRefreshListener);
        mRecyclerView.setLoadMoreListener(mLoadMoreListener);
        // Tells the list it is not empty and has more to load, so reaching its end fires
        // mLoadMoreListener.
        mRecyclerView.loadMoreFinish(false, true);//显示点击前的界面
        ivSearchResultType.setOnClickListener(this);
        tvShopDefualt.setOnClickListener(this);
        tvShopSale.setOnClickListener(this);
        tvShopPrice.setOnClickListener(this);
        tvShopStore.setOnClickListener(this);
        etFg3Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    MyLog.i(TAG, "");
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE); // 显示或者隐藏键盘,输入法
                    // Hides the keyboard through the window of the focused view before searching.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    keyword = etFg3Search.getText().toString().trim();
                    // A new keyword resets the sort to default and starts again from page 1 on the
                    // goods grid, even if the store tab was selected before.
                    mfilter = 0;
                    showPage = 1;
                    showGridView();
                    selectType(mfilter);
                    getDada();
                    // The spinner stays on until MVPSuccess or MVPFail clears it.
                    refreshLayout.setRefreshing(true);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        // Every case resets showPage to 1, so the reply replaces the current list instead of
        // appending to it. Goods cases show the grid before fetching; the store case swaps in the
        // store list and uses the store search.
        switch (v.getId()) {
            case R.id.ivSearchResultType:
                // The grid lists goods, so leaving the store tab goes back to the default sort.
                if (mfilter == 5) {
                    mfilter = 0;
                }
                showPage = 1;
                showGridView();
                getDada();
                break;
            case R.id.tvShopDefualt:
                mfilter = 0;
                showPage = 1;
                showGridView();
                getDada();
                break;
            case R.id.tvShopPrice:
                // Successive price taps alternate mfilter between 1 and 2.
                if (mRank == 0) {
                    mfilter = 1;
                    mRank = 1;
                } else {
                    mfilter = 2;
                    mRank = 0;
                }
                showPage = 1;
                showGridView();
                getDada();
                break;
            case R.id.tvShopSale:
                // Successive sales taps alternate between 3 and 4, using the same mRank as price.
                if (mRank == 0) {
                    mfilter = 3;
                    mRank = 1;
                } else {
                    mfilter = 4;
                    mRank = 0;
                }
                showPage = 1;
                showGridView();
                getDada();
                break;
            case R.id.tvShopStore:
                mfilter = 5;
                showPage = 1;
                setAdapterStore();
                getDadaStore();
                break;
        }
        // Recolours the tabs after any click so the highlight matches mfilter.
        selectType(mfilter);
    }

    /**
     * 选中颜色变化
     */
    private void selectType(int filter) {
        // Paints all four tabs in the common colour, then highlights the one for filter. Both
        // price codes map to the price tab and both sales codes to the sales tab, and a value
        // outside 0 to 5 leaves none highlighted.
        tvShopDefualt.setTextColor(getResources().getColor(R.color.common_text_color));
        tvShopSale.setTextColor(getResources().getColor(R.color.common_text_color));
        tvShopPrice.setTextColor(getResources().getColor(R.color.common_text_color));
        tvShopStore.setTextColor(getResources().getColor(R.color.common_text_color));
        switch (filter) {
            case 0:
                tvShopDefualt.setTextColor(getResources().getColor(R.color.index_color));
                break;
            case 1:
                tvShopPrice.setTextColor(getResources().getColor(R.color.index_color));
                break;
            case 2:
                tvShopPrice.setTextColor(getResources().getColor(R.color.index_color));
                break;
            case 3:
                tvShopSale.setTextColor(getResources().getColor(R.color.index_color));
                break;
            case 4:
                tvShopSale.setTextColor(getResources().getColor(R.color.index_color));
                break;
            case 5:
                tvShopStore.setTextColor(getResources().getColor(R.color.index_color));
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // First load shows both a progress dialog and the refresh spinner, and MVPSuccess or
        // MVPFail closes them.
        showPage = 1;
        CommonDialog.openprogressDialog(context, "");
        refreshLayout.setRefreshing(true);
        getDada();
    }

    /**
     * what 0 is a goods reply and what 1 a store reply; page 1 replaces the list, later pages are
     * appended, and an empty page shows a "no more data" toast.
     */
    @Override
    public void MVPSuccess(int what, Object object) {
        // The spinner is cleared for any reply, but the progress dialog closes only for what 0 or
        // 1.
        refreshLayout.setRefreshing(false);
        if (what == 0) {
            CommonDialog.closeProgressDialog(context);
            SearchgoodBean mSearchgoodBean = (SearchgoodBean) object;
            MyLog.i(TAG, "mSearchgoodBean=" + mSearchgoodBean.toString());
            // After paging to page 3 and then changing the sort, showPage is 1 again, so the old
            // pages are dropped here before the new ones are added.
            if (showPage == 1) {
                mDataList.clear();
            }
            // An empty page keeps the items already shown and still rebinds the adapter.
            if (mSearchgoodBean.getList().size() == 0) {
                Tools.showToast(context, getResources().getString(R.string.no_more_data));
                mAdapter.notifyDataSetChanged(mDataList);
            } else {
                mDataList.addAll(mSearchgoodBean.getList());
                mAdapter.notifyDataSetChanged(mDataList);
            }
        } else if (what == 1) {
            CommonDialog.closeProgressDialog(context);
            StoreSearchResult mStoreSearchResult = (StoreSearchResult) object;
            MyLog.i(TAG, "mSearchgoodBean=" + mStoreSearchResult.toString());
            if (showPage == 1) {
                mDataListStore.clear();
            }
            if (mStoreSearchResult.getList().size() == 0) {
                Tools.showToast(context, getResources().getString(R.string.no_more_data));
                mAdapterVer.notifyDataSetChanged(mDataListStore);
            } else {
                mDataListStore.addAll(mStoreSearchResult.getList());
                mAdapterVer.notifyDataSetChanged(mDataListStore);
            }
        }
    }

    @Override
    public void MVPFail(String error) {
        // The presenter has shown the error; a failed next page is asked for again on the next load-more.
        refreshLayout.setRefreshing(false);
        CommonDialog.closeProgressDialog(context);
        if (showPage > 1) {
            showPage = showPage - 1;
        }
    }

    /**
     * 返回键
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the first back press (not an auto-repeat), sets result code 1 with an empty intent,
        // then passes the key on to the normal handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            setResult(1, new Intent());
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示方式为grid
     */
    public void showGridView() {
        // Swaps in the grid layout and the goods adapter, rebinds the current goods and scrolls to
        // the top; the data itself changes only when a reply arrives.
        mRecyclerView.setLayoutManager(createLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged(mDataList);
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * MARK:设置显示适配数据
     */
    public void setAdapterStore() {
        // Does the same for stores, with a linear layout manager in place of the grid.
        mRecyclerView.setLayoutManager(createLayoutManagerLine(context));
        mRecyclerView.setAdapter(mAdapterVer);
        mAdapterVer.notifyDataSetChanged(mDataListStore);
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * 显示样式为 line
     */
    public void showVerView() {
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // position indexes whichever list is showing, so mfilter must match the attached adapter.
        // Store mode opens the shop page with the store id as "pId"; otherwise the goods detail
        // page opens with "gId". Both ids are sent as strings.
        if (mfilter == 5) {
            Intent intent = new Intent();
            intent.setClass(context, ShopIndexActivity.class);
            intent.putExtra("pId", "" + mDataListStore.get(position).getId());
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(context, GoodDetailsActivity.class);// 启动另一个页面
            intent.putExtra("gId", "" + mDataList.get(position).getId());
            startActivity(intent);
        }
    }

    /**
     * 加载更多
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Waits one second, then raises the page and fetches for the current mode. Load-more
            // is re-armed right away, without waiting for the reply.
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showPage = showPage + 1;

                    if (mfilter == 5) {
                        getDadaStore();

                    } else {
                        getDada();
                    }
                    MyLog.i(TAG, "加载更多");
                    mRecyclerView.loadMoreFinish(false, true);// 显示点击前的界面
                }
            }, 1000);
        }
    };

    /**
     * 刷新数据
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Waits one second, then reloads page 1 of the current mode. The spinner is cleared
            // here just after sending, and MVPSuccess clears it again.
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showPage = 1;
                    if (mfilter == 5) {
                        getDadaStore();
                    } else {
                        getDada();
                    }
                    refreshLayout.setRefreshing(false);
                }
            }, 1000);

        }
    };

    /**
     * 服务器获取数据
     */
    private void getDada() {
        // Request map for goods: the keyword, the mfilter sort code as "type", the page and the
        // shared ApiTool page size.
        HashMap<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("keyword", keyword);
        mHashMap.put("type", mfilter);
        mHashMap.put("page", showPage);
        mHashMap.put("page_size", ApiTool.page_size);
        MyLog.i(TAG, "666=doBusiness()=" + mHashMap.toString());
        presenter.goods_search(context, mHashMap);
    }

    /**
     * 商店
     */
    private void getDadaStore() {
        // The store search sends no "type", so the sort tabs do not change store results.
        HashMap<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("keyword", keyword);
        mHashMap.put("page", showPage);
        mHashMap.put("page_size", ApiTool.page_size);
        MyLog.i(TAG, "666=doBusiness()=" + mHashMap.toString());
        presenter.store_search(context, mHashMap);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this page's resume and pause to Umeng analytics, with the two calls kept in
        // matching lifecycle methods.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
