/*
 * Shows a list of strings as RecyclerView rows, one TextView per row. notifyDataSetChanged(Object)
 * casts its argument to List<String>, stores it and triggers a rebind. onCreateViewHolder inflates
 * item_menu_main, and onBindViewHolder hands each string to ViewHolder.setData.
 */
package com.priderio.goodproduct.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priderio.goodproduct.R;

import java.util.List;

public class MainAdapter extends BaseAdapter<MainAdapter.ViewHolder> {
    private List<String> mDataList;

    public MainAdapter(Context context) {
        super(context);
    }

    @Override
    public void notifyDataSetChanged(Object data) {
        // The cast is unchecked, so a list holding non-String elements is accepted here and fails
        // only in onBindViewHolder, when an element is passed as a String.
        this.mDataList = (List<String>) data;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Before the first notifyDataSetChanged(Object), mDataList is null and the list shows zero
        // rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_menu_main, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(mDataList.get(position));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }

        public void setData(String data) {
            tvTitle.setText(data);
        }
    }
}
