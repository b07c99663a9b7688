/*
 * Shows the goods of one order as rows with name, spec, message, price, quantity and image. The
 * parent order adapter builds one per order, passing the order id, then hands in that order's
 * goods list through notifyDataSetChanged(Object). Tapping the bottom area of any row opens the
 * order's detail screen with that id.
 */
package com.priderio.goodproduct.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.acitivity.OrderDetailsActivity;
import com.priderio.goodproduct.bean.OrderListBean;
import com.priderio.goodproduct.util.Tools;

import java.util.List;

public class MyOrderListChildAdapter extends BaseAdapter<MyOrderListChildAdapter.ViewHolder> {
    /**
     * Null until the list is handed in, in which case getItemCount reports 0 rows.
     */
    private List<OrderListBean.ListBean.GoodsBean> mDataList;
    private Context context;
    /**
     * Id of the parent order, not of any goods item; every row in this adapter opens the same
     * order.
     */
    private int orderId=0;

    public MyOrderListChildAdapter(Context context, int orderId) {
        super(context);
        this.context = context;
        this.orderId = orderId;
    }

    @Override
    public void notifyDataSetChanged(Object data) {
        // The unchecked cast expects a list of GoodsBean; the list is kept by reference, not
        // copied.
        mDataList = (List<OrderListBean.ListBean.GoodsBean>) data;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public MyOrderListChildAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyOrderListChildAdapter.ViewHolder(getInflater().inflate(R.layout.cars_child_order_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyOrderListChildAdapter.ViewHolder holder, final int position) {
        holder.tvItemsChild.setText(mDataList.get(position).getGoods_name());
        // The price is turned into a string and formatted into the R.string.price template.
        holder.idTvDiscountPrice.setText(String.format(context.getString(R.string.price),mDataList.get(position).getGoods_price()+""));
        // Concatenating with "" turns a null spec or message into the text "null" rather than
        // throwing.
        holder.tvItemsChildDesc.setText(String.valueOf(mDataList.get(position).getSpec_key_name()+""));
        holder.idTvMessage.setText(String.valueOf(mDataList.get(position).getMessage()+""));
        // A quantity of 2 is shown as "x2".
        holder.idTvCountNow.setText("x"+String.valueOf(mDataList.get(position).getGoods_num()));
        // R.drawable.ic_no_data is passed as the fallback image for this URL.
        Tools.setImageByUrlGlide(context, mDataList.get(position).getImg_url(), holder.idIvLogo, R.drawable.ic_no_data);
        // Only the llBottomChild area is clickable. It passes the order id under "pId", the same
        // key the order list uses for logistics.
        holder.llBottomChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(context, OrderDetailsActivity.class);
                intent.putExtra("pId", orderId);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Views of one goods row. The fields are package-visible so the matching ViewBinding class can
     * fill and clear them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.id_tv_message)
        TextView idTvMessage;
        @BindView(R.id.llBottomChild)
        LinearLayout llBottomChild;
        ViewHolder(View view) {
            super(view);
            // Binding here fills every field before onBindViewHolder reads them.
            ButterKnife.bind(this, view);

        }

    }

}
