/*
 * Binds a list of shop products to rows. notifyDataSetChanged swaps in the list, getItemCount
 * reads its size, and onBindViewHolder fills one row per position.
 */
package com.priderio.goodproduct.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.bean.ShopIndexBean;
import com.priderio.goodproduct.util.Tools;

import java.util.List;

/**
 * The list (vertical) form of ProductAdapter: one product a row (item_collect_good) with image,
 * name and price.
 */
public class ProductVerAdapter extends BaseAdapter<ProductVerAdapter.ViewHolder> {

    /**
     * Kept for loading images in onBindViewHolder.
     */
    private Context context;
    private List<ShopIndexBean.ListBean> mDataList;

    public ProductVerAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void notifyDataSetChanged(Object mDataList) {
        // Unchecked cast, so the list must hold ShopIndexBean.ListBean or binding later fails with
        // a ClassCastException. The reference is kept, not copied, so later edits to the caller's
        // list show on the next redraw.
        this.mDataList = (List<ShopIndexBean.ListBean>) mDataList;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Having no list yet gives zero rows instead of an exception.
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_collect_good, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The empty-string prefix turns any value into text, so a null name shows as the word
        // null.
        holder.title.setText("" + mDataList.get(position).getGoods_name());
        holder.ivCollectGoodPrice.setText("￥" + mDataList.get(position).getShop_price());
        // The image is loaded by url through Tools, with ic_no_data passed along as the drawable
        // argument.
        Tools.setImageByUrlGlide(context, mDataList.get(position).getImg_url(), holder.ivCollectGood, R.drawable.ic_no_data);
    }

    /**
     * Looks up the three views once per inflated row, so rebinding a recycled row skips
     * findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCollectGood;
        TextView title;
        TextView ivCollectGoodPrice;

        ViewHolder(View view) {
            super(view);
            ivCollectGood = view.findViewById(R.id.ivCollectGood);
            title = view.findViewById(R.id.title);
            ivCollectGoodPrice = view.findViewById(R.id.ivCollectGoodPrice);
        }
    }
}
