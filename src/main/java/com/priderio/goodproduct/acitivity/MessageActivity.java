/*
 * Paged message list with swipe-to-delete. doBusiness asks for page 1, each scroll to the end
 * raises page and asks for the next page, and every result is appended to mDataList, which the
 * adapter is refreshed with. A delete sends the row's id and its position, and on success
 * MVPSuccess removes that position from mDataList. Both kinds of request answer through MVPSuccess
 * and are told apart by the code.
 */
package com.priderio.goodproduct.acitivity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.adapter.MessageBean;
import com.priderio.goodproduct.adapter.MyMessageAdapter;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.impl.MessagePresenter;
import com.priderio.goodproduct.util.ApiTool;
import com.priderio.goodproduct.view.TitleBarView;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 一类消息的列表：extra "type"（1通知消息，其他为订单消息）；滑到底加载下一页，右滑菜单删除。
 */
public class MessageActivity extends BaseActivity implements MvpCommonActivityView {
    private SwipeMenuRecyclerView mRecyclerView;
    private MyMessageAdapter mAdapter;
    private MessagePresenter mPresenter;
    /**
     * Grows with each page; row positions in the list are indexes into it.
     */
    private List<MessageBean.ListBean> mDataList = new ArrayList<>();
    private int type;
    /**
     * The 1-based page number sent with every request.
     */
    private int page = 1;

    @Override
    public int getChildView() {
        return R.layout.activity_message;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initData(Context mContext) {
        type = getIntent().getIntExtra("type", 0);
        ((TitleBarView) findViewById(R.id.title_bar)).setTitleText(type == 1 ? "通知消息" : "订单消息");
        mRecyclerView = findViewById(R.id.recycler_view);
        mPresenter = new MessagePresenter(this);
        mPresenter.attach(context);
    }

    @Override
    public void setListener(Context mContext) {
        mAdapter = new MyMessageAdapter(context);
        mRecyclerView.setLayoutManager(createLayoutManagerLine(context));
        mRecyclerView.addItemDecoration(createItemDecoration(context));
        mRecyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                // The 70dp width is converted to pixels, so on a density-3 screen it is 210 px.
                swipeRightMenu.addMenuItem(new SwipeMenuItem(context).setBackgroundColor(Color.RED).setText("删除")
                        .setTextColor(Color.WHITE).setWidth((int) (70 * getResources().getDisplayMetrics().density))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });
        mRecyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // Closed before the request so the menu does not stay open while waiting.
                menuBridge.closeMenu();
                // The position goes along with the request so the success callback knows which row
                // to remove.
                int position = menuBridge.getAdapterPosition();
                HashMap<String, Object> params = new HashMap<>();
                params.put("id", mDataList.get(position).getId());
                mPresenter.message_del(context, params, position);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request, so the next getData sends the new page number.
                page++;
                getData();
            }
        });
        // The arguments are (data empty, has more), so false and true let load-more fire before
        // any page has arrived.
        mRecyclerView.loadMoreFinish(false, true);
    }

    @Override
    public void doBusiness(Context mContext) {
        getData();
    }

    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("page", page);
        params.put("page_size", ApiTool.page_size);
        mPresenter.message_lists(context, params);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void MVPSuccess(int code, Object data) {
        if (code == 0) {
            List<MessageBean.ListBean> list = ((MessageBean) data).getList();
            mDataList.addAll(list);
            // With a page_size of 10, a page of 10 rows keeps load-more on and a page of 4 stops
            // it; an empty page is reported as empty.
            mRecyclerView.loadMoreFinish(list.size() == 0, list.size() >= ApiTool.page_size);
        } else {//删除成功
            // The cast to int unboxes the position, so remove(int) deletes by index instead of
            // looking for an equal object.
            mDataList.remove((int) data);
        }
        // Called for both outcomes with the whole list.
        mAdapter.notifyDataSetChanged(mDataList);
    }

    @Override
    public void MVPFail(String msg) {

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
