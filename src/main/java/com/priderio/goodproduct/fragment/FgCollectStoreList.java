/*
 * Shows the user's collected stores as a paged list in a swipe-menu RecyclerView. Tapping a row
 * opens that store, and the right-side swipe menu asks for confirmation before deleting it.
 * initData creates the presenter, setListener wires the list, and doBusiness requests page 1.
 * getData needs both lvInfomation and mPresenter to be set. Replies come back through MVPSuccess:
 * type 0 appends a page to mDatas and type 1 removes one row by position. Click, menu and delete
 * all index mDatas by adapter position, so the list and the adapter must stay in step.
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
import com.priderio.goodproduct.acitivity.ShopIndexActivity;
import com.priderio.goodproduct.adapter.MyCollectStoreAdapter;
import com.priderio.goodproduct.bean.CollectStoreBean;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.impl.ShopPresenter;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.Tools;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FgCollectStoreList extends BaseFragment implements
        SwipeItemClickListener, View.OnClickListener, MvpCommonActivityView {
    /**
     * Used in onDestroyView to null the bound views, which is why the delayed runnables check for
     * null.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView lvInfomation;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout PullRefreshView;
    /**
     * Holds the most recent page reply; only its list is read.
     */
    private CollectStoreBean mCollectStoreBean;
    private static final String TAG = "FGCOLLECTSTORELIST";
    View baseView;
    private ShopPresenter mPresenter;
    /**
     * Rows gathered across pages; an index here equals the row's adapter position.
     */
    private List<CollectStoreBean.ListBean> mDatas = new ArrayList<>();
    private MyCollectStoreAdapter mAdapter;
    /**
     * 1-based number of the next page to request; doBusiness resets it to 1 and each type-0 reply
     * adds one, so after page 1 loads it is 2.
     */
    private int showPage = 1;
    /**
     * Rows asked for per request.
     */
    private int page_size = 10;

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
        unbinder = ButterKnife.bind(this, baseView);  //返回解绑器
        return baseView;
    }

    @Override
    public void initData() {
        // The presenter reports back to this fragment through MVPSuccess and MVPFail.
        mPresenter = new ShopPresenter(this);
        mPresenter.attach(getActivity());
    }

    @Override
    public void setListener(Context context) {
        lvInfomation.addItemDecoration(createItemDecoration());
        lvInfomation.setSwipeItemClickListener(this);
        lvInfomation.setLayoutManager(createLayoutManagerLine());
        //刷新监听。
        PullRefreshView.setOnRefreshListener(mRefreshListener);
        lvInfomation.setLoadMoreListener(mLoadMoreListener);
        // Marks the list as not empty and as having more to load, so the end-of-list listener can
        // fire.
        lvInfomation.loadMoreFinish(false, true);
        // 添加侧滑菜单。
        lvInfomation.setSwipeMenuCreator(mSwipeMenuCreator);
        // 菜单点击监听。
        lvInfomation.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mAdapter = new MyCollectStoreAdapter(getActivity());
        lvInfomation.setAdapter(mAdapter);
    }

    @Override
    public void doBusiness() {
        // Starting again at page 1 also makes getData scroll the list to the top.
        showPage = 1;
        getData();
    }

    private void getData() {
        // Only the first page scrolls to the top, so appending later pages does not move the
        // user's place.
        if (showPage == 1) {
            lvInfomation.smoothScrollToPosition(0);
        }
        mPresenter.getCollectListStore(getActivity(), showPage, page_size);
    }

    /**
     * Hides the whole pull-to-refresh container.
     */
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
        // Nulls lvInfomation and PullRefreshView, which the delayed runnables may still reach.
        unbinder.unbind();
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public void onItemClick(View itemView, int position) {
        Intent mIntent = new Intent();
        mIntent.setClass(getActivity(), ShopIndexActivity.class);
        // The store id goes to ShopIndexActivity as a string extra "pId".
        mIntent.putExtra("pId",""+ mDatas.get(position).getStore_id());
        getActivity().startActivity(mIntent);
    }

    /**
     * Only stops the spinner after 1000 ms; no data is requested here.
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // 模拟下拉刷新，1 秒后结束刷新状态（视图已销毁则不再处理）
            lvInfomation.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (PullRefreshView == null) return;
                    PullRefreshView.setRefreshing(false);
                }
            }, 1000);
        }
    };

    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Waits 1000 ms before requesting the page that showPage points to, then lets the
            // list end load more again.
            lvInfomation.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The view may have been unbound during the 1000 ms wait.
                    if (lvInfomation == null) return;
                    // showPage 已在加载成功后指向下一页
                    getData();
                    // Re-arms load-more with the same flags as setListener.
                    lvInfomation.loadMoreFinish(false, true);
                }
            }, 1000);
        }
    };

    /**
     * 菜单点击监听。
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();
            // 左侧还是右侧菜单：
            int direction = menuBridge.getDirection();
            // 菜单在Item中的Adapter位置：
            int adapterPosition = menuBridge.getAdapterPosition();
            // 菜单在Item中的Position：
            int menuPosition = menuBridge.getPosition();
            // Only the right-side menu acts: type 2 picks the delete wording, and the position is
            // passed along so the row can be removed once the delete succeeds.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                showCancelDialogs(getActivity(), 2, mDatas.get(adapterPosition).getStore_id(), adapterPosition);
            }
        }
    };

    @Override
    public void MVPSuccess(int type, Object data) {
        // Calls data.toString(), so data must not be null here.
        MyLog.i(TAG, "type-" + type + "data=" + data.toString());
        if (type == 0) {
            // Advances before the empty check, so an empty reply still moves on; if page 3 comes
            // back empty, showPage becomes 4.
            showPage += 1;
            mCollectStoreBean = (CollectStoreBean) data;
            // An empty page shows a toast and leaves the list as it was.
            if (mCollectStoreBean.getList().size() == 0) {
                Tools.showToast(getActivity(), "暂无数据");
                return;
            }
            //返回多条数据。
            mDatas.addAll(mCollectStoreBean.getList());
            mAdapter.notifyDataSetChanged(mDatas);
        } else if (type == 1) {
            // Unboxes data to an int so that remove(int) removes by index rather than by object.
            int adapterPosition = (int) data;
            mDatas.remove(adapterPosition);
            mAdapter.notifyDataSetChanged(mDatas);
        }

    }

    @Override
    public void MVPFail(String strMsg) {

    }

    /**
     * Builds and shows a confirm dialog whose icon and text depend on type: 1 is the cancel-order
     * wording, 2 the delete wording, and anything else the not-saved wording. Confirm always asks
     * the presenter to delete StoreId.
     */
    public void showCancelDialogs(final Context mContext, int type, int StoreId, int position) {
        final Dialog dialog = new Dialog(mContext, R.style.MyDialog);
        // A new dialog is never showing yet, so this always shows it; the content view is set
        // after showing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        View logoutView = LayoutInflater.from(mContext).inflate(R.layout.dialog_logout, null);

        dialog.setContentView(logoutView);

        TextView btnExitLoginCancel = (TextView) logoutView.findViewById(R.id.btnExitLoginCancel);
        TextView btnExitLoginSure = (TextView) logoutView.findViewById(R.id.btnExitLoginSure);

        btnExitLoginCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
            }
        });

        btnExitLoginSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // position goes to the presenter, and this fragment removes the row at that index
                // on a type-1 success.
                mPresenter.StoreIndexCollectDel(getActivity(), "" + StoreId, position);


            }
        });
        ImageView ivExitLogin = (ImageView) logoutView.findViewById(R.id.ivExitLogin);
        TextView tvUpdateContext = (TextView) logoutView.findViewById(R.id.tv_update_app_context);
        if (type == 1) {
            ivExitLogin.setImageResource(R.drawable.ic_my_quit_nor);
            tvUpdateContext.setText(mContext.getString(R.string.cancel_order));
        } else if (type == 2) {
            ivExitLogin.setImageResource(R.drawable.dialog_del);
            tvUpdateContext.setText(mContext.getString(R.string.delete_produce));
        } else {
            ivExitLogin.setImageResource(R.drawable.dialog_save);
            tvUpdateContext.setText(mContext.getString(R.string.no_save));
        }
    }
}
