/*
 * Lists the goods of one order in a RecyclerView. Each row shows the name, a formatted price, spec
 * text, a message, the quantity and an image loaded from a URL. The list arrives through
 * notifyDataSetChanged(Object), which swaps it whole. Goods whose getIs_tk value is 1 show an
 * extra view that opens CustomerServiceTyPeActivity with that goods' id. The row views are looked
 * up by ButterKnife in the ViewHolder.
 */
package com.priderio.goodproduct.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.priderio.goodproduct.acitivity.CustomerServiceTyPeActivity;
import com.priderio.goodproduct.util.Tools;

import java.util.List;

public class OrderDetailsAdapter extends BaseAdapter<OrderDetailsAdapter.ViewHolder> {

    /**
     * Null until the first notifyDataSetChanged call, and getItemCount returns 0 until then.
     */
    private List<OrderDetailsBean.GoodsBean> mDataList = null;

    /**
     * Kept for string resources, image loading and starting the activity from a click.
     */
    private Context context;


    public OrderDetailsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void notifyDataSetChanged(Object dataList) {
        mDataList = (List<OrderDetailsBean.GoodsBean>) dataList;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.order_details_child_order_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {


        holder.tvItemsChild.setText(mDataList.get(position).getGoods_name());
        // The R.string.price resource is the format pattern and goods_price is its argument.
        holder.idTvDiscountPrice.setText(String.format(context.getString(R.string.price), mDataList.get(position).getGoods_price()));
        // String.valueOf turns a null spec or message into the text "null" rather than throwing.
        holder.tvItemsChildDesc.setText(String.valueOf(mDataList.get(position).getSpec_key_name()));
        holder.idTvDiscountStatus.setText(String.valueOf(mDataList.get(position).getMessage()));
        // A goods_num of 3 shows as "x3".
        holder.idTvCountNow.setText("x"+String.valueOf(mDataList.get(position).getGoods_num()));
        Tools.setImageByUrlGlide(context, mDataList.get(position).getImg_url(), holder.idIvLogo, R.drawable.ic_no_data);
        // Both branches set the visibility, so a recycled row that showed the view for one item
        // hides it for an item with any other value.
        if (mDataList.get(position).getIs_tk()==1) {
            holder.tvDetailsOrderTk.setVisibility(View.VISIBLE);
        } else{
            holder.tvDetailsOrderTk.setVisibility(View.GONE);

        }

        // Each bind sets a new listener. It reads the goods id at click time, using the position
        // captured when the row was bound.
        holder.tvDetailsOrderTk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods id travels under the extra key "id".
                context.startActivity(new Intent(context, CustomerServiceTyPeActivity.class).putExtra("id",mDataList.get(position).getId()));
            }
        });

    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_iv_logo)
        ImageView idIvLogo;
        @BindView(R.id.tv_items_child)
        TextView tvItemsChild;
        @BindView(R.id.tv_items_child_desc)
        TextView tvItemsChildDesc;
        @BindView(R.id.id_tv_discount_status)
        TextView idTvDiscountStatus;
        @BindView(R.id.id_ll_normal)
        LinearLayout idLlNormal;
        @BindView(R.id.id_tv_discount_price)
        TextView idTvDiscountPrice;
        @BindView(R.id.id_tv_count_now)
        TextView idTvCountNow;
        @BindView(R.id.tvDetailsOrderTk)
        TextView tvDetailsOrderTk;



        ViewHolder(View view) {
            super(view);
            // Fills every @BindView field by finding its id in the row view.
            ButterKnife.bind(this, view);

        }
    }

    }
