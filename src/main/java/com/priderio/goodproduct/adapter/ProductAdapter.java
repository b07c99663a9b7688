/*
 * Lists products from a ShopIndexBean in a RecyclerView using the item_product row layout. A
 * caller hands over the list through notifyDataSetChanged(Object), which stores it and redraws
 * everything. For each position, onBindViewHolder writes the name, image, shop price and monthly
 * sales text into the views that ButterKnife bound in the holder.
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

public class ProductAdapter extends BaseAdapter<ProductAdapter.ViewHolder> {

    private Context context;
    /**
     * Null until data is supplied; getItemCount treats null as zero rows.
     */
    private List<ShopIndexBean.ListBean> mDataList;

    public ProductAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void notifyDataSetChanged(Object mDataList) {
        // A non-List argument fails on this cast, and a null argument simply empties the list.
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
        // Concatenating with "" turns a null name into "null" rather than throwing.
        holder.tvProductName.setText("" + mDataList.get(position).getGoods_name());
        Tools.setImageByUrlGlide(context, mDataList.get(position).getImg_url(), holder.tvProductImg, R.drawable.ic_no_data);
        holder.tvProductPrice.setText("" + mDataList.get(position).getShop_price());
        // The sales count is wrapped in fixed text, e.g. a sales_sum of 12 shows as 月销12笔.
        holder.tvProductSale.setText("月销" + mDataList.get(position).getSales_sum()+"笔");
    }


    /**
     * Non-static inner class, so each holder keeps a reference to its adapter instance.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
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
            // Binds the four annotated fields from this row's view before any bind call reads
            // them.
            ButterKnife.bind(this, view);
        }
    }

}
