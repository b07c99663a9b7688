/*
 * Shows brand entries (ShopListBean.BrandBean) as a logo and name per row. Tapping a logo opens
 * ShopIndexActivity for that brand's store. The list arrives through notifyDataSetChanged(Object),
 * which logs its size and refreshes all rows. onBindViewHolder loads the logo, sets the name and
 * installs the click listener each time a row is bound.
 */
package com.priderio.goodproduct.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.acitivity.ShopIndexActivity;
import com.priderio.goodproduct.bean.ShopListBean;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.Tools;

import java.util.List;

public class ProductStarListAdapter extends BaseAdapter<ProductStarListAdapter.ViewHolder> {

    private Context context;
    /**
     * Null until data is supplied; getItemCount returns zero while null.
     */
    private List<ShopListBean.BrandBean> mDataList;
    /**
     * This tag is the same string ProductIndexListAdapter uses, so log lines from both adapters
     * appear under one tag.
     */
    private final String TAG = "ProductIndexListAdapter";

    public ProductStarListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void notifyDataSetChanged(Object mDataList) {
        this.mDataList = (List<ShopListBean.BrandBean>) mDataList;
        // The argument must be non-null, since its size is read for this log.
        MyLog.i(TAG, "mDataList="+this.mDataList.size());
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_product_index_star_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        MyLog.i(TAG, "onBindViewHolder="+position);
        // The brand's logo URL is loaded into the image view, with ic_no_data as the placeholder.
        Tools.setImageByUrlGlide(context, mDataList.get(position).getLogo(), holder.tvProductImg, R.drawable.ic_no_data);
        holder.tvProductName.setText(mDataList.get(position).getName());

        // The listener is replaced on each bind, so the tap follows the row's current position.
        holder.tvProductImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store id is sent as a String extra named "pId", e.g. store_id 8 becomes "8".
                Intent intent= new Intent(context, ShopIndexActivity.class)
                        .putExtra("pId",""+mDataList.get(position).getStore_id());
                context.startActivity(intent);
            }
        });

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvProductImg)
        ImageView tvProductImg;
        @BindView(R.id.tvProductName)
        TextView tvProductName;

        ViewHolder(View view) {
            super(view);
            // Binds tvProductImg and tvProductName from the inflated row.
            ButterKnife.bind(this, view);
        }
    }

}
