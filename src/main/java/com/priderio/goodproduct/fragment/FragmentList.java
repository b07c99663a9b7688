/*
 * Shows product categories as a vertical tab strip linked to a pager, with one
 * ItemShopListFragment page per category, and opens SearchGoodsActivity when the search label is
 * clicked. initData creates a ShopPresenter bound to this view, and doBusiness asks it for the
 * category list. The result arrives in MVPSuccess, which refills datas and builds a new adapter
 * and tab setup from it. ButterKnife injects the views in onCreateView and releases them in
 * onDestroyView. doBusiness needs initData to have run first, since presenter is only assigned
 * there.
 */
package com.priderio.goodproduct.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.acitivity.SearchGoodsActivity;
import com.priderio.goodproduct.bean.CateListBean;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.impl.ShopPresenter;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.view.CustomScrollViewPager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.widget.TabView;

public class FragmentList extends BaseFragment implements View.OnClickListener, MvpCommonActivityView {
    private static final String TAG = "FragmentList";

    @BindView(R.id.vertical_tab)
    VerticalTabLayout tablayout;
    @BindView(R.id.fragment_shoping_viewPager)
    CustomScrollViewPager viewpager;
    @BindView(R.id.tvListSearch)
    TextView tvListSearch;

    /**
     * Backs the pager adapter: page count, page titles and each page's cate_id all come from this
     * list, so it is refilled before a new adapter is set.
     */
    private List<CateListBean> datas = new ArrayList<>();
    private View baseView;
    ShopPresenter presenter;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        baseView = inflater.inflate(R.layout.fg_list, container, false);
        // Keeps the Unbinder so onDestroyView can release the injected views; the three bound
        // fields are null until this call.
        unbinder = ButterKnife.bind(this, baseView);
        return baseView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initData() {
        presenter = new ShopPresenter(this);
        presenter.attach(getActivity());
    }

    @Override
    public void setListener(Context context) {
        tvListSearch.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        // Opens the search screen for any view routed here, without checking which one;
        // setListener registers only tvListSearch.
        startActivity(SearchGoodsActivity.class);
    }

    @Override
    public void doBusiness() {
        presenter.goodsCategory(getActivity());
    }

    /**
     * Position n in the pager maps to entry n of datas, both for the title and for the page
     * fragment.
     */
    class CategoryPagerAdapter extends FragmentPagerAdapter {

        public CategoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return datas.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {
            MyLog.i(TAG, "position=" + position);
            // Each page gets a new fragment whose arguments carry type=false and the category id.
            // For example, position 2 holding a category with id 15 produces cate_id=15.
            ItemShopListFragment fragment = new ItemShopListFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("type", false);
            bundle.putInt("cate_id", datas.get(position).getId());
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return datas.size();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the three injected view fields; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void MVPSuccess(int index, Object msg) {
        MyLog.i(TAG, "MVPSuccess()=");
        switch (index) {
            case 0:
                datas.clear();
                // For index 0, msg must be a collection of CateListBean; the cast is unchecked.
                datas.addAll((Collection<? extends CateListBean>) msg);
                MyLog.i(TAG, "datas=" + datas.size());
                // A new adapter is built on each successful load, so the pager always reflects the
                // current contents of datas.
                CategoryPagerAdapter adapter = new CategoryPagerAdapter(getChildFragmentManager());
                viewpager.setAdapter(adapter);
                // Page 1 is selected and highlighted when there are at least two categories; with
                // fewer, getTabAt(1) has no tab and nothing is highlighted.
                viewpager.setCurrentItem(1);
                tablayout.setupWithViewPager(viewpager);
                if (datas.size() > 1) tablayout.getTabAt(1).getTitleView().setTextColor(getResources().getColor(R.color.red));
                // Selecting a tab turns its title red, and reselecting the current tab turns it
                // black.
                tablayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabView tab, int position) {
                        tab.getTitleView().setTextColor(getResources().getColor(R.color.red));
                    }

                    @Override
                    public void onTabReselected(TabView tab, int position) {
                        tab.getTitleView().setTextColor(getResources().getColor(R.color.black));
                    }
                });
                break;
        }
    }

    @Override
    public void MVPFail(String msg) {

    }
}
