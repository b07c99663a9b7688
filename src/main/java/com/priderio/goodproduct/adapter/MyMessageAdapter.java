/*
 * Lists messages in a RecyclerView, one row per MessageBean.ListBean, showing the add time and
 * content. notifyDataSetChanged(Object) replaces the stored list and refreshes it. Unlike the
 * other adapters, the holder finds its two TextViews with findViewById instead of ButterKnife, so
 * no binding class is involved.
 */
package com.priderio.goodproduct.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.bean.MessageBean;

import java.util.List;

public class MyMessageAdapter extends BaseAdapter<MyMessageAdapter.ViewHolder> {

    private List<MessageBean.ListBean> mDataList;

    public MyMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public void notifyDataSetChanged(Object dataList) {
        // Unchecked cast: null means zero rows, and a list of any other element type fails only
        // when a row is bound.
        this.mDataList = (List<MessageBean.ListBean>) dataList;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public MyMessageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyMessageAdapter.ViewHolder(getInflater().inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyMessageAdapter.ViewHolder holder, int position) {
        // getAddtime is passed straight to setText, unlike the capital adapter, which formats its
        // timestamp first.
        holder.time.setText(mDataList.get(position).getAddtime());
        holder.tvTitle.setText(mDataList.get(position).getContent());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView time;

        /**
         * Views are looked up once per holder, so a missing id leaves the field null and the first
         * bind throws NullPointerException.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.title);
            time = (TextView) itemView.findViewById(R.id.time);
        }
    }

}
