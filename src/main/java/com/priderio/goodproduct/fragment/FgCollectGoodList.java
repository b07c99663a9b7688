/*
 * Lists the user's favourited goods in a swipe recycler view, loading pages of ten through
 * GoodPresenter. initData creates the presenter, setListener configures the list, refresh,
 * load-more, swipe menu and adapter, and doBusiness requests page 1. Tapping a row opens
 * GoodDetailsActivity for that item. Swiping a row shows a right-hand menu whose button opens a
 * confirm dialog that sends GoodCollectDel. MVPSuccess treats type 0 data as a page of rows to
 * append and type 1 data as the index of a row to remove, so mDatas and the adapter stay in step.
 */
package com.priderio.goodproduct.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.acitivity.GoodDetailsActivity;
import com.priderio.goodproduct.adapter.MyCollectGoodAdapter;
import com.priderio.goodproduct.bean.CollectGoodBean;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.impl.GoodPresenter;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.Tools;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的商品
 */
public class FgCollectGoodList extends BaseFragment implements SwipeItemClickListener, View.OnClickListener, MvpCommonActivityView {

    private static final String TAG = "FGCOLLECTGOODLIST";
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView lvInfomation;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout PullRefreshView;
    View baseView;
    Unbinder unbinder;
    private MyCollectGoodAdapter mAdapter;
    private List<CollectGoodBean.ListBean> mDatas = new ArrayList<>();
    /**
     * showPage is 1-based; doBusiness sets it to 1 and each load-more adds one. page_size is sent
     * with every request.
     */
    private int showPage = 1;
    private int page_size = 10;
    GoodPresenter mPresenter;
    private CollectGoodBean mCollectGoodBean;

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
        baseView = inflater.inflate(R.layout.fragment_infomation_commons, container, false);
        unbinder = ButterKnife.bind(this, baseView);
        return baseView;
    }

    @Override
    public void initData() {
        mPresenter = new GoodPresenter(this);
        mPresenter.attach(getActivity());
    }

    @Override
    public void setListener(Context context) {
        lvInfomation.addItemDecoration(createItemDecoration());
        lvInfomation.setSwipeItemClickListener(this);
        lvInfomation.setLayoutManager(createLayoutManagerLine());
        PullRefreshView.setOnRefreshListener(mRefreshListener);
        lvInfomation.setLoadMoreListener(mLoadMoreListener);
        lvInfomation.loadMoreFinish(false, true);
        // The swipe menu creator and its click listener are set together; mMenuItemClickListener
        // reads mDatas by adapter position.
        lvInfomation.setSwipeMenuCreator(mSwipeMenuCreator);
        lvInfomation.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mAdapter = new MyCollectGoodAdapter(getActivity());
        lvInfomation.setAdapter(mAdapter);
    }

    @Override
    public void widgetClick(View v) {

    }


    @Override
    public void doBusiness() {
        // Always starts from page 1; getData then scrolls to the top before requesting.
        showPage = 1;
        getData();
    }


    private void getData() {
        // Only a first-page request scrolls the list to the top, so load-more pages keep the
        // current scroll position.
        if (showPage == 1) {
            lvInfomation.smoothScrollToPosition(0);
        }
        mPresenter.getCollectList(getActivity(), showPage, page_size);
    }

    public void noMoreDate() {
        PullRefreshView.setVisibility(View.GONE);
    }

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // Refresh only stops the spinner after 1s (unless the view is gone); it does not fetch
            // data again.
            lvInfomation.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed run may fire after onDestroyView has unbound the views, which
                    // leaves this field null.
                    if (PullRefreshView == null) return;
                    PullRefreshView.setRefreshing(false);
                }
            }, 1000);
        }
    };

    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {

        @Override
        public void onLoadMore() {
            // Each load-more fetches the next page after 1s; showPage goes up whether or not the
            // last page had data, and the list end can load more again.
            lvInfomation.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Same guard as the refresh: unbind nulls lvInfomation, and this runs a second
                    // later.
                    if (lvInfomation == null) return;
                    showPage++;
                    getData();
                    // Called right after the request is sent, always reporting a non-empty page
                    // with more to come, so the footer stays armed even when a page returns no
                    // rows.
                    lvInfomation.loadMoreFinish(false, true);
                }
            }, 1000);
        }
    };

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
        unbinder.unbind();
    }


    @Override
    public void onItemClick(View itemView, int position) {//条目点击
        // position indexes mDatas directly, so the adapter must show mDatas in the same order;
        // goods_id is turned into a String with "" + before it goes out as gId.
        Intent intent = new Intent();
        intent.setClass(getActivity(), GoodDetailsActivity.class);
        intent.putExtra("gId", "" + mDatas.get(position).getGoods_id());
        getActivity().startActivity(intent);
    }

    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed first so the row slides back before the dialog opens; only the
            // adapter position is used to find the row.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            menuBridge.getPosition();
            // menu on the right side of the item
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                // type 2 gives the dialog its delete icon and text; the goods id and row index are
                // carried through to the delete request on confirm.
                showCancelDialogs(getActivity(), 2, mDatas.get(adapterPosition).getGoods_id() + "", adapterPosition);
            }
        }
    };

    @Override
    public void MVPSuccess(int type, Object data) {
        MyLog.i(TAG, "type-" + type + "data=" + data.toString());
        // type 0 is a page of favourites and type 1 is the index of a removed row; any other type
        // only logs.
        if (type == 0) {
            mCollectGoodBean = (CollectGoodBean) data;
            // An empty page only toasts; e.g. asking for page 3 when only 2 exist shows the toast
            // and leaves mDatas as is.
            if (mCollectGoodBean.getList().size() == 0) {
                Tools.showToast(getActivity(), "暂无数据");
                return;
            } else {
                mDatas.addAll(mCollectGoodBean.getList());
                mAdapter.notifyDataSetChanged(mDatas);
            }
        } else if (type == 1) {
            // The cast unboxes, so data must be an Integer, and remove(int) drops by index, not by
            // value: e.g. data 2 removes the third row.
            int position = (int) data;
            mDatas.remove(position);
            mAdapter.notifyDataSetChanged(mDatas);
        }
    }


    @Override
    public void MVPFail(String err) {

    }

    /**
     * Confirmation dialog. type 1 is cancel order, 2 is delete item, anything else is "no save".
     * Confirm always calls GoodCollectDel with goodsId and pos, whatever the type.
     */
    public void showCancelDialogs(Context context, int type, String goodsId, int pos) {
        // A new Dialog is not yet showing, so show always runs here, before the content view is
        // set.
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        View customView = LayoutInflater.from(context).inflate(R.layout.dialog_logout, null);
        dialog.setContentView(customView);

        TextView btnCancel = customView.findViewById(R.id.btnExitLoginCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons cancel the dialog first; only the confirm button then sends the
                // delete.
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // 取消
            }
        });
        TextView btnSure = customView.findViewById(R.id.btnExitLoginSure);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }

                mPresenter.GoodCollectDel(getActivity(), goodsId, pos);
            }
        });
        ImageView ivExitLogin = customView.findViewById(R.id.ivExitLogin);
        TextView tvUpdateContext = customView.findViewById(R.id.tv_update_app_context);

        // Only the icon and message text depend on type; both buttons act the same for every type.
        if (type == 1) {
            ivExitLogin.setImageResource(R.drawable.ic_my_quit_nor);
            tvUpdateContext.setText(context.getString(R.string.cancel_order));
        } else if (type == 2) {
            ivExitLogin.setImageResource(R.drawable.dialog_del);
            tvUpdateContext.setText(context.getString(R.string.delete_produce));
        } else {
            ivExitLogin.setImageResource(R.drawable.dialog_save);
            tvUpdateContext.setText(context.getString(R.string.no_save));
        }
    }
}
