/*
 * Binds goods search results to grid cells. Each cell shows one result's image, name, price and
 * monthly sales, taken from the list last passed to notifyDataSetChanged.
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
import com.priderio.goodproduct.bean.SearchgoodBean;
import com.priderio.goodproduct.util.Tools;

import java.util.List;

/**
 * Goods search results as product grid cells (item_product): image, name, price and monthly sales.
 */
public class SearchGoodAdapter extends BaseAdapter<SearchGoodAdapter.ViewHolder> {

    private Context context;
    private List<SearchgoodBean.ListBean> mDataList;

    public SearchGoodAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void notifyDataSetChanged(Object mDataList) {
        // Unchecked cast to the search result type; the list is kept by reference, not copied.
        this.mDataList = (List<SearchgoodBean.ListBean>) mDataList;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Reports zero cells until a list arrives.
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Fetched once and reused for all four views.
        SearchgoodBean.ListBean bean = mDataList.get(position);
        // The empty-string prefix turns any value into text, so null becomes the word null.
        holder.tvProductName.setText("" + bean.getGoods_name());
        Tools.setImageByUrlGlide(context, bean.getImg_url(), holder.tvProductImg, R.drawable.ic_no_data);
        // The price is shown as given, with no currency sign added here.
        holder.tvProductPrice.setText("" + bean.getShop_price());
        // For example, a sales_sum of 25 shows as 月销25笔.
        holder.tvProductSale.setText("月销" + bean.getSales_sum() + "笔");
    }

    /**
     * Caches the four view lookups once per inflated cell.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView tvProductImg;
        TextView tvProductName;
        TextView tvProductPrice;
        TextView tvProductSale;

        ViewHolder(View view) {
            super(view);
            tvProductImg = view.findViewById(R.id.tvProductImg);
            tvProductName = view.findViewById(R.id.tvProductName);
            tvProductPrice = view.findViewById(R.id.tvProductPrice);
            tvProductSale = view.findViewById(R.id.tvProductSale);
        }
    }
}
