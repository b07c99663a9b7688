/*
 * Shows one after-sale record. The presenter is created during creation and the request goes out
 * once the hooks reach doBusiness. The result comes back through MVPSuccess, which fills four text
 * views.
 */
package com.priderio.goodproduct.acitivity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.bean.CustomerDetails;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.impl.OrderPresenter;
import com.priderio.goodproduct.view.TitleBarView;
import com.umeng.analytics.MobclickAgent;

/**
 * 售后详情：extra "pId" 售后单id，显示 order/tkOrderDetail 的状态、商品、价格和退款原因。
 */
public class CustomerDetailsActivity extends BaseActivity implements MvpCommonActivityView {
    private OrderPresenter mOrderPresenter;

    @Override
    public int getChildView() {
        return R.layout.activity_customer_details;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initData(Context mContext) {
        ((TitleBarView) findViewById(R.id.title_bar)).setTitleText("售后详情");
        // The presenter reports back to this activity through the MvpCommonActivityView callbacks.
        mOrderPresenter = new OrderPresenter(context, this);
        mOrderPresenter.attach(context);
    }

    @Override
    public void setListener(Context mContext) {

    }

    @Override
    public void doBusiness(Context mContext) {
        // A missing pId extra is sent as 0.
        mOrderPresenter.order_tkorderdetail(context, getIntent().getIntExtra("pId", 0));
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void MVPSuccess(int type, Object data) {
        // The data is cast without a check, so anything other than CustomerDetails throws
        // ClassCastException. The type code is not used.
        CustomerDetails details = (CustomerDetails) data;
        ((TextView) findViewById(R.id.tvCustomerDetailsStatus)).setText(details.getStatus_text());
        ((TextView) findViewById(R.id.tvCustomerDetailsGoods)).setText(details.getGoods_name());
        ((TextView) findViewById(R.id.tvCustomerDetailsMoney)).setText("商品价格：¥" + details.getGoods_price());
        ((TextView) findViewById(R.id.tvCustomerDetailsReason)).setText("退款原因：" + details.getReason());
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
