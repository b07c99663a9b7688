/*
 * Shows a list of shipment detail entries in a RecyclerView, one row per entry with its time and
 * its text. The list arrives through notifyDataSetChanged(Object), which replaces it whole and
 * refreshes the view.
 */
package com.priderio.goodproduct.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.bean.ShipDetailsBean;

import java.util.List;

public class MyShipDetailsAdapter extends BaseAdapter<MyShipDetailsAdapter.ViewHolder> {


    /**
     * Stays null until the first notifyDataSetChanged call. getItemCount reports zero for null, so
     * no row is bound before data arrives.
     */
    private List<ShipDetailsBean.ListBean> mDataList = null;

    public MyShipDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    public void notifyDataSetChanged(Object dataList) {
        // An argument that is not a List fails here with ClassCastException.
        mDataList = (List<ShipDetailsBean.ListBean>) dataList;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_ship_details, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getFtime goes to the time view and getContext to the title view.
        holder.time.setText(mDataList.get(position).getFtime());
        holder.tvTitle.setText(mDataList.get(position).getContext());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle, time;

        public ViewHolder(View view) {
            super(view);

            tvTitle = (TextView) view.findViewById(R.id.title);
            time = (TextView) view.findViewById(R.id.time);
        }
    }
}
