/*
 * Shows a list of capital records in a RecyclerView, one row per CapitalBean.ListBean. The caller
 * replaces the whole list through notifyDataSetChanged(Object), and both getItemCount and
 * onBindViewHolder then read it. Rows are inflated from item_captial, and ButterKnife binds their
 * four text fields in the holder.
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
import com.priderio.goodproduct.bean.CapitalBean;
import com.priderio.goodproduct.util.Tools;

import java.util.List;

public class MyCaptialAdapter extends BaseAdapter<MyCaptialAdapter.ViewHolder> {

    private List<CapitalBean.ListBean> mDataList;

    public MyCaptialAdapter(Context context) {
        super(context);
    }

    @Override
    public void notifyDataSetChanged(Object dataList) {
        // Unchecked cast: a non-List argument throws here, while a List of other element types
        // fails only when a row is bound; null is accepted and yields an empty list.
        this.mDataList = (List<CapitalBean.ListBean>) dataList;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Before the first data set arrives the list is null, so the count is zero and
        // RecyclerView never asks onBindViewHolder to read the null list.
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public MyCaptialAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyCaptialAdapter.ViewHolder(getInflater().inflate(R.layout.item_captial, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyCaptialAdapter.ViewHolder holder, int position) {
        holder.tvCaptialType.setText(mDataList.get(position).getMessage());
        // addtime is turned into a String by concatenating it with an empty string, and the result
        // is passed to Tools.dateToStamp, whose output is shown as the row's time.
        holder.tvCaptialTime.setText(Tools.dateToStamp(mDataList.get(position).getAddtime() + ""));//时间戳转时间
        holder.tvCaptialPrice.setText(mDataList.get(position).getMoney());
        holder.tvCaptialUse.setText(mDataList.get(position).getRemark());

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvCaptialType)
        TextView tvCaptialType;
        @BindView(R.id.tvCaptialTime)
        TextView tvCaptialTime;
        @BindView(R.id.tvCaptialPrice)
        TextView tvCaptialPrice;
        @BindView(R.id.tvCaptialUse)
        TextView tvCaptialUse;

        /**
         * ButterKnife.bind looks up the generated MyCaptialAdapter$ViewHolder_ViewBinding and
         * fills the four annotated fields from itemView.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
