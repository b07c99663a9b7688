/*
 * Fills a RecyclerView with ShopIndexBean products using the same item_product row layout as
 * ProductAdapter. The list is supplied through notifyDataSetChanged(Object), which replaces it and
 * refreshes every row. onBindViewHolder writes name, image, price and the raw sales number into
 * the holder's views. The sales number is shown with no surrounding text.
 */
package com.priderio.goodproduct.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.bean.ShopIndexBean;
import com.priderio.goodproduct.util.Tools;
import com.priderio.goodproduct.view.SquareImageView;

import java.util.List;

public class ProductIndexAdapter extends BaseAdapter<ProductIndexAdapter.ViewHolder> {

    private Context context;
    /**
     * Null until the first notifyDataSetChanged(Object) call; while null, getItemCount returns
     * zero.
     */
    private List<ShopIndexBean.ListBean> mDataList;

    public ProductIndexAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void notifyDataSetChanged(Object mDataList) {
        // The cast is unchecked for element type; a list of other beans fails only when an element
        // is read in onBindViewHolder.
        this.mDataList = (List<ShopIndexBean.ListBean>) mDataList;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.tvProductName.setText("" + mDataList.get(position).getGoods_name());
        Tools.setImageByUrlGlide(context, mDataList.get(position).getImg_url(), holder.tvProductImg, R.drawable.ic_no_data);
        holder.tvProductPrice.setText("" + mDataList.get(position).getShop_price());
        // The bare count is shown, e.g. a sales_sum of 12 shows as "12".
        holder.tvProductSale.setText("" + mDataList.get(position).getSales_sum());
    }


    /**
     * Static, so holders keep no reference to the adapter; ButterKnife fills the fields in the
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvProductImg)
        SquareImageView tvProductImg;
        @BindView(R.id.tvProductName)
        TextView tvProductName;
        @BindView(R.id.tvProductPrice)
        TextView tvProductPrice;
        @BindView(R.id.tvProductSale)
        TextView tvProductSale;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }


}
