/*
 * Shows the goods of one order as rows in a RecyclerView. The list arrives through
 * notifyDataSetChanged(Object), which casts it, stores it and triggers a full refresh.
 * getItemCount reports zero until then. Each row is inflated from cars_child_order_layout and has
 * its views filled in by ButterKnife inside the holder. onBindViewHolder then writes the goods
 * entry at that position into those views: name, price, spec text, quantity and image.
 */
package com.priderio.goodproduct.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.bean.OrderCarGoodListBean;
import com.priderio.goodproduct.util.Tools;

import java.util.List;

public class OrderListChildAdapter extends BaseAdapter<OrderListChildAdapter.ViewHolder> {

    private Context context;
    /**
     * Null until the first notifyDataSetChanged(Object) call; held by reference, so changes the
     * caller makes to that list show up on the next bind.
     */
    private List<OrderCarGoodListBean.CartBean.GoodsBean> mDataList;

    public OrderListChildAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void notifyDataSetChanged(Object mDataList) {
        // The cast only checks that the argument is a List; element types are checked when
        // onBindViewHolder reads them. A null argument leaves the adapter empty.
        this.mDataList = (List<OrderCarGoodListBean.CartBean.GoodsBean>) mDataList;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Null-safe count lets the RecyclerView lay out before any data has been supplied.
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // applies the layout params from the XML.
        return new ViewHolder(getInflater().inflate(R.layout.cars_child_order_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.tvItemsChild.setText(mDataList.get(position).getGoods_name());
        // The price string resource is used as a format pattern with the goods price as its only
        // argument.
        holder.idTvDiscountPrice.setText(String.format(context.getString(R.string.price),mDataList.get(position).getGoods_price()));
        // String.valueOf turns a null spec into the text "null" instead of throwing.
        holder.tvItemsChildDesc.setText(String.valueOf(mDataList.get(position).getSpec_key_name()));
        // Quantity gets an x prefix, e.g. a goods_num of 3 shows as "x3".
        holder.idTvCountNow.setText("x"+String.valueOf( mDataList.get(position).getGoods_num()));
        // ic_no_data is passed to the image helper as the placeholder drawable for this row's
        // image.
        Tools.setImageByUrlGlide(context, mDataList.get(position).getImg_url(), holder.idIvLogo, R.drawable.ic_no_data);

    }


    /**
     * Fields are package-private so the binding class in the same package can assign them during
     * ButterKnife.bind.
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

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from this row's view, so they are set before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, view);
        }
    }



}
