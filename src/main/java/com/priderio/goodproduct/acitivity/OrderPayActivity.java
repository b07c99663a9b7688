/*
 * Lets the user pick WeChat Pay or Alipay for one order and start payment. initData reads the
 * order id and shows the amount, and widgetClick keeps the pick in isWeixin and swaps the two tick
 * images. The pay button asks the presenter for pay info for that order id. Only the Alipay path
 * comes back here, and its order string is passed on to the presenter's alipay call.
 */
package com.priderio.goodproduct.acitivity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.impl.OrderPresenter;
import com.priderio.goodproduct.view.TitleBarView;
import com.umeng.analytics.MobclickAgent;

/**
 * 订单支付：extras "orderId"、"allPrice"（都是字符串）。选微信或支付宝后付款；结果由微信回调
 * （WXPayEntryActivity）或 OrderPresenter 的支付宝结果转到订单列表。
 */
public class OrderPayActivity extends BaseActivity implements MvpCommonActivityView {
    @BindView(R.id.tv_pay_top_time)
    TextView tvPayTopTime;
    @BindView(R.id.tv_pay_top_sure)
    TextView tvPayTopSure;
    @BindView(R.id.iv_select_pay_weixin)
    ImageView ivSelectPayWeixin;
    @BindView(R.id.iv_select_pay_ali)
    ImageView ivSelectPayAli;
    @BindView(R.id.tv_pay_sure)
    TextView tvPaySure;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    OrderPresenter mOrderPresenter;
    /**
     * Read once in initData and null if the extra is missing; it is sent as-is with either pay
     * request.
     */
    private String orderId;
    /**
     * true 微信支付，false 支付宝
     */
    private boolean isWeixin = true;

    @Override
    public int getChildView() {
        return R.layout.activity_order_pay;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initData(Context mContext) {
        titleBar.setTitleText("订单支付");
        orderId = getIntent().getStringExtra("orderId");
        // The amount string is shown unchanged after the yuan sign; no number parsing happens
        // here.
        tvPayTopSure.setText("¥" + getIntent().getStringExtra("allPrice"));
        mOrderPresenter = new OrderPresenter(context, this);
        mOrderPresenter.attach(context);
    }

    @Override
    public void setListener(Context mContext) {
        // Both pay-method icons and the pay button share one handler, widgetClick.
        ivSelectPayWeixin.setOnClickListener(this);
        ivSelectPayAli.setOnClickListener(this);
        tvPaySure.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_select_pay_weixin:
            case R.id.iv_select_pay_ali:
                // Both icon ids share this case, and the tapped id decides the method. Tapping
                // Alipay gives false, which shows wxz on WeChat and xz on Alipay. Tapping the
                // current choice again changes nothing.
                isWeixin = v.getId() == R.id.iv_select_pay_weixin;
                ivSelectPayWeixin.setImageResource(isWeixin ? R.drawable.xz : R.drawable.wxz);
                ivSelectPayAli.setImageResource(isWeixin ? R.drawable.wxz : R.drawable.xz);
                break;
            case R.id.tv_pay_sure:
                if (isWeixin) {
                    // Uses the pick at tap time; if no icon was tapped, the default true sends the
                    // WeChat request.
                    mOrderPresenter.GetWeixinPayInfo(context, 1, orderId);
                } else {
                    mOrderPresenter.GetPayInfo(context, 2, orderId);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void MVPSuccess(int type, Object data) {
        // Any other result code is ignored here.
        if (type == 11) {//支付宝订单信息
            mOrderPresenter.alipay(context, (String) data);
        }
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
