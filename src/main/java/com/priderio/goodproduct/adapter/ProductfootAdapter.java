/*
 * Shows a list of plain strings, one per item_menu_main cell, with the list set through
 * notifyDataSetChanged.
 */
package com.priderio.goodproduct.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priderio.goodproduct.R;

import java.util.List;

/**
 * Footprint grid cells: one text per cell from the caller's list of strings (item_menu_main).
 */
public class ProductfootAdapter extends BaseAdapter<ProductfootAdapter.ViewHolder> {
    /**
     * Held by reference and null until the first notifyDataSetChanged.
     */
    private List<String> mDataList;

    public ProductfootAdapter(Context context) {
        super(context);
    }

    @Override
    public void notifyDataSetChanged(Object mDataList) {
        // Unchecked cast, so the object must be a List of String or binding fails.
        this.mDataList = (List<String>) mDataList;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A missing list reports zero cells.
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_menu_main, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position indexes the same list that getItemCount measured, so the two agree only while
        // that list isn't changed between calls.
        holder.tvTitle.setText(mDataList.get(position));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }
}
