/*
 * Runs a shop's home screen: a header with logo, name, brand and a favourite toggle, a search box,
 * and three tabs paged by a ViewPager. initData reads the shop id "pId" from the launching intent,
 * creates and attaches a ShopPresenter, and builds the tab fragments. doBusiness uses that
 * presenter to request store data unless the id is "0". The presenter answers through MVPSuccess,
 * which fills the header and hands banner and list data to the first tab's fragment. Taps are
 * routed to widgetClick, and a search submitted from the keyboard opens SearchResultActivity.
 */
package com.priderio.goodproduct.acitivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.adapter.BaseTabAdapter;
import com.priderio.goodproduct.bean.ShopIndexBean;
import com.priderio.goodproduct.fragment.ItemFragment;
import com.priderio.goodproduct.fragment.ItemMonthFragment;
import com.priderio.goodproduct.fragment.ShopIndexFragment;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.impl.ShopPresenter;
import com.priderio.goodproduct.util.ApiTool;
import com.priderio.goodproduct.util.CommonUtil;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.Tools;
import com.priderio.goodproduct.view.SearchEditText;
import com.priderio.goodproduct.view.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺首页
 */

public class ShopIndexActivity extends BaseActivity implements MvpCommonActivityView {
    public Context context = this;
    public final String TAG = "ShopIndexActivity";

    public ShopIndexActivity() {
    }

    @BindView(R.id.title_tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.fragment_shoping_viewPager)
    ViewPager mViewPager;
    @BindView(R.id.etSearch)
    SearchEditText etSearch;//店铺首页搜索
    @BindView(R.id.ivShopIndexLogo)
    ImageView ivShopIndexLogo;//店铺商标
    @BindView(R.id.ivShopIndexName)
    TextView ivShopIndexName;//店铺名称
    @BindView(R.id.ivShopIndexShopName)
    TextView ivShopIndexShopName;//所属品牌名称
    @BindView(R.id.ivShopIndexShop)
    ImageView ivShopIndexShop;//首页
    @BindView(R.id.ivShopIndexFocus)
    TextView ivShopIndexFocus;//收藏
    @BindView(R.id.tvShopDetails)
    TextView tvShopDetails;
    @BindView(R.id.tvShopCar)
    TextView tvShopCar;
    @BindView(R.id.tvShopContectServise)
    TextView tvShopContectServise;
    /**
     * Tab titles; index i labels fragments.get(i), so both must be kept in the same order.
     */
    private String[] mTabs;
    /**
     * Shop id from the intent extra "pId"; it is passed on to the presenter, the product tabs and
     * the details screen.
     */
    private String pId = "";
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Favourite state: 1 means the shop is favourited and any other value means it is not. Set
     * from the server in MVPSuccess and flipped locally on each tap.
     */
    private int collect = 0;
    ShopPresenter presenter;
    /**
     * Kept in a field because MVPSuccess pushes the store data into this fragment after it loads.
     */
    ShopIndexFragment mShopIndexFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Context context) {
        pId = getIntent().getStringExtra("pId");
        presenter = new ShopPresenter(this);
        presenter.attach(this);
        // Titles match the order of the fragments added below: 0 is ShopIndexFragment, 1 is
        // ItemFragment, 2 is ItemMonthFragment.
        mTabs = new String[]{"首页", "全部商品", "上新"};

        mShopIndexFragment = new ShopIndexFragment();
        fragments.add(mShopIndexFragment);
        ItemFragment mItemFragment = new ItemFragment();
        Bundle mItemFragmentBundle = new Bundle();
        // The all-products tab receives type 1 and the shop id as arguments, which it can read
        // once it is created.
        mItemFragmentBundle.putInt("type", 1);
        mItemFragmentBundle.putString("pId", pId);

        mItemFragment.setArguments(mItemFragmentBundle);
        fragments.add(mItemFragment);
        ItemMonthFragment mItemMonthFragment = new ItemMonthFragment();
        Bundle mItemMonthFragmentBundle = new Bundle();
        mItemMonthFragmentBundle.putString("pId", pId);

        mItemMonthFragment.setArguments(mItemMonthFragmentBundle);
        fragments.add(mItemMonthFragment);
        // The adapter is set before the tab strip is linked, so the link happens against a pager
        // that already has its pages.
        mViewPager.setAdapter(new BaseTabAdapter(getSupportFragmentManager(), fragments, mTabs));
        mTabLayout.setupWithViewPager(mViewPager);

        // The activity itself is the listener; the per-view handling is the switch in widgetClick.
        ivShopIndexFocus.setOnClickListener(this);
        tvShopContectServise.setOnClickListener(this);
        tvShopCar.setOnClickListener(this);
    }

    @Override
    public int getChildView() {
        return R.layout.activity_shop_index;
    }

    @Override
    public void initParms(Bundle parms) {


    }

    @Override
    public void setListener(Context context) {

        ivShopIndexShop.setOnClickListener(this);
        ivShopIndexLogo.setOnClickListener(this);
        tvShopDetails.setOnClickListener(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                //表示点击了键盘中的搜索按钮
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    MyLog.i(TAG, "");
                    // The keyboard is hidden before the search starts so it does not stay open
                    // over the next screen.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // 隐藏软键盘
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Trimming makes an input of only spaces count as empty, so interSearch shows
                    // a toast for it instead of searching.
                    String searchContent = etSearch.getText().toString().trim();
                    interSearch(searchContent);
                    // Returning true consumes the search action; any other editor action returns
                    // false and keeps its default handling.
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * A non-empty keyword opens SearchResultActivity with the extra "keyword"; an empty one only
     * shows a toast. For example, "  tea " arrives trimmed as "tea" and opens the results screen,
     * while "   " arrives as "" and shows the toast.
     */
    void interSearch(String reKey) {
        MyLog.i(TAG, "reKey" + reKey);
        if (!TextUtils.isEmpty(reKey)) {
            Intent mSearchShoping = new Intent(context, SearchResultActivity.class);
            mSearchShoping.putExtra("keyword", reKey);
            startActivity(mSearchShoping);
        } else {
            Tools.showToast(context, "请输入关键词");
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.ivShopIndexFocus://收藏
                // When no user is logged in the login screen opens instead, and the favourite
                // state and label are left unchanged.
                if (!ApiTool.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // The state and label flip as soon as the tap happens, before the presenter call,
                // not when its result comes back.
                if (collect == 1) {
                    collect = 0;
                    ivShopIndexFocus.setText("+收藏");
                    presenter.StoreIndexCollectDel(context, pId + "", 0);
                } else {
                    collect = 1;
                    ivShopIndexFocus.setText("取消收藏");
                    presenter.StoreIndexCollect(context, pId + "");
                }
                break;
            case R.id.tvShopCar://购物车
                if (ApiTool.isLogin()) {
                    Intent intentShopCar = new Intent();
                    // Extra "Fragment" = 3 goes to MainActivity; with CLEAR_TOP, an existing
                    // MainActivity in the task is brought forward and the activities above it,
                    // this one included, are finished.
                    intentShopCar.putExtra("Fragment", 3);
                    intentShopCar.setClass(context, MainActivity.class);
                    intentShopCar.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    MyLog.i(TAG, "Fragment=3");
                    context.startActivity(intentShopCar);
                } else {
                    startActivity(LoginActivity.class, false);
                }
                break;
            case R.id.tvShopContectServise://客服
                Tools.showToast(context, "敬请期待");
                break;
            // The logo and the details link share one branch, so both open ShopDetailsActivity
            // with the same shop id.
            case R.id.ivShopIndexLogo://店铺商标
            case R.id.tvShopDetails://店铺详情
                startActivity(new Intent(context, ShopDetailsActivity.class).putExtra("pId", pId + ""));
                break;
            default:
                break;

        }

    }

    @Override
    public void doBusiness(Context mContext) {
        CommonUtil.showSoftInput(mContext, etSearch);

        MyLog.i(TAG, "pId=" + pId);
        // An id of "0" sends no request, so MVPSuccess never runs and the header keeps its layout
        // defaults.
        if (!pId.equals("0")) {
            presenter.StoreIndex(this.context, pId + "");
        }

    }

    @Override
    public void MVPSuccess(int request, Object data) {
        // The request code is not checked; any data that is not a ShopIndexBean fails the cast,
        // and any exception while filling the views is swallowed, leaving the views set before the
        // failure as they are.
        try {
            ShopIndexBean bean = (ShopIndexBean) data;
            Tools.setImageByUrlGlide(context, bean.getInfo().getLogo(), this.ivShopIndexLogo, R.drawable.ic_no_data);
            ivShopIndexName.setText(bean.getInfo().getStore_name());
            ivShopIndexShopName.setText(bean.getInfo().getCommerce_name());
            // The server's value replaces whatever the local toggle held.
            collect = bean.getInfo().getCollect();//收藏
            if (collect == 1) {
                ivShopIndexFocus.setText("取消收藏");
            } else {
                ivShopIndexFocus.setText("收藏");
            }
            // Banner and product list go to the first tab's fragment, which initData must already
            // have created.
            mShopIndexFragment.showData(bean.getInfo().getBanner(), bean.getList());
        } catch (Exception ex) {

        }


    }

    @Override
    public void MVPFail(String msg) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng statistics expect onResume and onPause in pairs, so both lifecycle methods report
        // to MobclickAgent.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to UMShareAPI so Umeng share or login flows launched from
        // this screen can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        MyLog.i(TAG, "request=" + requestCode + "+resultCode=" + resultCode + "+666");
    }


}
