/*
 * Shows a list of orders, one card per order. Each card has the store name, a status label, a
 * nested list of the order's goods, the item count and total, and action buttons whose visibility
 * follows per-order flags. Data arrives through notifyDataSetChanged(Object), which replaces the
 * list, and each bind builds a fresh MyOrderListChildAdapter for that order's goods. Button clicks
 * either open another activity with the order id or go through the OrderPresenter made in the
 * constructor; cancel and delete first ask for confirmation in a dialog. The adapter is also the
 * presenter's view: MVPSuccess removes a row or starts an Alipay payment by result type, while
 * MVPFail and other results finish the host activity.
 */
package com.priderio.goodproduct.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.acitivity.CommentActivity;
import com.priderio.goodproduct.acitivity.LogisticsDetailsActivity;
import com.priderio.goodproduct.acitivity.OrderListActivity;
import com.priderio.goodproduct.acitivity.OrderPayActivity;
import com.priderio.goodproduct.bean.OrderListBean;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.impl.OrderPresenter;
import com.priderio.goodproduct.util.MyLog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.HashMap;
import java.util.List;

public class MyOrderListAdapter extends BaseAdapter<MyOrderListAdapter.ViewHolder> implements MvpCommonActivityView{
    /**
     * Null until the first notifyDataSetChanged(Object) call; getItemCount reports 0 until then.
     */
    private List<OrderListBean.ListBean> mDataList;
    private String TAG = "OrderListAdapter";
    private int type = 0;
    private Context context;
    /**
     * Presenter that receives this adapter as its view, so its results come back through
     * MVPSuccess and MVPFail below.
     */
    OrderPresenter mOrderPresenter;


    public MyOrderListAdapter(Context context, int type) {
        super(context);
        this.type = type;
        this.context = context;
        // The presenter is created and attached here, before any row can be clicked, because the
        // click handlers and dialogs call it directly.
        mOrderPresenter = new OrderPresenter(context,this);
        mOrderPresenter.attach(context);
    }

    @Override
    public void notifyDataSetChanged(Object data) {
        // The unchecked cast means any other object type fails here with a ClassCastException. The
        // list is kept by reference, not copied.
        mDataList = (List<OrderListBean.ListBean>) data;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public MyOrderListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyOrderListAdapter.ViewHolder(getInflater().inflate(R.layout.my_order_parent_layout, parent, false));
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {
        // Every field of a row is read from the same mDataList entry; the order's goods list must
        // be non-null because its size is read below.
        holder.tvTitleParent.setText(mDataList.get(position).getStore_name());
        switchType(holder.tvTitleParentRight, mDataList.get(position).getStatus() );
        // The child adapter gets the order id so tapping any of its goods rows opens this order's
        // details.
        MyOrderListChildAdapter adapter = new MyOrderListChildAdapter(context,mDataList.get(position).getId());
        holder.srvMyOrderGoodItem.setAdapter(adapter);
        holder.srvMyOrderGoodItem.setLayoutManager(createLayoutManagerLine(context));
        adapter.notifyDataSetChanged(mDataList.get(position).getGoods());
        // For an order with 3 goods the text reads "共3件商品 合计", with the amount shown separately in
        // tvOrderItemPrice.
        holder.tvOrderItemNum.setText("共"+mDataList.get(position).getGoods().size()+"件商品 合计");
        holder.tvOrderItemPrice.setText(mDataList.get(position).getOrder_amount()+"");
        // Each flag equal to 1 shows its button and any other value hides it. Both branches are
        // needed because holders are recycled, so a button shown for an earlier order would
        // otherwise stay visible.
        if (mDataList.get(position).getIs_fk()==1){
            holder.tvOrderItemPay.setVisibility(View.VISIBLE);
        }else {
            holder.tvOrderItemPay.setVisibility(View.GONE);
        }
        if (mDataList.get(position).getIs_qx()==1){
            holder.tvOrderItemCancel.setVisibility(View.VISIBLE);
        }else {
            holder.tvOrderItemCancel.setVisibility(View.GONE);
        }
        if (mDataList.get(position).getIs_del()==1){
            holder.tvOrderItemDelete.setVisibility(View.VISIBLE);
        }else {
            holder.tvOrderItemDelete.setVisibility(View.GONE);
        }
        if (mDataList.get(position).getIs_wl()==1){
            holder.tvOrderItemLogistics.setVisibility(View.VISIBLE);
        }else {
            holder.tvOrderItemLogistics.setVisibility(View.GONE);
        }
        if (mDataList.get(position).getIs_pj()==1){
            holder.tvOrderItemComment.setVisibility(View.VISIBLE);
        }else{
            holder.tvOrderItemComment.setVisibility(View.GONE);
        }
        if (mDataList.get(position).getIs_sh()==1){
            holder.tvOrderItemSureGetGoods.setVisibility(View.VISIBLE);
        }else {
            holder.tvOrderItemSureGetGoods.setVisibility(View.GONE);
        }
        // One listener per bind carries this row's position. It is shared by all six buttons and
        // tells them apart by view id.
        Linstener linstener = new Linstener(position);
        holder.tvOrderItemPay.setOnClickListener(linstener);
        holder.tvOrderItemCancel.setOnClickListener(linstener);
        holder.tvOrderItemDelete.setOnClickListener(linstener);
        holder.tvOrderItemComment.setOnClickListener(linstener);
        holder.tvOrderItemLogistics.setOnClickListener(linstener);
        holder.tvOrderItemSureGetGoods.setOnClickListener(linstener);

    }
    /**
     * Click handler for one order row. The position is fixed when the row is bound and is used to
     * read the order from mDataList at click time.
     */
    class Linstener implements View.OnClickListener{
        private int position;

        private Linstener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Only the order id goes into params. Cancel, delete and confirm receipt send this
            // map, while pay, comment and logistics read the bean directly.
            HashMap<String, Object> params = new HashMap<>();
            params.put("id",mDataList.get(position).getId());
            switch (v.getId()){
                case R.id.tvOrderItemPay://付款
                    MyLog.i(TAG, "mDataList.get(position).getOrder_amount()="+mDataList.get(position).getOrder_amount());
                    MyLog.i(TAG, "mDataList.get(position).getId()="+mDataList.get(position).getId());
                    // The order id and amount are passed as strings under "orderId" and
                    // "allPrice"; the comment and logistics screens below receive the raw id
                    // instead.
                    context.startActivity(new Intent(context, OrderPayActivity.class).putExtra("orderId", mDataList.get(position).getId()+"").putExtra("allPrice",mDataList.get(position).getOrder_amount()+""));
                    break;
                case R.id.tvOrderItemCancel://取消订单
                    // Type 2 selects the cancel-order icon and message in the shared dialog.
                    showCancelDialogs(context,2,params,position);
                    break;
                case R.id.tvOrderItemDelete://删除订单
                    showDeleteDialogs(context,2,params,position);
                    break;
                case R.id.tvOrderItemComment://评论商品
                    context.startActivity(new Intent(context, CommentActivity.class).putExtra("id",mDataList.get(position).getId()));
                    break;
                case R.id.tvOrderItemLogistics://查看物流
                    context.startActivity(new Intent(context, LogisticsDetailsActivity.class).putExtra("pId",mDataList.get(position).getId()));
                    break;
                case R.id.tvOrderItemSureGetGoods://确认收货
                    MyLog.i(TAG, " //params="+params);
                    // Confirming receipt calls the presenter at once, with no confirmation dialog.
                    mOrderPresenter.getorder_conf(context,params);
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * 1等待付款  2等待发货  3卖家已发货   4交易成功 5交易关闭
     */
    private void switchType(TextView tvTitleParentRight, int status) {
        // Per the note above, 1 to 5 map to awaiting payment, awaiting shipment, shipped,
        // completed and closed. Any other status sets no text, so the label keeps what it showed
        // before.
        switch (status) {
            case 1:
                tvTitleParentRight.setText("等待付款");
                break;
            case 2:
                tvTitleParentRight.setText("等待发货");
                break;
            case 3:
                tvTitleParentRight.setText("卖家已发货");
                break;
            case 4:
                tvTitleParentRight.setText("交易成功");
                break;
            case 5:
                tvTitleParentRight.setText("交易关闭");
                break;
        }
    }

    /**
     * The context is cast to OrderListActivity here and below, so the adapter must be built with
     * that activity as its context or these calls throw ClassCastException.
     */
    @Override
    public void MVPFail(String msg) {
        ((OrderListActivity)context).finish();
    }

    @Override
    public void MVPSuccess(int type, Object data) {
        MyLog.i(TAG, data.toString()+"data"+type);
        // For types 1 and 2, data is unboxed as an Integer row index and removed by index, not by
        // value. The same list is then passed back through notifyDataSetChanged(Object), which
        // redraws every row.
        if (type==1){
            int index = (int)data;
            mDataList.remove(index);
            notifyDataSetChanged(mDataList);
        }else if (type==2){
            int index = (int)data;
            mDataList.remove(index);
            notifyDataSetChanged(mDataList);
        }else if (type==11){//阿里支付
            String orderInfo = (String) data;
            mOrderPresenter.alipay(context,orderInfo);
        }else if (type==12){
            ((OrderListActivity)context).finish();
        }else {
            ((OrderListActivity)context).finish();
        }
    }
    /**
     * Views of one order card. The fields are package-visible so the matching ViewBinding class
     * can assign and clear them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title_parent)
        TextView tvTitleParent;
        @BindView(R.id.tv_title_parent_right)
        TextView tvTitleParentRight;
        @BindView(R.id.srvMyOrderGoodItem)
        SwipeMenuRecyclerView srvMyOrderGoodItem;
        @BindView(R.id.tvOrderItemNum)
        TextView tvOrderItemNum;
        @BindView(R.id.tvOrderItemPrice)
        TextView tvOrderItemPrice;
        @BindView(R.id.tvOrderItemPay)
        TextView tvOrderItemPay;
        @BindView(R.id.tvOrderItemCancel)
        TextView tvOrderItemCancel;
        @BindView(R.id.tvOrderItemDelete)
        TextView tvOrderItemDelete;
        @BindView(R.id.tvOrderItemComment)
        TextView tvOrderItemComment;
        @BindView(R.id.tvOrderItemLogistics)
        TextView tvOrderItemLogistics;
        @BindView(R.id.tvOrderItemSureGetGoods)
        TextView tvOrderItemSureGetGoods;
        @BindView(R.id.id_ll_parent)
        LinearLayout idLlParent;

        ViewHolder(View view) {
            super(view);
            // Binding in the constructor fills every field before onBindViewHolder can run.
            ButterKnife.bind(this, view);

        }

    }

    /**
     * Returns a new vertical LinearLayoutManager on each call, so every bind gives the nested
     * goods list its own manager.
     */
    public RecyclerView.LayoutManager createLayoutManagerLine(Context context) {
        return new LinearLayoutManager(context);
    }
    /**
     * @param type 1退出登录提示  2 取消订单
     */
    public void showCancelDialogs(Context context, int type, HashMap<String, Object> params, int position) {
        // A new dialog is built on each call, so repeated taps open separate dialogs.
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // The layout is inflated with no parent and then becomes the dialog's content; its icon
        // and message are set at the end according to type.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_logout, null);
        dialog.setContentView(view);
        TextView btnExitLoginCancel = view.findViewById(R.id.btnExitLoginCancel);

        btnExitLoginCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
            }
        });
        TextView btnExitLoginSure = view.findViewById(R.id.btnExitLoginSure);
        btnExitLoginSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // The dialog is closed before the request, and the row position goes along with
                // the id map to the presenter.
                mOrderPresenter.orderCancel(context,params,position);
            }
        });
        ImageView ivExitLogin = view.findViewById(R.id.ivExitLogin);
        TextView tvAppContext = view.findViewById(R.id.tv_update_app_context);
        // Type 1 shows the logout icon and text, type 2 the cancel-order wording, and any other
        // value the no_save text; this adapter always passes 2.
        if (type == 1) {
            ivExitLogin.setImageResource(R.drawable.ic_my_quit_nor);
            tvAppContext.setText(context.getString(R.string.exit_id));
        } else if (type == 2) {
            ivExitLogin.setImageResource(R.drawable.dialog_del);
            tvAppContext.setText(context.getString(R.string.cancel_order));
        } else {
            ivExitLogin.setImageResource(R.drawable.dialog_save);
            tvAppContext.setText(context.getString(R.string.no_save));
        }
    }
    /**
     * @param type 1取消订单提示  2 删除订单
     */
    public void showDeleteDialogs(Context context, int type, HashMap<String, Object> params, int position) {
        // Mirrors showCancelDialogs on the same layout, but confirming calls orderDel, and type 1
        // shows the cancel-order text while type 2 shows the delete-order text.
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        if (!dialog.isShowing()) {
            dialog.show();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_logout, null);
        dialog.setContentView(view);
        TextView btnExitLoginCancel = view.findViewById(R.id.btnExitLoginCancel);

        btnExitLoginCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
            }
        });
        TextView btnExitLoginSure = view.findViewById(R.id.btnExitLoginSure);
        btnExitLoginSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // Deletion is requested only after the user confirms; closing the dialog alone
                // sends nothing.
                mOrderPresenter.orderDel(context,params,position);
            }
        });
        ImageView ivExitLogin = view.findViewById(R.id.ivExitLogin);
        TextView tvAppContext = view.findViewById(R.id.tv_update_app_context);
        // The adapter always passes 2, so the delete icon and delete_order message are shown.
        if (type == 1) {
            ivExitLogin.setImageResource(R.drawable.ic_my_quit_nor);
            tvAppContext.setText(context.getString(R.string.cancel_order));
        } else if (type == 2) {
            ivExitLogin.setImageResource(R.drawable.dialog_del);
            tvAppContext.setText(context.getString(R.string.delete_order));
        } else {
            ivExitLogin.setImageResource(R.drawable.dialog_save);
            tvAppContext.setText(context.getString(R.string.no_save));
        }
    }
}
