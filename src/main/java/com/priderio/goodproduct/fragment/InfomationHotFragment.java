/*
 * Shows the hot news list under a header that carries a looping image pager, and fills both from
 * the same news index reply. setListener builds the list, the adapter and the header view, and
 * finds looviewpager inside the header. doBusiness requests page 1. Each successful reply replaces
 * mDatas, refreshes the list adapter and rebuilds the pager through initViewPagerData. Load-more
 * only resets its footer after one second and fetches nothing. Tapping a row opens
 * InfomationDetailsWebActivity with that item's id and page URL.
 */
package com.priderio.goodproduct.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priderio.goodproduct.R;
import com.priderio.goodproduct.acitivity.InfomationDetailsWebActivity;
import com.priderio.goodproduct.adapter.InfomationHotListAdapter;
import com.priderio.goodproduct.adapter.LunboAdapter;
import com.priderio.goodproduct.bean.ApiResult;
import com.priderio.goodproduct.bean.NewsListBean;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.SyncHttpTask;
import com.priderio.goodproduct.util.Tools;
import com.priderio.goodproduct.view.LoopViewPager;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.lang.reflect.Type;
import java.util.HashMap;

public class InfomationHotFragment extends BaseFragment implements
        SwipeItemClickListener,
        View.OnClickListener {
    private static final String TAG = "INFOMATIONHOTFRAGMENT";
    View baseView;
    Unbinder unbinder;
    /**
     * Header row inflated in setListener; looviewpager lives inside it.
     */
    private View mHeadView;
    private NewsListBean mDatas = new NewsListBean();
    private InfomationHotListAdapter mAdapter;
    private LunboAdapter mMyAdapter;
    private LoopViewPager looviewpager;
    private LayoutInflater inflater;
    /**
     * One past the last page that loaded successfully.
     */
    private int showPage = 1;
    private int page_size = 10;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout PullRefreshView;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView lvInfomation;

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
        baseView = inflater.inflate(R.layout.fragment_infomation_hot, container, false);
        unbinder = ButterKnife.bind(this, baseView);
        return baseView;
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void setListener(Context context) {
        // The field stays null until this line, because the onCreateView parameter of the same
        // name shadows it rather than setting it.
        inflater = LayoutInflater.from(this.getActivity());
        lvInfomation.addItemDecoration(createItemDecoration());
        lvInfomation.setSwipeItemClickListener(this);

        lvInfomation.setLayoutManager(createLayoutManagerLine());
        PullRefreshView.setOnRefreshListener(mRefreshListener);
        lvInfomation.setLoadMoreListener(mLoadMoreListener);

        mAdapter = new InfomationHotListAdapter(getActivity());
        lvInfomation.setAdapter(mAdapter);

        // Inflated with no parent, then added to the list as a header row.
        mHeadView = inflater.inflate(R.layout.fg_infomation_head, null);
        lvInfomation.addHeaderView(mHeadView);

        lvInfomation.loadMoreFinish(false, true);

        // initViewPagerData uses this field, so a reply must not reach it before setListener has
        // run.
        looviewpager = (LoopViewPager) mHeadView.findViewById(R.id.looviewpager);
    }

    @Override
    public void doBusiness() {
        showPage = 1;
        getDataFromService(showPage, page_size);
    }

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            lvInfomation.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Refresh only hides the spinner after 1 second (unless the view is gone) and
                    // fetches nothing.
                    if (PullRefreshView == null) return;
                    PullRefreshView.setRefreshing(false);
                }
            }, 1000);
        }
    };

    /**
     * 加载更多。
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // After 1 second the footer is reset as not empty with more to come, unless
            // onDestroyView has already nulled the list; no page is fetched and showPage is not
            // read.
            lvInfomation.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (lvInfomation == null) return;
                    lvInfomation.loadMoreFinish(false, true);
                }
            }, 1000);
        }
    };

    /**
     * Runs on every successful load. A new LunboAdapter over the current mDatas replaces the
     * pager's adapter, so the pager shows the same reply as the list.
     */
    private void initViewPagerData() {
        mMyAdapter = new LunboAdapter(this.getActivity(), mDatas);
        looviewpager.setAdapter(mMyAdapter);
        looviewpager.setOffscreenPageLimit(3);
        looviewpager.setPageTransformer(true, new ViewPager.PageTransformer() {
            float scale = 0.9F;

            @Override
            public void transformPage(View page, float position) {
                // Worked values with scale 0.9: position 0 gives 1.0, 0.5 gives 0.95 and 1 gives
                // 0.9, and on the left -0.5 gives 0.95. At -1 or below, and above 1, the height
                // stays at 0.9, so only the centred page is drawn at full height.
                if (position >= 0.0f && position <= 1.0f) {
                    float scaleValue = scale + ((1.0f - scale) * (1.0f - position));
                    page.setScaleY(scaleValue);
                } else if (position > -1.0f && position < 0.0f) {
                    float scaleValue = 1.0f + ((1.0f - scale) * position);
                    page.setScaleY(scaleValue);
                } else {
                    page.setScaleY(scale);
                }
            }
        });
        // autoLoop is switched off and then on again each time the adapter is replaced.
        looviewpager.autoLoop(false);
        looviewpager.autoLoop(true);
    }

    public void getDataFromService(final int page, final int limit) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("page_size", limit);

        if (page == 1) {
            // A first-page request scrolls to the top before the reply arrives.
            lvInfomation.smoothScrollToPosition(0);
        }

        MyLog.i(TAG, "params=" + params.toString());

        new SyncHttpTask().doPostTask(getActivity(), "https://api.shop.example/news/index", params, new SyncHttpTask.CallBack() {
            @Override
            public void success(String result) {
                MyLog.i(TAG, "11-response=" + result.toString());
                Type type = new TypeToken<ApiResult<NewsListBean>>() {}.getType();
                ApiResult<NewsListBean> res = new Gson().fromJson(result, type);
                // A reply without data or list leaves the shown news as they are.
                if (res.getData() == null || res.getData().getList() == null) return;
                // Every reply, whatever its page, replaces mDatas outright instead of appending to
                // it; showPage still becomes page + 1, for example 2 after page 1.
                showPage = page;
                showPage++;
                mDatas = res.getData();
                MyLog.i(TAG, "mDatas=" + mDatas.getList().size());
                mAdapter.notifyDataSetChanged(mDatas);
                // Runs after mDatas is replaced, so the pager adapter is built from the new reply.
                initViewPagerData();
            }

            @Override
            public void failure(String result) {
                MyLog.i(TAG, "failure=" + result.toString());
                // Skips the toast once the fragment is detached, because getString needs an
                // attached fragment.
                if (isAdded()) {

                    Tools.showToast(InfomationHotFragment.this.getActivity(), getString(R.string.requst_fail));
                }
            }
        });
    }

    public void noMoreDate() {
        PullRefreshView.setVisibility(View.GONE);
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
        // Nulls lvInfomation and PullRefreshView, which the delayed tasks check for null before
        // touching them.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(View itemView, int adapterPosition) {
        Intent mIntent = new Intent();
        mIntent.setClass(getActivity(), InfomationDetailsWebActivity.class);
        // adapterPosition indexes mDatas.getList() directly and must be below its size; the id is
        // turned into text by concatenation.
        String infoId =mDatas.getList().get(adapterPosition).getId()+"";
        mIntent.putExtra("infoId",infoId);
        String url =mDatas.getList().get(adapterPosition).getH5url();
        mIntent.putExtra("url",url);
        getActivity().startActivity(mIntent);
    }
}
