/*
 * Lets the user pick the after-sale service type for one order item. initData reads the item "id"
 * from the starting intent and creates the presenter. doBusiness sends that id to order_tkservice.
 * MVPSuccess fills the picture, name and spec text from the returned TkItemBean. Tapping one of
 * the two option rows opens CustomerServiceDetailsActivity with type 1 or 2 and the same id. The
 * right title image goes back to MainActivity.
 */
package com.priderio.goodproduct.acitivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.bean.TkItemBean;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.impl.OrderPresenter;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.Tools;

import java.util.HashMap;

public class CustomerServiceTyPeActivity extends BaseActivity implements
        MvpCommonActivityView {
    @BindView(R.id.iv_title_left_back)
    ImageView ivTitleLeftBack;
    @BindView(R.id.title_name_text)
    TextView titleNameText;
    @BindView(R.id.iv_title_right_img)
    ImageView ivTitleRightImg;
    @BindView(R.id.id_iv_logo)
    ImageView idIvLogo;
    @BindView(R.id.tv_items_child)
    TextView tvItemsChild;
    @BindView(R.id.tv_items_child_desc)
    TextView tvItemsChildDesc;
    @BindView(R.id.id_ll_normal)
    LinearLayout idLlNormal;
    @BindView(R.id.id_tv_discount_price)
    TextView idTvDiscountPrice;
    @BindView(R.id.id_tv_count_now)
    TextView idTvCountNow;
    @BindView(R.id.llCustomerOrderTk)
    LinearLayout llCustomerOrderTk;
    @BindView(R.id.llCustomerOrderTkAndTh)
    LinearLayout llCustomerOrderTkAndTh;
    private String TAG = "CustomerServiceTyPeActivity";
    /**
     * Created in initData with this activity as its view, so its replies come back through
     * MVPSuccess.
     */
    OrderPresenter mOrderPresenter;
    TkItemBean mTkItemBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int getChildView() {
        return R.layout.activity_customer_service_type;
    }

    /**
     * Item id from the starting intent; it stays 0 when the intent has no "id" extra. It is sent
     * both in the request and to the details screen.
     */
    private int id=0;

    @Override
    public void initData(Context mContext) {

        // Read here rather than in doBusiness because both doBusiness and the click handlers
        // depend on it.
        id = getIntent().getIntExtra("id", 0);

        mOrderPresenter = new OrderPresenter(context, this);
        mOrderPresenter.attach(context);


        titleNameText.setText("选择服务类型");
    }

    @Override
    public void setListener(Context mContext) {

        // The click listener is this activity, and the clicks are handled by the view-id switch in
        // widgetClick.
        llCustomerOrderTk.setOnClickListener(this);
        llCustomerOrderTkAndTh.setOnClickListener(this);
        ivTitleRightImg.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        // One intent is filled in by whichever case matches, and the single startActivity call
        // after the switch launches it.
        Intent intent=new Intent();

        switch (v.getId()) {

            case R.id.llCustomerOrderTk:
                // Type 1 marks the first row (llCustomerOrderTk) and type 2 marks the second row
                // (llCustomerOrderTkAndTh). Both cases send the same id.
                intent.putExtra("type",1);
                intent.putExtra("id", id);
                intent.setClass(context,CustomerServiceDetailsActivity.class);
                break;

            case R.id.llCustomerOrderTkAndTh:
                intent.putExtra("type",2);
                intent.putExtra("id", id);
                intent.setClass(context,CustomerServiceDetailsActivity.class);
                break;

            case R.id.iv_title_right_img:
                // Asks MainActivity for its "Fragment" value 3. FLAG_ACTIVITY_CLEAR_TOP finishes
                // any activities above an existing MainActivity in the task, this one included.
                intent.putExtra("Fragment",3);
                intent.setClass(context,MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                MyLog.i(TAG,"Fragment=3");
                break;

            default:
                break;
        }
        context.startActivity(intent);

    }
    @Override
    public void doBusiness(Context mContext){
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        MyLog.i(TAG,"params="+params.toString());
        // The order_tkservice reply is delivered to MVPSuccess as type 0.
        mOrderPresenter.order_tkservice(context,params);
    }
    @Override
    public void MVPSuccess(int type, Object object) {
        // Any result type other than 0 is ignored.
        if (type == 0) {
            mTkItemBean= (TkItemBean) object;

            // The ic_no_data drawable is passed as the placeholder argument for the image load.
            Tools.setImageByUrlGlide(context,mTkItemBean.getImg_url(),idIvLogo,R.drawable.ic_no_data);


            tvItemsChild.setText(mTkItemBean.getGoods_name());
            tvItemsChildDesc.setText(mTkItemBean.getSpec_key_name());

        }

    }


    @Override
    public void MVPFail(String failString) {

    }
}
