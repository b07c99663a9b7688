/*
 * Shows store search results for one keyword in a single list backed by ProductVerStoreAdapter.
 * The keyword comes from an intent extra. doBusiness, the keyboard search action, pull-to-refresh
 * and load-more all set showPage and call getDada, which asks ShopPresenter for a page of stores.
 * MVPSuccess handles only store replies and replaces or appends mDataList according to showPage,
 * while MVPFail rolls back a failed later page.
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
 * 搜索结果页---商家
 */
public class SearchResultStoreActivity extends BaseActivity implements View.OnClickListener, SwipeItemClickListener, MvpCommonActivityView {
    /**
     * The activity itself, used as the context for the presenter, adapter, dialogs and toasts.
     */
    private Context context = this;
    private static String TAG = "SearchResultStoreActivity";
    /*View*/
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;

    protected ProductVerStoreAdapter mAdapterVer;

    /**
     * Stores gathered across pages; a page-1 reply clears it, and later pages append.
     */
    protected List<StoreSearchResult.ListBean> mDataList = new ArrayList<>();

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.etFg3Search)
    SearchEditText etFg3Search;

    @BindView(R.id.ivSearchResultType)
    ImageView ivSearchResultType;

    Unbinder unbinder;

    private boolean isNorView = true;
    /**
     * 1-based page for the next request. A new search, the first load and refresh set it to 1,
     * load-more raises it, and a failed later page lowers it.
     */
    private int showPage = 1;
    private String keyword = "";

    /*presnter*/
    ShopPresenter presenter;

    @Override
    public int getChildView() {
        return R.layout.activity_search_result_store;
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
        // Unlike the goods page, this keyword is not copied into the search box; if the extra is
        // missing it stays null and is put into the request map as it is.
        keyword = getIntent().getStringExtra("keyword");
        presenter = new ShopPresenter(this);
        presenter.attach(this.context);
        mAdapterVer = new ProductVerStoreAdapter(this.context);
    }

    @Override
    public void setListener(Context context) {
        mRecyclerView.addItemDecoration(createItemDecoration(this.context));
        mRecyclerView.setSwipeItemClickListener(this);
        // Attaches the list layout and adapter before any request, so replies have an adapter to
        // update.
        showVerView();
        refreshLayout.setOnRefreshListener(mRefreshListener);
        mRecyclerView.setLoadMoreListener(mLoadMoreListener);
        // Marks the list as not empty with more to load, so reaching its end fires
        // mLoadMoreListener.
        mRecyclerView.loadMoreFinish(false, true);// 显示点击前的界面
        ivSearchResultType.setOnClickListener(this);
        etFg3Search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    MyLog.i(TAG, "");
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE); // 显示或者隐藏键盘,输入法
                    // Hides the keyboard through the focused view's window before searching.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    keyword = etFg3Search.getText().toString().trim();
                    // A new keyword restarts from page 1, so its reply replaces the list. Only the
                    // spinner is shown here, not the progress dialog.
                    showPage = 1;
                    getDada();
                    refreshLayout.setRefreshing(true);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.ivSearchResultType:
                 break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // First load shows the progress dialog and the spinner, and MVPSuccess or MVPFail closes
        // both.
        showPage = 1;
        CommonDialog.openprogressDialog(context, "");
        refreshLayout.setRefreshing(true);
        getDada();
    }

    /**
     * Only what 1 (ShopPresenter.store_search) is handled; page 1 replaces the list, later pages are
     * appended, and an empty page toasts.
     */
    @Override
    public void MVPSuccess(int what, Object object) {
        // The spinner is cleared for every reply, but the progress dialog closes only for what 1.
        refreshLayout.setRefreshing(false);
        if (what == 1) {
            CommonDialog.closeProgressDialog(context);
            StoreSearchResult mSearchResult = (StoreSearchResult) object;
            MyLog.i(TAG, "mSearchgoodBean=" + mSearchResult.toString());
            if (showPage == 1) {
                mDataList.clear();
            }
            // An empty page leaves the current stores in place and still rebinds.
            if (mSearchResult.getList().size() == 0) {
                Tools.showToast(context, getResources().getString(R.string.no_more_data));
                mAdapterVer.notifyDataSetChanged(mDataList);
            } else {
                mDataList.addAll(mSearchResult.getList());
                mAdapterVer.notifyDataSetChanged(mDataList);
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
        // On the first back press, sets result code 1 with an empty intent before the normal
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            setResult(1, new Intent());
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示样式为 line
     */
    public void showVerView() {
        // Attaches the linear layout and the store adapter, rebinds the current list and scrolls
        // to the top.
        mRecyclerView.setLayoutManager(createLayoutManagerLine(context));
        mRecyclerView.setAdapter(mAdapterVer);
        mAdapterVer.notifyDataSetChanged(mDataList);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void onItemClick(View itemView, int position) {
    }

    /**
     * 加载更多
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // After one second, requests the next page. Load-more is re-armed at once, not when
            // the reply arrives.
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showPage = showPage + 1;
                    getDada();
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
            // After one second, reloads page 1. The spinner is cleared here right after sending.
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showPage = 1;
                    getDada();
                    refreshLayout.setRefreshing(false);
                }
            }, 1000);

        }
    };

    /**
     * 服务器获取数据
     */
    private void getDada() {
        // Request map: the keyword, the page and the shared ApiTool page size; no sort type is
        // sent.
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
        // Reports this page's resume and pause to Umeng analytics.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
