/*
 * Shows a read-only list of comments, one row per ListBean with nickname, content, time and spec
 * name. notifyDataSetChanged(Object) swaps in a new list and redraws, and binding only copies bean
 * fields into the row's text views.
 */
package com.priderio.goodproduct.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.bean.CommentListBean;
import com.priderio.goodproduct.util.Tools;

import java.util.List;

/**
 * 评论详情适配
 */


public class CommentListAdapter extends BaseAdapter<CommentListAdapter.ViewHolder> {
    private String TAG = "CommentListAdapter";
    private Context context;
    private List<CommentListBean.ListBean> mDataList;

    public CommentListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void notifyDataSetChanged(Object bean) {
        mDataList = (List<CommentListBean.ListBean>) bean;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, as before any data arrives, shows no rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.fragment_comment_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvCommentListName.setText(mDataList.get(position).getNickname());
        holder.tvCommentListContext.setText(mDataList.get(position).getContent());
        // addtime is turned into a string and passed to Tools.dateToStampTime, whose result is
        // shown as the row's time.
        holder.tvCommentListTime.setText(Tools.dateToStampTime(mDataList.get(position).getAddtime() + ""));
        holder.tvCommentListType.setText(mDataList.get(position).getSpec_key_name());
    }

    /**
     * 创建说明列表布局
     */
    public RecyclerView.LayoutManager createLayoutManagerLine(Context context) {
        // LinearLayoutManager defaults to a vertical list, one comment per line.
        return new LinearLayoutManager(context);
    }

    /**
     * The views are filled by ButterKnife.bind from the annotated ids when the holder is built.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvCommentListName)
        TextView tvCommentListName;
        @BindView(R.id.tvCommentListContext)
        TextView tvCommentListContext;
        @BindView(R.id.tvCommentListTime)
        TextView tvCommentListTime;
        @BindView(R.id.tvCommentListType)
        TextView tvCommentListType;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
