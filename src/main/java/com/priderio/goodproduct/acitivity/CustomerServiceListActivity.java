/*
 * Shows the user's refund and after-sale orders in a swipe-capable list. initData creates the
 * OrderPresenter with this activity as its view. doBusiness then asks it for page 1 with 10 items
 * per page, and the reply arrives in MVPSuccess as a CustomeOrderBean. Its list is kept in
 * childMapList_list and handed to the adapter. Tapping a row opens CustomerDetailsActivity for
 * that row's order.
 */
package com.priderio.goodproduct.acitivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.adapter.MyCustomeListAdapter;
import com.priderio.goodproduct.bean.CustomeOrderBean;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.impl.OrderPresenter;
import com.priderio.goodproduct.util.Tools;
import com.priderio.goodproduct.view.TitleBarView;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.HashMap;
import java.util.List;

public class CustomerServiceListActivity extends BaseActivity implements MvpCommonActivityView,SwipeItemClickListener {

    @BindView(R.id.lvCustomeList)
    SwipeMenuRecyclerView lvOrderList;
    /**
     * Created in setListener and refilled by MVPSuccess with each new list from the presenter.
     */
    MyCustomeListAdapter mMyOrderListAdapter;
    OrderPresenter mOrderPresenter;
    /**
     * Latest response from the presenter; its list is also held in childMapList_list.
     */
    CustomeOrderBean mOrderListBean;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    /**
     * Paging values sent with the request; nothing in this class changes them, so only the first
     * 10 rows are ever requested.
     */
    private int page=1,page_size=10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int getChildView() {
        return R.layout.activity_custome_list;
    }

    @Override
    public void initData(Context mContext) {
        // The presenter gets this activity as its view, so results come back through MVPSuccess
        // and MVPFail. doBusiness calls it, so it must exist before doBusiness runs.
        mOrderPresenter=new OrderPresenter(context,this);
        mOrderPresenter.attach(context);
        titleBar.setTitleText("退款／售后");

    }

    @Override
    public void setListener(Context mContext) {
        // The adapter starts empty; rows appear only once MVPSuccess passes it a list.
        mMyOrderListAdapter=new MyCustomeListAdapter(context);
        lvOrderList.setSwipeItemClickListener(this);
        lvOrderList.setLayoutManager(createLayoutManagerLine(context));
        lvOrderList.addItemDecoration(createItemDecoration(context));
        lvOrderList.setAdapter(mMyOrderListAdapter);
    }

    @Override
    public void doBusiness(Context mContext) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);//页数
        params.put("page_size", page_size);//数量
        mOrderPresenter.getCustomeList(context,params);
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public void MVPSuccess(int type, Object object) {
        // Only result type 0 is handled; any other type is ignored.
        if (type == 0) {
            mOrderListBean = (CustomeOrderBean) object;
            childMapList_list=mOrderListBean.getList();
            // An empty list shows a toast, but it is still handed to the adapter below.
            if (childMapList_list.size()==0){
                Tools.showToast(context,"暂无退款退货商品");
            }
            mMyOrderListAdapter.notifyDataSetChanged(childMapList_list);
        }


    }
    /**
     * The same list the adapter shows, so an adapter position is a valid index here. It stays null
     * until the first successful response.
     */
    List<CustomeOrderBean.ListBean> childMapList_list;
    @Override
    public RecyclerView.ItemDecoration createItemDecoration(Context context) {
        // Adds a divider in the contextbg colour between rows; the two 20s are the divider's size
        // arguments.
        return new DefaultItemDecoration(ContextCompat.getColor(context, R.color.contextbg), 20, 20);
    }

    @Override
    public void onItemClick(View view, int adapterPosition) {
        Intent intent = new Intent();
        intent.setClass(context, CustomerDetailsActivity.class);
        // Reads the tapped row's id by its adapter position and sends it to the details screen
        // under the key "pId".
        intent.putExtra("pId", childMapList_list.get(adapterPosition).getId());
        startActivity(intent);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause so that Umeng analytics records the time
        // spent on this screen.
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    public void MVPFail(String failString) {

    }
}
