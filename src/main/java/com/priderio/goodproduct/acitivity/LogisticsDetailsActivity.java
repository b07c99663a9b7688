/*
 * Lists the shipment tracking steps for an order. The adapter and list are set up during creation,
 * the request goes out in doBusiness with the order id, and MVPSuccess hands the returned list to
 * the adapter.
 */
package com.priderio.goodproduct.acitivity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.adapter.MyShipDetailsAdapter;
import com.priderio.goodproduct.bean.ShipDetailsBean;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.impl.OrderPresenter;
import com.priderio.goodproduct.view.TitleBarView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * 物流详情：extra "pId" 订单id，列出 order/shipDetail 的物流轨迹。
 */
public class LogisticsDetailsActivity extends BaseActivity implements MvpCommonActivityView {
    private MyShipDetailsAdapter mAdapter;
    private OrderPresenter mOrderPresenter;

    @Override
    public int getChildView() {
        return R.layout.activity_logistics_details;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initData(Context mContext) {
        ((TitleBarView) findViewById(R.id.title_bar)).setTitleText("物流详情");
        // The adapter is attached before the request is sent, so a result that arrives has a list
        // to go into.
        mAdapter = new MyShipDetailsAdapter(context);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // A single-column vertical list with coloured dividers from BaseActivity.
        recyclerView.setLayoutManager(createLayoutManagerLine(context));
        recyclerView.addItemDecoration(createItemDecoration(context));
        recyclerView.setAdapter(mAdapter);
        mOrderPresenter = new OrderPresenter(context, this);
        mOrderPresenter.attach(context);
    }

    @Override
    public void setListener(Context mContext) {

    }

    @Override
    public void doBusiness(Context mContext) {
        HashMap<String, Object> params = new HashMap<>();
        // Sent under the key id; a missing pId extra becomes 0.
        params.put("id", getIntent().getIntExtra("pId", 0));
        mOrderPresenter.orderShipdetail(context, params);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void MVPSuccess(int type, Object data) {
        // Assumes the result is a ShipDetailsBean, and the type code is ignored.
        mAdapter.notifyDataSetChanged(((ShipDetailsBean) data).getList());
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
