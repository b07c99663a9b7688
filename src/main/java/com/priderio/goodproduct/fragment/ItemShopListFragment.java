/*
 * Shows one category of the shopping list: a three-column product grid, a looping ad banner with
 * dot indicators, and a three-column recommended-brand grid. initData attaches a ShopPresenter and
 * reads cate_id from the arguments. setListener builds both grids and their adapters, and
 * doBusiness sends cate_id to the presenter's IndexStoreList request, so initData must run before
 * doBusiness. The presenter answers through MVPSuccess, which fills this fragment's lists,
 * refreshes the adapters, and shows or hides the banner and brand section depending on whether
 * those lists are empty. Tapping a product opens a search for its name.
 */
package com.priderio.goodproduct.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.acitivity.SearchResultActivity;
import com.priderio.goodproduct.adapter.ProductIndexListAdapter;
import com.priderio.goodproduct.adapter.ProductStarListAdapter;
import com.priderio.goodproduct.adapter.ShopListLunboAdapter;
import com.priderio.goodproduct.bean.ShopListBean;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.impl.ShopPresenter;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.view.CommonSwipeMenuRecyclerView;
import com.priderio.goodproduct.view.LoopViewPager;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**托管的Activity 展示组装 返回 美购列表
 *
 */

public class ItemShopListFragment extends BaseFragment implements View.OnClickListener, SwipeItemClickListener, MvpCommonActivityView {

    private static final String TAG = "ItemShopListFragment";

    protected ProductIndexListAdapter mAdapter;
    @BindView(R.id.recycler_view)
    CommonSwipeMenuRecyclerView mRecyclerView;
    //    轮播
    @BindView(R.id.mLoopViewPager)
    LoopViewPager mLoopViewPager;
    @BindView(R.id.llviewpagerIndex)
    LinearLayout llviewpagerIndex;
    @BindView(R.id.rlLoopViewPager)
    RelativeLayout rlLoopViewPager;

    /**
     * Created in initData; doBusiness calls it, so it is null until initData has run.
     */
    ShopPresenter presenter;

    Unbinder unbinder;

    private View view;

    /**
     * Stays 0 until initData reads it from the arguments; it is the only request parameter.
     */
    private int cate_id = 0;

    /**
     * Backs the product grid and onItemClick; each successful response replaces its whole content.
     */
    protected List<ShopListBean.ListBean> mDataList = new ArrayList<>();

    protected List<ShopListBean.BrandBean> mDataListStar = new ArrayList<>();

    ShopListBean mShopListBean;
    @BindView(R.id.cgvTypeBrand)
    SwipeMenuRecyclerView cgvTypeBrand;
    //    推荐品牌
    @BindView(R.id.tv_commend)
    TextView tvCommend;
    //    人气美购
    @BindView(R.id.tv_hot)
    TextView tvHot;
    //    美购轮播
    private ShopListLunboAdapter mMyAdapter;
    /**
     * Banner ads from the latest response; MVPSuccess points this at the response's own list.
     */
    private List<ShopListBean.AdvBean> list = new ArrayList<>();
    protected ProductStarListAdapter mAdapterStar;
    //    轮播点的list
    private List<View> views = new ArrayList<>();
    //    轮播root点的设置
    private LinearLayout.LayoutParams paramsL = new LinearLayout.LayoutParams(10, 10);

    public ItemShopListFragment() {
    }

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
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_shoplist_item, container, false);
        // Fills the annotated fields from the inflated layout; the returned Unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {

        presenter = new ShopPresenter(this);
        presenter.attach(getActivity());
        // getArguments must be non-null here; if it has no cate_id key, getInt gives 0.
        cate_id = getArguments().getInt("cate_id");
        MyLog.i(TAG, "cate_id=" + cate_id);

    }

    /**
     * Needs the views bound in onCreateView. The two adapters are created here through
     * showGridView, so MVPSuccess can only refresh them after this runs.
     */
    @Override
    public void setListener(Context context) {
        mRecyclerView.addItemDecoration(createItemDecorationWrite24());
        mRecyclerView.setSwipeItemClickListener(this);
        showGridView();
        cgvTypeBrand.addItemDecoration(createItemDecorationWrite24());

        mRecyclerView.loadMoreFinish(false, true);
    }

    /**
     * 设置商品列表和品牌推荐的网格布局及Adapter
     */
    public void showGridView() {
        mRecyclerView.setSwipeItemClickListener(this);
        mAdapter = new ProductIndexListAdapter(getActivity());
        // Each grid gets its own GridLayoutManager, because a RecyclerView layout manager can
        // serve only one list.
        mRecyclerView.setLayoutManager(createLayoutManager());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.scrollToPosition(0);

        mAdapterStar = new ProductStarListAdapter(getActivity());
        cgvTypeBrand.setLayoutManager(createLayoutManager());
        cgvTypeBrand.setAdapter(mAdapterStar);
        mRecyclerView.scrollToPosition(0);
    }


    @Override
    public void widgetClick(View view) {

    }

    @Override
    public void doBusiness() {

        // The request map carries only cate_id, for example {cate_id=3} when the arguments hold 3.
        HashMap<String, Object> map = new HashMap<>();
        map.put("cate_id", cate_id);
        MyLog.i(TAG, "doBusiness()=" + map.toString());
        presenter.IndexStoreList(getActivity(), map);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(getActivity(), SearchResultActivity.class);
        // position is used directly as an index into mDataList, so the grid must show items in
        // list order.
        intent.putExtra("keyword", mDataList.get(position).getName());
        startActivity(intent);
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
        // Releases the view bindings; the bound fields are null afterwards, and a second unbind
        // would throw.
        unbinder.unbind();
    }

    @Override
    public void MVPFail(String msg) {

    }

    @Override
    public void MVPSuccess(int type, Object object) {
        // Only result type 0 is handled; any other type is ignored.
        switch (type) {
            case 0:
                MyLog.i(TAG, "MVPSuccess()=" + object.toString());
                // The cast requires the presenter to deliver a ShopListBean for type 0.
                mShopListBean = (ShopListBean) object;

                // Clearing before addAll replaces the products instead of appending, so a repeated
                // request does not duplicate them.
                mDataList.clear();
                mDataList.addAll(mShopListBean.getList());
                MyLog.i(TAG, "getList=" + mShopListBean.getAdv().toString());
                mAdapter.notifyDataSetChanged(mDataList);
                // A non-empty ad list shows the banner and rebuilds its dots and adapter; for
                // example, three ads give three dots with the first highlighted. An empty list
                // hides the whole banner block.
                if (mShopListBean.getAdv().size() > 0) {
                    //轮播
                    list.clear();
                    list = mShopListBean.getAdv();
                    rlLoopViewPager.setVisibility(View.VISIBLE);
                    // The page listener recolors the dots as the selected page changes.
                    mLoopViewPager.setOnPageChangeListener(getListener());
                    initMyPageAdapter(list);
                    mLoopViewPager.autoLoop(true);
                } else {
                    rlLoopViewPager.setVisibility(View.GONE);
                }
                // The brand header text and the brand grid are always shown or hidden together.
                if (mShopListBean.getBrand().size()>0){
                    //品牌推荐
                    cgvTypeBrand.setVisibility(View.VISIBLE);
                    tvCommend.setVisibility(View.VISIBLE);
                    mDataListStar.clear();
                    mDataListStar.addAll(mShopListBean.getBrand());
                    MyLog.i(TAG, "getList=" + mShopListBean.getBrand().toString());
                    mAdapterStar.notifyDataSetChanged(mDataListStar);
                }else {
                    tvCommend.setVisibility(View.GONE);
                    cgvTypeBrand.setVisibility(View.GONE);
                }

                break;

        }
    }

    @Override
    public GridLayoutManager createLayoutManager() {
        // Both grids use three columns; for example, seven items fill rows of 3, 3 and 1.
        return new GridLayoutManager(getActivity(), 3);
    }

    private void initMyPageAdapter(List<ShopListBean.AdvBean> list) {
        initPoint(list);
        // A new adapter is built for each response rather than updating the previous one.
        mMyAdapter = null;
        mMyAdapter = new ShopListLunboAdapter(getActivity(), list);
        // When the banner view is absent, the list is handed to the new adapter through upData
        // instead of attaching it.
        if (mLoopViewPager != null) {
            mLoopViewPager.setAdapter(mMyAdapter);
        } else {
            mMyAdapter.upData(list);
        }

    }


    private void initPoint(List<ShopListBean.AdvBean> advList) {
        // Old dots are removed from both the list and the container, so the dot count matches the
        // current ads.
        views.clear();
        llviewpagerIndex.removeAllViews();

        for (int i = 0; i < advList.size(); i++) {
            View view = new View(getActivity());
            // All dots share one 10 by 10 pixel LayoutParams; the 5-pixel left margin spaces them
            // apart.
            paramsL.setMargins(5, 0, 0, 0);
            view.setLayoutParams(paramsL);
            // Only the first dot starts highlighted, matching the first page.
            if (i == 0) {
                view.setBackgroundResource(R.drawable.cricle_index_color);
            } else {
                view.setBackgroundResource(R.drawable.cricle_gray_color);
            }
            views.add(view);
            llviewpagerIndex.addView(view);
        }
    }

    private ViewPager.OnPageChangeListener getListener() {
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With no dots nothing changes. Otherwise every dot is recolored: the one at the
                // selected position is highlighted and the rest turn gray. For example, position 2
                // of four dots lights the third.
                if (views.size() != 0 && views.get(position) != null) {
                    for (int i = 0; i < views.size(); i++) {
                        if (i == position) {
                            views.get(i).setBackgroundResource(R.drawable.cricle_index_color);
                        } else {
                            views.get(i).setBackgroundResource(R.drawable.cricle_gray_color);
                        }
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        return listener;
    }

}
