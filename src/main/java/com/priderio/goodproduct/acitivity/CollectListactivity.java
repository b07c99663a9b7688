/*
 * Shows favourites as two swipeable tabs. initData pairs a goods-list fragment and a store-list
 * fragment with the tab titles 商品 and 店铺. It hands both to a BaseTabAdapter on the view pager,
 * then links the tab bar to that pager. The activity sets up no listeners or requests of its own.
 * onResume and onPause report the page to Umeng analytics.
 */
package com.priderio.goodproduct.acitivity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.adapter.BaseTabAdapter;
import com.priderio.goodproduct.fragment.FgCollectGoodList;
import com.priderio.goodproduct.fragment.FgCollectStoreList;
import com.priderio.goodproduct.view.CustomScrollViewPager;
import com.priderio.goodproduct.view.TabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CollectListactivity extends BaseActivity{


    @BindView(R.id.title_tabLayout)
    TabLayout mTabLayout;

    @BindView(R.id.fragment_shoping_viewPager)
    CustomScrollViewPager mViewPager;

    /**
     * Order must match mTabs: index 0 is the goods list and index 1 is the store list.
     */
    List<Fragment> fragments=new ArrayList<>();
    private String[] mTabs;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getChildView() {
        return R.layout.activity_collect_listactivity;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initData(Context mContext) {
        mTabs=new String[]{"商品","店铺"};
        FgCollectGoodList mFgCollectGoodList=new FgCollectGoodList();
        fragments.add(mFgCollectGoodList);

        FgCollectStoreList mFgCollectStoreList=new FgCollectStoreList();
        fragments.add(mFgCollectStoreList);


        // The adapter receives the fragments and titles as parallel lists, so both must have the
        // same length and order.
        BaseTabAdapter adapter = new BaseTabAdapter(getSupportFragmentManager(),fragments, mTabs);
        mViewPager.setAdapter(adapter);
        // Runs after setAdapter, so the tab bar is linked to a pager that already has its pages.
        mTabLayout.setupWithViewPager(mViewPager);

    }

    @Override
    public void setListener(Context mContext) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
