/*
 * Lists collected goods in a RecyclerView, one row per CollectGoodBean.ListBean, showing the name,
 * price and image. The caller supplies the list through notifyDataSetChanged(Object), which stores
 * it and refreshes the view. getItemCount and onBindViewHolder read the stored list, and the
 * adapter keeps its Context to load images with Glide via Tools.
 */
package com.priderio.goodproduct.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.bean.CollectGoodBean;
import com.priderio.goodproduct.util.Tools;

import java.util.List;

public class MyCollectGoodAdapter extends BaseAdapter<MyCollectGoodAdapter.ViewHolder> {
    /**
     * The same Context given to the superclass, kept here because Tools.setImageByUrlGlide needs
     * it on every bind.
     */
    private Context context;
    private List<CollectGoodBean.ListBean> mDataList;

    public MyCollectGoodAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void notifyDataSetChanged(Object dataList) {
        // Unchecked cast, as in the other adapters: null gives zero rows, and a list of the wrong
        // element type fails only when a row is bound.
        this.mDataList = (List<CollectGoodBean.ListBean>) dataList;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public MyCollectGoodAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyCollectGoodAdapter.ViewHolder(getInflater().inflate(R.layout.item_collect_good, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyCollectGoodAdapter.ViewHolder holder, int position) {
        // ivCollectGoodInto is bound but never set here, so it keeps whatever the
        // item_collect_good layout defines.
        holder.title.setText(mDataList.get(position).getGoods_name());
        // The price gets a yuan sign prefix, with shop_price concatenated as is; for example, a
        // value of 12.5 shows as ￥12.5.
        holder.ivCollectGoodPrice.setText("￥" + mDataList.get(position).getShop_price());
        // The image is loaded from img_url into ivCollectGood, with ic_no_data_index passed as the
        // drawable argument.
        Tools.setImageByUrlGlide(context, mDataList.get(position).getImg_url(), holder.ivCollectGood, R.drawable.ic_no_data_index);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivCollectGood)
        ImageView ivCollectGood;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.ivCollectGoodInto)
        TextView ivCollectGoodInto;
        @BindView(R.id.ivCollectGoodPrice)
        TextView ivCollectGoodPrice;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
