/*
 * Binds store search results to list rows, one row per list entry, each showing a logo and a name.
 * The list arrives through notifyDataSetChanged.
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
import com.priderio.goodproduct.bean.StoreSearchResult;
import com.priderio.goodproduct.util.Tools;

import java.util.List;

/**
 * Store search results as list rows (item_collect_store): logo and store name.
 */
public class ProductVerStoreAdapter extends BaseAdapter<ProductVerStoreAdapter.ViewHolder> {

    private Context context;
    private List<StoreSearchResult.ListBean> mDataList;

    public ProductVerStoreAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void notifyDataSetChanged(Object mDataList) {
        // Unchecked cast, so the list must hold StoreSearchResult.ListBean. It is kept by
        // reference, so the caller's later edits appear on the next redraw.
        this.mDataList = (List<StoreSearchResult.ListBean>) mDataList;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until a list is set.
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_collect_store, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The name goes straight to setText, and a null name shows as empty text because TextView
        // treats null as empty.
        holder.title.setText(mDataList.get(position).getStore_name());
        // The logo url and ic_no_data are passed to Tools for loading into the image view.
        Tools.setImageByUrlGlide(context, mDataList.get(position).getLogo(), holder.ivCollectGood, R.drawable.ic_no_data);
    }

    /**
     * Finds the logo and title views once per inflated row, and recycled rows reuse them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCollectGood;
        TextView title;

        ViewHolder(View view) {
            super(view);
            ivCollectGood = view.findViewById(R.id.ivCollectGood);
            title = view.findViewById(R.id.title);
        }
    }
}
