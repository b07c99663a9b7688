/*
 * Shows ShopListBean entries as an icon and name per row in a RecyclerView, using the
 * item_product_indexlist layout. The list is passed in through notifyDataSetChanged(Object), which
 * logs its size and then refreshes all rows. Each bind also logs its position. The icon URL comes
 * from the entry's ico field.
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
import com.priderio.goodproduct.bean.ShopListBean;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.Tools;
import com.priderio.goodproduct.view.SquareImageView;

import java.util.List;

public class ProductIndexListAdapter extends BaseAdapter<ProductIndexListAdapter.ViewHolder> {

    private Context context;
    /**
     * Null until data is supplied; getItemCount reports zero rows until then.
     */
    private List<ShopListBean.ListBean> mDataList;
    /**
     * Log tag for the size and bind messages below.
     */
    private final String TAG = "ProductIndexListAdapter";

    public ProductIndexListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void notifyDataSetChanged(Object mDataList) {
        this.mDataList = (List<ShopListBean.ListBean>) mDataList;
        // The argument must not be null, because its size is read for this log before the refresh.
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
        return new ViewHolder(getInflater().inflate(R.layout.item_product_indexlist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Logs on every bind, including each time a recycled row is re-bound while scrolling.
        MyLog.i(TAG, "onBindViewHolder="+position);
        // The entry's ico URL is the image source, with ic_no_data passed as the placeholder.
        Tools.setImageByUrlGlide(context, mDataList.get(position).getIco(), holder.tvProductImg, R.drawable.ic_no_data);
        holder.tvProductName.setText(mDataList.get(position).getName());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvProductImg)
        SquareImageView tvProductImg;
        @BindView(R.id.tvProductName)
        TextView tvProductName;

        ViewHolder(View view) {
            super(view);
            // Fills tvProductImg and tvProductName from this row's view.
            ButterKnife.bind(this, view);
        }
    }

}
