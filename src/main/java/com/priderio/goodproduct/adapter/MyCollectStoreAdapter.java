/*
 * Lists collected stores in a RecyclerView, one row per CollectStoreBean.ListBean, showing the
 * store name and logo. notifyDataSetChanged(Object) replaces the whole list and triggers a
 * refresh. The count and the row binding both read that list, and the stored Context is used for
 * Glide loading through Tools.
 */
package com.priderio.goodproduct.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.bean.CollectStoreBean;
import com.priderio.goodproduct.util.Tools;

import java.util.List;

public class MyCollectStoreAdapter extends BaseAdapter<MyCollectStoreAdapter.ViewHolder> {
    private Context context;
    private List<CollectStoreBean.ListBean> mDataList;

    public MyCollectStoreAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void notifyDataSetChanged(Object dataList) {
        // Unchecked cast: a null argument empties the list, and a list holding other element types
        // throws only when a row is bound.
        this.mDataList = (List<CollectStoreBean.ListBean>) dataList;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, which keeps onBindViewHolder from indexing into null.
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public MyCollectStoreAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyCollectStoreAdapter.ViewHolder(getInflater().inflate(R.layout.item_collect_store, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyCollectStoreAdapter.ViewHolder holder, int position) {
        // title shows the store name, while the view named ivCollectGood shows the logo, reusing
        // the goods row's ids in item_collect_store.
        holder.title.setText(mDataList.get(position).getStore_name());
        // ic_no_data is passed as the drawable argument here, where the goods adapter passes
        // ic_no_data_index.
        Tools.setImageByUrlGlide(context, mDataList.get(position).getLogo(), holder.ivCollectGood, R.drawable.ic_no_data);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivCollectGood)
        ImageView ivCollectGood;
        @BindView(R.id.title)
        TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
