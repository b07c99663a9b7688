/*
 * Lists GoodlistBean products in a RecyclerView using the item_product layout, and opens a detail
 * screen when a product image is tapped. The list comes in through notifyDataSetChanged(Object),
 * which replaces it and refreshes all rows. onBindViewHolder fills in name, image, price and
 * sales. It then attaches a click listener that starts GoodDetailsActivity for the row's goods id.
 */
package com.priderio.goodproduct.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.acitivity.GoodDetailsActivity;
import com.priderio.goodproduct.bean.GoodlistBean;
import com.priderio.goodproduct.util.Tools;
import com.priderio.goodproduct.view.SquareImageView;

import java.util.List;

public class ProductMouthAdapter extends BaseAdapter<ProductMouthAdapter.ViewHolder> {

    private Context context;
    /**
     * Null until data is supplied; stored by reference from the caller's object.
     */
    private List<GoodlistBean> mDataList;

    public ProductMouthAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void notifyDataSetChanged(Object mDataList) {
        // A non-List argument fails on this cast; null leaves zero rows.
        this.mDataList = (List<GoodlistBean>) mDataList;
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
        holder.tvProductSale.setText("" + mDataList.get(position).getSales_sum());

        // A new listener replaces the old one on every bind, so a recycled holder always opens the
        // item it currently shows.
        holder.tvProductImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Uses the adapter's context to start the activity.
                intent.setClass(context, GoodDetailsActivity.class);
                // The id is turned into a String by concatenation, so the extra "gId" is sent as a
                // String, e.g. id 57 becomes "57".
                intent.putExtra("gId", ""+mDataList.get(position).getId());
                context.startActivity(intent);
            }
        });

    }




    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvProductImg)
        SquareImageView tvProductImg;
        @BindView(R.id.tvProductName)
        TextView tvProductName;
        @BindView(R.id.tvProductPrice)
        TextView tvProductPrice;
        @BindView(R.id.tvProductSale)
        TextView tvProductSale;

        /**
         * ButterKnife fills the four annotated fields here, before onBindViewHolder reads them.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }



}
