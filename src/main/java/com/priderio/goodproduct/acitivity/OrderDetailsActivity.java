/*
 * Shows one order fetched by id, with the actions that the order's flags enable. initData reads
 * pId from the intent and builds the OrderPresenter, setListener wires an OrderDetailsAdapter and
 * the action buttons, and doBusiness then asks the presenter for the details. For type 0,
 * MVPSuccess replaces mOrderDetailsBean, refreshes the goods list and labels, and shows or hides
 * each action from the bean's is_* flags. Cancel and delete open a confirm dialog that forwards
 * the map and position to the presenter. Pay, comment, logistics and goods taps start other
 * activities with pId or a goods id.
 */
package com.priderio.goodproduct.acitivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.adapter.OrderDetailsAdapter;
import com.priderio.goodproduct.adapter.OrderDetailsBean;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.impl.OrderPresenter;
import com.priderio.goodproduct.util.ActivityTool;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.Tools;
import com.priderio.goodproduct.view.TitleBarView;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;

public class OrderDetailsActivity extends BaseActivity implements MvpCommonActivityView, View.OnClickListener, SwipeItemClickListener {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.ll_phone_call)
    LinearLayout llPhoneCall;
    private String TAG = "OrderDetailsActivity";
    /**
     * Order id from the "pId" extra, or 0 when the extra is missing. It goes into every action map
     * as "id" and is passed on to the pay, comment and logistics screens.
     */
    private int pId = 0;
    @BindView(R.id.tvOrderDetailsStore)
    TextView tvOrderDetailsStore;
    @BindView(R.id.tvOrderDetailsType)
    TextView tvOrderDetailsType;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.tvOrderDetailsId)
    TextView tvOrderDetailsId;

    @BindView(R.id.mustPayPrice)
    TextView mustPayPrice;
    @BindView(R.id.TvAddressName)
    TextView TvAddressName;
    @BindView(R.id.TvAddressPhone)
    TextView TvAddressPhone;
    @BindView(R.id.TvAddressDetails)
    TextView TvAddressDetails;
    @BindView(R.id.tvShippingPrice)
    TextView tvShippingPrice;
    @BindView(R.id.tvOrderDetailsTime)
    TextView tvOrderDetailsTime;
    @BindView(R.id.tvOrderItemPay)
    TextView tvOrderItemPay;
    @BindView(R.id.tvOrderItemCancel)
    TextView tvOrderItemCancel;
    @BindView(R.id.tvOrderItemDelete)
    TextView tvOrderItemDelete;
    @BindView(R.id.tvOrderItemLogistics)
    TextView tvOrderItemLogistics;
    @BindView(R.id.tvOrderItemComment)
    TextView tvOrderItemComment;
    @BindView(R.id.tvOrderItemSureGetGoods)
    TextView tvOrderItemSureGetGoods;
    @BindView(R.id.tvOrderDetailsSendTime)
    TextView tvOrderDetailsSendTime;
    @BindView(R.id.tvOrderDetailsShippingDetails)
    TextView tvOrderDetailsShippingDetails;
    @BindView(R.id.tvOrderDetailsShippingDetailsTime)
    TextView tvOrderDetailsShippingDetailsTime;
    @BindView(R.id.tvOrderDetailsPayType)
    TextView tvOrderDetailsPayType;
    @BindView(R.id.ivOrderDetailsType)
    ImageView ivOrderDetailsType;

    OrderPresenter mOrderPresenter;
    OrderDetailsAdapter mOrderListChildAdapter;
    /**
     * Starts as an empty bean, so setListener can hand its goods to the adapter and the pay case
     * can read a price before order_details answers.
     */
    OrderDetailsBean mOrderDetailsBean = new OrderDetailsBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initData(Context context) {
        pId = getIntent().getIntExtra("pId", 0);
        titleBar.setTitleText("订单详情");
        // The presenter gets both this.context and this activity as its view. It is attached once
        // here, and doBusiness relies on it already existing.
        mOrderPresenter = new OrderPresenter(this.context, this);
        mOrderPresenter.attach(this.context);

    }


    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void setListener(Context context) {
        recyclerView.setSwipeItemClickListener(this);
        mOrderListChildAdapter = new OrderDetailsAdapter(this.context);
        recyclerView.setAdapter(mOrderListChildAdapter);
        // The adapter and layout manager are installed once. Later updates only pass a new goods
        // list to notifyDataSetChanged.
        recyclerView.setLayoutManager(createLayoutManagerLine(this.context));

        mOrderListChildAdapter.notifyDataSetChanged(mOrderDetailsBean.getGoods());

        tvOrderItemPay.setOnClickListener(this);
        tvOrderItemCancel.setOnClickListener(this);
        tvOrderItemDelete.setOnClickListener(this);
        tvOrderItemComment.setOnClickListener(this);
        tvOrderItemLogistics.setOnClickListener(this);
        tvOrderItemSureGetGoods.setOnClickListener(this);

    }

    @Override
    public void widgetClick(View view) {
        // A new map holding only "id" = pId is built on every click. Only the cancel, delete and
        // confirm-receipt cases use it.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", pId);
        switch (view.getId()) {
            case R.id.tvOrderItemPay:
                MyLog.i(TAG, " //订单生成成功");
                // orderId is sent as a string (pId 42 becomes "42"), and allPrice is the amount
                // from the last loaded bean. This screen then closes, so going back from payment
                // skips it.
                startActivity(new Intent(context, OrderPayActivity.class)
                        .putExtra("orderId", pId + "")
                        .putExtra("allPrice", mOrderDetailsBean.getOrder_amount())
                );
                finish();
                break;
            case R.id.tvOrderItemCancel:
                // logoutId only picks the icon and text: 1 asks to cancel the order, 2 to delete
                // it. Position 0 goes to the presenter unchanged.
                showCancelDialogs(context, 1, map, 0);
                break;
            case R.id.tvOrderItemDelete:
                showDeleteDialogs(context, 2, map, 0);
                break;
            case R.id.tvOrderItemComment:
                context.startActivity(new Intent(context, CommentActivity.class)
                        .putExtra("id", pId));
                break;
            case R.id.tvOrderItemLogistics:
                context.startActivity(new Intent(context, LogisticsDetailsActivity.class).putExtra("pId", pId));
                break;
            case R.id.tvOrderItemSureGetGoods:
                MyLog.i(TAG, " //params=" + map.toString());
                // Confirming receipt calls getorder_conf directly, with no confirm dialog.
                mOrderPresenter.getorder_conf(context, map);
                break;
        }
    }

    @Override
    public void doBusiness(Context context) {
        // Starts the details request; the bean arrives later as MVPSuccess type 0.
        mOrderPresenter.order_details(this.context, pId);
    }

    @Override
    public void MVPSuccess(int type, Object object) {
        // Type 0 carries the OrderDetailsBean. Type 11 carries the Alipay order string and starts
        // alipay. Type 12 opens the order list. Any other type closes this screen.
        if (type == 0) {
            // The bean and the adapter list are swapped together, so positions in onItemClick
            // match the goods on screen.
            mOrderDetailsBean = (OrderDetailsBean) object;
            mOrderListChildAdapter.notifyDataSetChanged(mOrderDetailsBean.getGoods());
            MyLog.i(TAG, "mOrderDetailsBean=" + mOrderDetailsBean.toString());
            tvOrderDetailsStore.setText("" + mOrderDetailsBean.getStore_name());
            switchType(tvOrderDetailsType, mOrderDetailsBean.getStatus());
            tvOrderDetailsId.setText("订单编号：" + mOrderDetailsBean.getOrder_sn());

            // An empty pay name hides the payment-method row; any other value is shown after the
            // label.
            if (!mOrderDetailsBean.getPay_name().equals("")) {
                tvOrderDetailsPayType.setVisibility(View.VISIBLE);
                tvOrderDetailsPayType.setText("支付方式" + mOrderDetailsBean.getPay_name());
            } else {
                tvOrderDetailsPayType.setVisibility(View.GONE);
            }
            mustPayPrice.setText("" + mOrderDetailsBean.getOrder_amount());
            TvAddressName.setText("收货人：" + mOrderDetailsBean.getRealname());
            TvAddressPhone.setText("" + mOrderDetailsBean.getMobile());
            // The five address parts are joined with no separator, so province, city, area, street
            // and address run together as one string.
            TvAddressDetails.setText("收货地址：" + mOrderDetailsBean.getProvince()
                    + mOrderDetailsBean.getCity() + mOrderDetailsBean.getArea()
                    + mOrderDetailsBean.getStreet() + mOrderDetailsBean.getAddress());
            tvShippingPrice.setText("￥" + mOrderDetailsBean.getShipping_fee());
            // The time values are turned into strings with "" + before Tools.dateToStampTime
            // formats them.
            tvOrderDetailsTime.setText("创建时间：" + Tools.dateToStampTime("" + mOrderDetailsBean.getAdd_time()));

            tvOrderDetailsShippingDetailsTime.setText(Tools.dateToStampTime("" + mOrderDetailsBean.getShipping_time()));
            // Each action button follows one flag. 1 shows it and any other value, such as 0,
            // hides it; the same check repeats for pay, cancel, delete, logistics, comment and
            // confirm receipt.
            if (mOrderDetailsBean.getIs_fk() == 1) {
                tvOrderItemPay.setVisibility(View.VISIBLE);
            } else {
                tvOrderItemPay.setVisibility(View.GONE);
            }

            if (mOrderDetailsBean.getIs_qx() == 1) {
                tvOrderItemCancel.setVisibility(View.VISIBLE);
            } else {
                tvOrderItemCancel.setVisibility(View.GONE);
            }

            if (mOrderDetailsBean.getIs_del() == 1) {
                tvOrderItemDelete.setVisibility(View.VISIBLE);
            } else {
                tvOrderItemDelete.setVisibility(View.GONE);
            }


            if (mOrderDetailsBean.getIs_wl() == 1) {
                tvOrderItemLogistics.setVisibility(View.VISIBLE);
            } else {
                tvOrderItemLogistics.setVisibility(View.GONE);
            }

            if (mOrderDetailsBean.getIs_pj() == 1) {
                tvOrderItemComment.setVisibility(View.VISIBLE);
            } else {
                tvOrderItemComment.setVisibility(View.GONE);
            }

            //是否确认收货(1 显示 0隐藏)
            if (mOrderDetailsBean.getIs_sh() == 1) {
                tvOrderItemSureGetGoods.setVisibility(View.VISIBLE);
            } else {
                tvOrderItemSureGetGoods.setVisibility(View.GONE);
            }


        } else if (type == 11) {
            mOrderPresenter.alipay(context, (String) object);
        } else if (type == 12) {
            ActivityTool.toActivityOrderList(context, 0);
        } else {
            finish();
        }
    }

    @Override
    public void MVPFail(String msg) {

    }

    /**
     * Status 1 and 2 hide the shipping block, 3 and 4 show it with the ship time,
     * and 5 hides it but still sets the ship-time text. Any other status leaves the label and
     * visibility unchanged.
     */
    private void switchType(TextView textView, int type) {

        switch (type) {
            case 1:
                textView.setText("等待付款");
                tvOrderDetailsShippingDetails.setVisibility(View.GONE);
                break;
            case 2:
                textView.setText("等待发货");
                tvOrderDetailsShippingDetails.setVisibility(View.GONE);
                break;
            case 3:
                textView.setText("卖家已发货");
                tvOrderDetailsShippingDetails.setVisibility(View.VISIBLE);
                // The ship time is read from mOrderDetailsBean, not from a parameter, so the bean
                // must be assigned before switchType runs, as MVPSuccess does.
                tvOrderDetailsSendTime.setText("发货时间：" + Tools.dateToStampTime("" + mOrderDetailsBean.getShipping_time()));
                break;
            case 4:
                textView.setText("交易成功");
                tvOrderDetailsShippingDetails.setVisibility(View.VISIBLE);
                tvOrderDetailsSendTime.setText("发货时间：" + Tools.dateToStampTime("" + mOrderDetailsBean.getShipping_time()));
                break;
            case 5:  //订单失效
                textView.setText("交易关闭");
                tvOrderDetailsShippingDetails.setVisibility(View.GONE);
                tvOrderDetailsSendTime.setText("发货时间：" + Tools.dateToStampTime("" + mOrderDetailsBean.getShipping_time()));
                break;
        }

    }

    @Override
    public int getChildView() {
        return R.layout.activity_order_details;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the call in onPause, so Umeng analytics records when this page starts and
        // stops being shown.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onItemClick(View itemView, int position) {// item单击操作。
        // position indexes the bean's goods list, the same list last given to the adapter. The
        // goods id is passed as a string extra "gId".
        MyLog.i(TAG, "=mDataList.get(0).getId()=" + mOrderDetailsBean.getGoods().get(position).getGoods_id());
        context.startActivity(new Intent(context, GoodDetailsActivity.class)
                .putExtra("gId", mOrderDetailsBean.getGoods().get(position).getGoods_id() + ""));

    }

    /**
     * Opens a confirm dialog built from dialog_logout. Its cancel button only closes it, and its
     * sure button closes it and then calls orderCancel. Any logoutId other than 1 or 2 shows the
     * save icon with the no_save text.
     */
    public void showCancelDialogs(Context mContext, int logoutId, HashMap<String, Object> map, int position) {
        final Dialog dialog = new Dialog(mContext, R.style.MyDialog);
        if (!dialog.isShowing())
            dialog.show();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_logout, null);
        dialog.setContentView(view);
        view.findViewById(R.id.btnExitLoginCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
            }
        });
        // The dialog is closed before the presenter call, so the request runs with the dialog
        // already gone.
        View.OnClickListener sureListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                mOrderPresenter.orderCancel(mContext, map, position);
            }
        };

        view.findViewById(R.id.btnExitLoginSure).setOnClickListener(sureListener);
        ImageView mIvExitLogin = view.findViewById(R.id.ivExitLogin);
        TextView tvContent = view.findViewById(R.id.tv_update_app_context);
        if (logoutId == 1) {
            mIvExitLogin.setImageResource(R.drawable.ic_my_quit_nor);
            tvContent.setText(mContext.getString(R.string.cancel_order));
        } else if (logoutId == 2) {
            mIvExitLogin.setImageResource(R.drawable.dialog_del);
            tvContent.setText(mContext.getString(R.string.delete_produce));
        } else {
            mIvExitLogin.setImageResource(R.drawable.dialog_save);
            tvContent.setText(mContext.getString(R.string.no_save));
        }
    }

    /**
     * Builds the same dialog as showCancelDialogs, except that the sure button calls orderDel and
     * logoutId 2 shows the delete_order text instead of delete_produce.
     */
    public void showDeleteDialogs(Context mContext, int logoutId, HashMap<String, Object> map, int position) {
        final Dialog dialog = new Dialog(mContext, R.style.MyDialog);
        if (!dialog.isShowing())
            dialog.show();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_logout, null);
        dialog.setContentView(view);
        view.findViewById(R.id.btnExitLoginCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
            }
        });
        View.OnClickListener sureListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // map and position are captured from this call's parameters, so each dialog acts
                // on exactly the order it was opened for.
                mOrderPresenter.orderDel(mContext, map, position);
            }
        };

        view.findViewById(R.id.btnExitLoginSure).setOnClickListener(sureListener);
        ImageView mIvExitLogin = view.findViewById(R.id.ivExitLogin);
        TextView tvContent = view.findViewById(R.id.tv_update_app_context);
        if (logoutId == 1) {
            mIvExitLogin.setImageResource(R.drawable.ic_my_quit_nor);
            tvContent.setText(mContext.getString(R.string.cancel_order));
        } else if (logoutId == 2) {
            mIvExitLogin.setImageResource(R.drawable.dialog_del);
            tvContent.setText(mContext.getString(R.string.delete_order));
        } else {
            mIvExitLogin.setImageResource(R.drawable.dialog_save);
            tvContent.setText(mContext.getString(R.string.no_save));
        }
    }

}
