/*
 * Backs a RecyclerView of message-center rows. A caller passes a new list to
 * notifyDataSetChanged(Object), which replaces the held list and rebinds every row. Each
 * ViewHolder looks up its five views once. onBindViewHolder then fills in a title chosen by type,
 * the content and its formatted time, an image loaded through Glide, and a count badge that shows
 * only when the count is positive.
 */
package com.priderio.goodproduct.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.Tools;

import java.util.List;

public class MyMessageCenterAdapter extends BaseAdapter<MyMessageCenterAdapter.ViewHolder> {
    private String TAG="MyMessageCenterAdapter";
    private List<MessageCenterBean> mDataList;
    private Context context;
    public MyMessageCenterAdapter(Context context) {
        super(context);
        this.context=context;
    }
    @Override
    public void notifyDataSetChanged(Object newDatas) {
        // Callers must pass a List of MessageCenterBean. The cast is unchecked, so a wrong element
        // type only fails later, when a row is bound.
        mDataList = (List<MessageCenterBean>) newDatas;
        super.notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // Before the first notifyDataSetChanged call the list is null, which counts as zero rows,
        // so onBindViewHolder is never reached without data.
        return null == mDataList ? 0 : mDataList.size();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_message_center, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A type of 1 gets the first title. Every other value, such as 0 or 2, gets the second.
        if(mDataList.get(position).getType()==1){
            holder.tvTitle.setText("通知消息");
        }else {
            holder.tvTitle.setText("订单消息");
        }
        // Any exception in the remaining binding, for example a null info or content, is only
        // logged. The views not yet set keep the values the recycled holder last showed.
        try {
            // When content is empty, the text and time views are cleared, so a recycled row's
            // values do not stay.
            if(!mDataList.get(position).getInfo().getContent().equals("")){
                holder.tvContext.setText(""+mDataList.get(position).getInfo().getContent());
                // The time string is built as "" plus addtime, so a numeric or null value is
                // turned into text before Tools.dateToStamp formats it.
                holder.tvTime.setText(Tools.dateToStamp(""+mDataList.get(position).getInfo().getAddtime()));
            }else {
                holder.tvContext.setText("");
                holder.tvTime.setText("");
            }
            Tools.setImageByUrlGlide(context, mDataList.get(position).getImg_url(), holder.ivMessage, R.drawable.ic_no_data);
            // This only toggles the badge's visibility; its text is never set here.
            if(mDataList.get(position).getNum()>0){
                holder.tvMessageNum.setVisibility(View.VISIBLE);
            }else {
                holder.tvMessageNum.setVisibility(View.GONE);
            }
        }catch (Exception e){
            MyLog.i(TAG,"e"+e.getMessage());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivMessage;
        TextView tvTitle;
        TextView tvContext;
        TextView tvTime;
        TextView tvMessageNum;
        public ViewHolder(View view) {
            super(view);
            ivMessage = (ImageView) view.findViewById(R.id.ivMessage);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvContext = (TextView) view.findViewById(R.id.tv_context);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvMessageNum = (TextView) view.findViewById(R.id.tvMessageNum);
        }
    }
}
