/*
 * Confirms an order before it is placed, in one of two modes picked by the Buytype extra: buying
 * one item directly (1) or checking out cart groups (any other value). doBusiness asks the
 * presenter for confirmation data. MVPSuccess then fills the address, goods and shipping views
 * from the returned bean and computes the total. The submit button sends an order request, and
 * when that succeeds (type 10) the payment screen opens and this one closes. The presenter
 * callbacks, the address picker result and the shipping dialog all write to address_id, sfId,
 * allPrice and the two beans, and the submit click reads them.
 */
package com.priderio.goodproduct.acitivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.adapter.OrderListAdapter;
import com.priderio.goodproduct.bean.AddressListBean;
import com.priderio.goodproduct.bean.OrderCarGoodListBean;
import com.priderio.goodproduct.bean.SureOrderBean;
import com.priderio.goodproduct.dilaog.CommonDialog;
import com.priderio.goodproduct.dilaog.SelectSfTypeDialog;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.impl.OrderPresenter;
import com.priderio.goodproduct.util.ArithUtil;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.Tools;
import com.priderio.goodproduct.view.TitleBarView;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;
import java.util.List;

/**
 * Receives presenter results through MvpCommonActivityView; the int type passed to MVPSuccess
 * decides which bean or string the data argument holds.
 */
public class SureOrderActivity extends BaseActivity implements MvpCommonActivityView {


    /**
     * Held as a field so the anonymous listeners and presenter calls get the activity; initData
     * and setListener take a parameter of the same name, so they use this.context to reach it.
     */
    private Context context = this;
    private String TAG = "SureOrderActivity";

    OrderPresenter presenter;

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.elvShopList)
    SwipeMenuRecyclerView elvShopList;//订单列表详细
    @BindView(R.id.id_iv_logo)
    ImageView idIvLogo;
    @BindView(R.id.tv_items_child)
    TextView tvItemsChild;
    @BindView(R.id.tv_items_child_desc)
    TextView tvItemsChildDesc;
    @BindView(R.id.id_ll_normal)
    LinearLayout idLlNormal;
    @BindView(R.id.addAddressSureOrder)
    TextView addAddressSureOrder;
    @BindView(R.id.id_tv_discount_price)
    TextView idTvDiscountPrice;
    @BindView(R.id.id_tv_count_now)
    TextView idTvCountNow;
    @BindView(R.id.tvExpressType)
    TextView tvExpressType;
    @BindView(R.id.llExpressType)
    LinearLayout llExpressType;
    @BindView(R.id.llMustBuyGood)
    LinearLayout llMustBuyGood;

    @BindView(R.id.llOrderShipping)
    LinearLayout llOrderShipping;//运费

    @BindView(R.id.llOrderSingleMore)
    LinearLayout llOrderSingleMore;
    @BindView(R.id.tvSureOrderAllInfo)
    TextView tvSureOrderAllInfo;
    @BindView(R.id.tvAllPrice)
    TextView tvAllPrice;
    @BindView(R.id.tvOrderShipping)
    TextView tvOrderShipping;
    @BindView(R.id.etOrderNote)
    EditText etOrderNote;
    @BindView(R.id.TvAddressName)
    TextView TvAddressName;
    @BindView(R.id.TvAddressPhone)
    TextView TvAddressPhone;
    @BindView(R.id.TvAddressDetails)
    TextView TvAddressDetails;
    @BindView(R.id.rlSureOrderAddress)
    RelativeLayout rlSureOrderAddress;
    @BindView(R.id.tvSureOrderId)
    TextView tvSureOrderId;


    OrderListAdapter mOrderListAdapter;
    private OrderCarGoodListBean mOrderCarGoodListBean;//购物车订单列表对象
    private SureOrderBean mSureOrderBean;//立即下单对象

    /**
     * 运费模板对话框
     */
    private static Dialog specdialog;

    /**
     * Cart groups from the type 1 response; still null when initData first hands it to the
     * adapter, and replaced in MVPSuccess.
     */
    List<OrderCarGoodListBean.CartBean> childMapList_list;//接口返回的二级列表


    private String goods_id = "";
    private int num = 0;
    private int spec_id = 0;
    /**
     * 0 means no address is chosen, and the submit click refuses to send while it is 0.
     */
    private int address_id = 0;
    /**
     * Index into the buy-now shipping list, set from the dialog's position; 0 picks the first
     * option.
     */
    private int sfId = 0;
    /**
     * Order total; in cart mode it is rebuilt from the intent extra on every recompute, and it is
     * passed to the payment screen as a string.
     */
    private double allPrice = 0.00d;
    private int allNum = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getChildView() {
        return R.layout.activity_sure_order;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initData(Context context) {
        titleBar.setTitleText("确认订单");
        presenter = new OrderPresenter(this.context, this);
        presenter.attach(this);

        // The default here is 0, unlike the field's 1, so a missing extra takes the cart branch.
        mBuytype = getIntent().getIntExtra("Buytype", 0);

        if (mBuytype == 1) {//1为立即购买下单
            goods_id = getIntent().getStringExtra("goods_id");
            num = getIntent().getIntExtra("num", 0);
            spec_id = getIntent().getIntExtra("spec_id", 0);
        } else {//2为购物车下单
            ids = getIntent().getStringExtra("ids");
            // Goods subtotal supplied by the caller; allPrice() adds the shipping fees on top of
            // it.
            allPrice = getIntent().getDoubleExtra("allPrice", 0);

            mOrderListAdapter = new OrderListAdapter(this.context);
            elvShopList.setLayoutManager(createLayoutManagerLine(this.context));
            elvShopList.setAdapter(mOrderListAdapter);

            mOrderListAdapter.notifyDataSetChanged(childMapList_list);

            //回调接口，实现跟新商品信息的逻辑
            mOrderListAdapter.SetOnResultListener(new OrderListAdapter.OnResultListener() {
                @Override
                public boolean onResult(boolean isnull) {
                    // Recomputes the cart total only when the adapter reports true; the false it
                    // returns is not used here.
                    if (isnull) {
                        allPrice();
                    }
                    return false;
                }
            });
        }

    }

    @Override
    public void setListener(Context context) {
        // All four views share the activity as listener, and their clicks are sorted by id in
        // widgetClick.
        rlSureOrderAddress.setOnClickListener(this);
        llExpressType.setOnClickListener(this);
        addAddressSureOrder.setOnClickListener(this);
        tvSureOrderId.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.rlSureOrderAddress://收货地址
            case R.id.addAddressSureOrder:
                // Request code 5 is matched in onActivityResult, and isfromOrder=true goes with
                // the launch.
                startActivityForResult(new Intent(context, AddressManageActivity.class).putExtra("isfromOrder", true), 5);
                break;
            case R.id.llExpressType://运费模板
                SelectTypeSpecDialog(context);
                break;
            case R.id.tvSureOrderId:
                // Stops before any request or progress dialog when no address is set.
                if (address_id == 0) {
                    Tools.showToast(context, "收货地址不能为空");
                    return;
                }
                // The progress dialog opened here is closed by MVPSuccess or MVPFail.
                CommonDialog.openprogressDialog(context, "");
                if (mBuytype == 1) {//1为立即购买下单
                    MyLog.i(TAG, "mBuytype == 1");
                    String note = "" + etOrderNote.getText().toString();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("goods_id", goods_id);
                    params.put("num", num);
                    params.put("spec_id", spec_id);
                    params.put("address_id", address_id);
                    params.put("note", note);
                    // shipping_id is sent only when the confirmation listed shipping options,
                    // using the option at sfId.
                    if (mSureOrderBean.getShipping().size() > 0) {
                        params.put("shipping_id", mSureOrderBean.getShipping().get(sfId).getId());
                    }
                    MyLog.i(TAG, "params=" + params.toString());
                    presenter.order_goodsadd(context, params);
                } else {//2为购物车下单
                    MyLog.i(TAG, "mBuytype == 2");
                    //遍历所有订单
                    String orderData = "" + mOrderListAdapter.getAllOrderData();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("address_id", address_id);
                    params.put("jdata", orderData);
                    MyLog.i(TAG, "params=" + params.toString());
                    presenter.order_cartadd(context, params);
                }

                break;
        }
    }

    @Override
    public void doBusiness(Context context) {
        // Closes any open progress dialog, then asks for confirmation data: buy-now by goods_id,
        // num and spec_id, cart by the ids string.
        CommonDialog.closeProgressDialog(this.context);
        if (mBuytype == 1) {//1为立即购买下单
            HashMap<String, Object> params = new HashMap<>();
            params.put("goods_id", goods_id);
            params.put("num", num);
            params.put("spec_id", spec_id);
            MyLog.i(TAG, "params=" + params);
            presenter.order_goodsconf(this.context, params);

        } else {//2为购物车下单
            HashMap<String, Object> params = new HashMap<>();
            params.put("ids", ids);
            MyLog.i(TAG, "params=" + params);
            presenter.order_cartConf(this.context, params);

        }

    }

    @Override
    public void MVPFail(String msg) {
        CommonDialog.closeProgressDialog(context);

    }


    /**
     * 接口请求成功回调
     */
    @Override
    public void MVPSuccess(int type, Object data) {
        CommonDialog.closeProgressDialog(context);
        // Type 0 carries a SureOrderBean: show the single-item block and hide the cart list.
        if (type == 0) {//自行处理并刷新
            llMustBuyGood.setVisibility(View.VISIBLE);
            elvShopList.setVisibility(View.GONE);
            llOrderSingleMore.setVisibility(View.VISIBLE);
            mSureOrderBean = (SureOrderBean) data;
            MyLog.i(TAG, "mSureOrderBean=" + mSureOrderBean.toString());
            if (mSureOrderBean.getAddress().getId() == 0) {//没有收货地址
                addAddressSureOrder.setVisibility(View.VISIBLE);
                rlSureOrderAddress.setVisibility(View.GONE);
            } else {//有收货地址
                address_id = mSureOrderBean.getAddress().getId();
                addAddressSureOrder.setVisibility(View.GONE);
                rlSureOrderAddress.setVisibility(View.VISIBLE);
                TvAddressName.setText("" + mSureOrderBean.getAddress().getRealname());
                TvAddressPhone.setText("" + mSureOrderBean.getAddress().getMobile());
                // The parts are joined with no separators: province, city, area, address, street.
                TvAddressDetails.setText("" + mSureOrderBean.getAddress().getProvince() + mSureOrderBean.getAddress().getCity() + mSureOrderBean.getAddress().getArea() + mSureOrderBean.getAddress().getAddress() + mSureOrderBean.getAddress().getStreet());
            }

            //商品信息
            Tools.setImageByUrlGlide(context, mSureOrderBean.getGoods().getImg_url(), idIvLogo, R.drawable.ic_no_data);
            tvItemsChild.setText("" + mSureOrderBean.getGoods().getGoods_name());
            tvItemsChildDesc.setText("" + mSureOrderBean.getGoods().getKey_name());
            idTvDiscountPrice.setText("" + mSureOrderBean.getGoods().getPrice());
            idTvCountNow.setText("x" + mSureOrderBean.getGoods().getNum());



            //金额
            allMustPayPrice();

            address_id = mSureOrderBean.getAddress().getId();
        } else if (type == 1) {
            llMustBuyGood.setVisibility(View.GONE);
            elvShopList.setVisibility(View.VISIBLE);
            llOrderSingleMore.setVisibility(View.GONE);
            mOrderCarGoodListBean = (OrderCarGoodListBean) data;
            MyLog.i(TAG, "mOrderCarGoodListBean=" + mOrderCarGoodListBean.toString());
            if (mOrderCarGoodListBean.getAddress().getId() == 0) {//没有收货地址
                addAddressSureOrder.setVisibility(View.VISIBLE);
                rlSureOrderAddress.setVisibility(View.GONE);
            } else {//有收货地址
                address_id = mOrderCarGoodListBean.getAddress().getId();
                addAddressSureOrder.setVisibility(View.GONE);
                rlSureOrderAddress.setVisibility(View.VISIBLE);
                TvAddressName.setText("" + mOrderCarGoodListBean.getAddress().getRealname());
                TvAddressPhone.setText("" + mOrderCarGoodListBean.getAddress().getMobile());
                TvAddressDetails.setText("" + mOrderCarGoodListBean.getAddress().getProvince() + mOrderCarGoodListBean.getAddress().getCity() + mOrderCarGoodListBean.getAddress().getArea() + mOrderCarGoodListBean.getAddress().getAddress() + mOrderCarGoodListBean.getAddress().getStreet());
            }

            childMapList_list = mOrderCarGoodListBean.getCart();
            MyLog.i(TAG, "childMapList_list=" + childMapList_list.size());
            MyLog.i(TAG, "childMapList_list=" + childMapList_list.toString());
            // The adapter gets the groups before the total is computed; allPrice() reads the
            // groups from mOrderCarGoodListBean.
            mOrderListAdapter.notifyDataSetChanged(childMapList_list);
            allPrice();
        } else if (type == 10) {
            MyLog.i(TAG, " //订单生成成功-" + (String) data);
            try {
                String orderId = (String) data;
                startActivity(new Intent(context, OrderPayActivity.class).putExtra("orderId", orderId).putExtra("allPrice", allPrice + ""));
            } catch (Exception e) {
                MyLog.i(TAG, "type == 2--e=" + e.getMessage());
            }
            finish();
        } else if (type == 11) {
            // Type 11 carries a payment parameter string, which goes straight to presenter.alipay.
            String payParams = (String) data;
            presenter.alipay(context, payParams);
        }
    }


    /**
     * 立即购买的订单计算总价格
     */
    private void allMustPayPrice() {
        // Reset here, though the buy-now summary below uses the goods count directly.
        allNum = 0;
        // With shipping options, total = count × unit price + fee of the option at sfId, e.g. 2 ×
        // "15.5" + "10" gives 41.0.
        if (mSureOrderBean.getShipping().size() != 0) {
            tvExpressType.setText("" + mSureOrderBean.getShipping().get(sfId).getName());
            tvOrderShipping.setText("￥" + mSureOrderBean.getShipping().get(sfId).getFee());
            //计算商品总额
            allPrice = ArithUtil.add(ArithUtil.mul(mSureOrderBean.getGoods().getNum(), Double.parseDouble(mSureOrderBean.getGoods().getPrice())), Double.parseDouble(mSureOrderBean.getShipping().get(sfId).getFee()));
        } else {
            // With no options, the selector and fee rows are hidden and the total is goods only,
            // e.g. 2 × 15.5 = 31.0.
            llExpressType.setVisibility(View.GONE);
            llOrderShipping.setVisibility(View.GONE);
            //计算商品总额
            allPrice = ArithUtil.mul(mSureOrderBean.getGoods().getNum(), Double.parseDouble(mSureOrderBean.getGoods().getPrice()));
        }
        // This view shows the unit price string, while the summary line below shows the computed
        // total.
        tvAllPrice.setText("￥" + mSureOrderBean.getGoods().getPrice());
        tvSureOrderAllInfo.setText(Html.fromHtml("共<font color=#ff0000>" + mSureOrderBean.getGoods().getNum() + "<font/>件，合计<font color=#ff0000>￥" + allPrice + "<font/>"));

    }

    /**
     * 购物车下单计算总价格
     */
    private void allPrice() {
        // Starts again from the caller's subtotal each time, so repeated calls (after a shipping
        // change) don't keep adding fees.
        allPrice = getIntent().getDoubleExtra("allPrice", 0);
        allNum = 0;
        MyLog.i(TAG, "mOrderCarGoodListBean.getCart().size()=" + mOrderCarGoodListBean.getCart().size());
        for (int p = 0; p < mOrderCarGoodListBean.getCart().size(); p++) {
            // A group with an empty shipping list adds no fee; otherwise the fee at that group's
            // getShippingIdPosition is added, e.g. a subtotal of 100.0 plus group fees "8" and
            // none gives 108.0.
            if (mOrderCarGoodListBean.getCart().get(p).getShipping().size() != 0) {
                MyLog.i(TAG, "getShippingIdPosition=" + mOrderCarGoodListBean.getCart().get(p).getShippingIdPosition());
                MyLog.i(TAG, "获取运费=" + Double.parseDouble(mOrderCarGoodListBean.getCart().get(p).getShipping().get(mOrderCarGoodListBean.getCart().get(p).getShippingIdPosition()).getFee()));
                allPrice = ArithUtil.add(allPrice, Tools.getDouble(mOrderCarGoodListBean.getCart().get(p).getShipping().get(mOrderCarGoodListBean.getCart().get(p).getShippingIdPosition()).getFee()));
            }
            // Counts every goods_num across all groups, e.g. 1 + 1 in one group and 3 in another
            // give 5 items.
            for (int q = 0; q < mOrderCarGoodListBean.getCart().get(p).getGoods().size(); q++) {
                allNum = allNum + mOrderCarGoodListBean.getCart().get(p).getGoods().get(q).getGoods_num();
            }
        }
        tvAllPrice.setText("￥" + allPrice);
        tvSureOrderAllInfo.setText(Html.fromHtml("共<font color=#ff0000>" + allNum + "<font/>件，合计<font color=#ff0000>￥" + allPrice + "<font/>"));

    }


    /**
     * 选择运费模板
     */
    public void SelectTypeSpecDialog(Context context) {
        //选择运费模板对话框的接口回掉
        SelectSfTypeDialog.OnSureClickListener listener = new SelectSfTypeDialog.OnSureClickListener() {
            @Override
            public void onHide(boolean isAgree, int position) {
                // Dismisses the dialog and clears the static reference, so the next click builds a
                // new dialog.
                specdialog.dismiss();
                specdialog.cancel();
                specdialog = null;
                // The chosen position indexes mSureOrderBean's shipping list; the labels are
                // updated before the total for the current mode is recomputed.
                sfId = position;
                tvOrderShipping.setText("￥" + mSureOrderBean.getShipping().get(sfId).getFee());
                tvExpressType.setText(mSureOrderBean.getShipping().get(sfId).getName());
                if (mBuytype == 1) {//1为立即购买下单
                    allMustPayPrice();
                } else {//2为购物车下单
                    allPrice();
                }
            }
        };

        // The dialog gets the buy-now bean and mode to build its option list.
        specdialog = new SelectSfTypeDialog(context, R.style.MyDialog, listener, mSureOrderBean, mBuytype);
        Window window = specdialog.getWindow();
        // Removes decor padding, then sets match-parent width and wrap-content height, so the
        // dialog spans the screen width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER | Gravity.RELATIVE_LAYOUT_DIRECTION);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        if (specdialog != null) {
            MyLog.i(TAG, "photodialog != null");
            specdialog.show();
        }
    }

    /**
     * onActivityResult
     * 收货地址----回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MyLog.i(TAG, "requestCode=" + requestCode);
        MyLog.i(TAG, "resultCode=" + resultCode);
        // Pairs with the address picker launched with code 5 in widgetClick.
        if (requestCode == 5) {//收货地址
            if (resultCode == 1) {
                // isnull true means no address is left, so the prompt comes back and address_id
                // returns to 0, which blocks submission.
                if (data.getBooleanExtra("isnull", false)) {
                    addAddressSureOrder.setVisibility(View.VISIBLE);
                    rlSureOrderAddress.setVisibility(View.GONE);
                    address_id = 0;
                } else {
                    // The chosen address comes back as a Serializable AddressListBean under the
                    // "name" extra.
                    AddressListBean bean = (AddressListBean) data.getSerializableExtra("name");
                    address_id = bean.getId();
                    addAddressSureOrder.setVisibility(View.GONE);
                    rlSureOrderAddress.setVisibility(View.VISIBLE);
                    TvAddressName.setText("" + bean.getRealname());
                    TvAddressPhone.setText("" + bean.getMobile());
                    TvAddressDetails.setText("" + bean.getProvince() + bean.getCity() + bean.getArea() + bean.getAddress() + bean.getStreet());
                }
            }
        }
        // super still runs for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onResume() {
        super.onResume();


        //统计时长
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * initData overwrites this from the intent, so this initial value applies only before initData
     * runs.
     */
    private int mBuytype = 1;//1为立即购买下单 2为购物车下单
    /**
     * Used only in cart mode, as the ids parameter of order_cartConf.
     */
    private String ids = "";//购物车商品id列表
}
