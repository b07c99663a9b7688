/*
 * Shows a tab strip over a ViewPager of news categories: a local first tab with id 0, followed by
 * categories fetched from the server. initData attaches the adapter and tab strip while mAllValue
 * is still empty. doBusiness posts the category request, fills mAllValue and then refreshes both.
 * Each page is a new InfomationHotFragment for id 0, or an InfomationCommonFragment otherwise, and
 * gets the category id and name as arguments. A progress dialog covers the request and is closed
 * on both success and failure.
 */
package com.priderio.goodproduct.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priderio.goodproduct.R;
import com.priderio.goodproduct.bean.ApiResult;
import com.priderio.goodproduct.bean.NewsCategoryBean;
import com.priderio.goodproduct.dilaog.CommonDialog;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.SyncHttpTask;
import com.priderio.goodproduct.view.PagerSlidingTabStrip;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 工商业
 */
public class FragmentChamber extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.indicatorInfo)
    PagerSlidingTabStrip indicator;
    @BindView(R.id.indexPagerInfo)
    ViewPager pager;
    private View baseView;
    private TabPageIndicatorAdapter adapter;
    Unbinder unbinder;
    private final String TAG = "FragmentChamber";
    /**
     * Both hold only the page that getItem created last; each call overwrites them.
     */
    InfomationCommonFragment mInfomationCommonFragment;
    InfomationHotFragment mInfomationHotFragment;
    /**
     * Tab source: index 0 is the id-0 entry added on success, and the rest keep server order.
     */
    private ArrayList<NewsCategoryBean> mAllValue = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        baseView = inflater.inflate(R.layout.fg_chamber, container, false);
        unbinder = ButterKnife.bind(this,baseView);  //返回解绑器
        return baseView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initData() {
        // Uses the child fragment manager, so the pages belong to this fragment rather than the
        // activity.
        adapter = new TabPageIndicatorAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        indicator.setViewPager(pager);
         /*设置当前显示哪一个Item*/
        pager.setCurrentItem(0);
        indicator.setTextSize(14);
    }

    @Override
    public void setListener(Context context) {


    }

    @Override
    public void doBusiness() {
        CommonDialog.openprogressDialog(getActivity(), "");
        HashMap<String, Object> map = new HashMap<>();
        SyncHttpTask mSyncHttpTask = new SyncHttpTask();
        mSyncHttpTask.doPostTask(getActivity(), "https://api.shop.example/common/newsCategory", map, new SyncHttpTask.CallBack() {
            @Override
            public void success(String data) {
                Type type = new TypeToken<ApiResult<ArrayList<NewsCategoryBean>>>() {
                }.getType();
                // Gson parses the reply into ApiResult, and only its list from getData is read.
                ApiResult<ArrayList<NewsCategoryBean>> mNewCategoryBean = new Gson().fromJson(data, type);
                NewsCategoryBean bean = new NewsCategoryBean();
                bean.setId(0);
                bean.setCategory_name("热门");
                // Inserted before the server items; if the server returns 3 categories, the size
                // becomes 4 and indices 1 to 3 hold server items 0 to 2.
                mAllValue.add(0, bean);
                // i runs from 1 up to the server list size inclusive, and i - 1 maps it back to
                // the server index.
                for (int i = 1; i < mNewCategoryBean.getData().size() + 1; i++) {
                    mAllValue.add(i, mNewCategoryBean.getData().get(i - 1));
                }

                MyLog.i(TAG, "mAllValue.size()=" + mAllValue.size());

                // Both are needed: the adapter rebuilds the pages and the indicator redraws the
                // tab titles.
                adapter.notifyDataSetChanged();
                indicator.notifyDataSetChanged();
                CommonDialog.closeProgressDialog(getActivity());

            }

            @Override
            public void failure(String data) {
                // On failure mAllValue is left unchanged.
                CommonDialog.closeProgressDialog(getActivity());
            }
        });
    }

    @Override
    public void widgetClick(View view) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    class TabPageIndicatorAdapter extends FragmentStatePagerAdapter {
        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // The modulo keeps the index within the list; with size 4, position 5 reads index 1.
            return mAllValue.get( position % mAllValue.size()).getCategory_name();
        }

        @Override
        public int getCount() {
            return mAllValue.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and recreate every page on each
            // notifyDataSetChanged, so the new categories get fresh fragments.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            MyLog.i(TAG, "getItem=" + position);
            // Chooses the hot page by id alone, so any server category with id 0 would also get
            // InfomationHotFragment.
            if (mAllValue.get(position).getId() == 0) {//热门
                mInfomationHotFragment = new InfomationHotFragment();
                Bundle mData = new Bundle();
                mData.putInt("arg_id", mAllValue.get(position).getId());
                mData.putString("arg_name", mAllValue.get(position).getCategory_name());
                mInfomationHotFragment.setArguments(mData);
                return mInfomationHotFragment;
            } else {
                mInfomationCommonFragment = new InfomationCommonFragment();
                Bundle mData = new Bundle();
                mData.putInt("arg_id", mAllValue.get(position).getId());
                mData.putString("arg_name", mAllValue.get(position).getCategory_name());
                mInfomationCommonFragment.setArguments(mData);
                return mInfomationCommonFragment;
            }
        }



        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MyLog.i(TAG, "instantiateItem=" + position);
            // Uses the same id test as getItem, so the cast matches the fragment type that was
            // created or restored for that position.
            if (mAllValue.get(position).getId() == 0) {//热门
                return (InfomationHotFragment) super.instantiateItem(container, position);
            } else {
                return (InfomationCommonFragment) super.instantiateItem(container, position);
            }
        }


    }

}
