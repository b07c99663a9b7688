/*
 * Binds the entries of a NewListCommonBean to RecyclerView rows that show a title, a formatted
 * time, praise and comment counts, and an image. Callers pass the bean through
 * notifyDataSetChanged(Object), which casts and stores it and then asks the RecyclerView to
 * rebind. getItemCount and onBindViewHolder both read the stored bean's list. Rows are inflated
 * from item_infomation_hot, and ViewHolder finds their views with ButterKnife.
 */
package com.priderio.goodproduct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.bean.NewListCommonBean;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.Tools;

public class InfomationCommonListAdapter extends BaseAdapter<InfomationCommonListAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private static String TAG = "INFOMATIONHOTLISTADAPTER";
    private NewListCommonBean dlist = new NewListCommonBean();
    private Context context;

    public InfomationCommonListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void notifyDataSetChanged(Object data) {
        // The argument must be a NewListCommonBean, or the cast throws ClassCastException. It must
        // not be null either, since getItemCount calls dlist.getList() on it.
        this.dlist = (NewListCommonBean) data;
        super.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A bean whose list is null gives zero rows.
        return dlist.getList() == null ? 0 : dlist.getList().size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_infomation_hot, parent, false));
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvInfoHotTitle.setText(dlist.getList().get(position).getTitle() + "");
        // addtime is turned into text before Tools.dateToStamp formats it, so a null addtime is
        // passed as "null".
        String time = Tools.dateToStamp(dlist.getList().get(position).getAddtime() + "");
        holder.tvInfoHotTime.setText(time + "");

        // The author view shows praise_nums, and the comment view shows comment_nums.
        holder.tvInfoHotAuthor.setText(dlist.getList().get(position).getPraise_nums() + "");
        holder.tvInfoHotComment.setText(dlist.getList().get(position).getComment_nums() + "");
        // A null img_url throws here. An empty one loads nothing: Glide drops the recycled
        // holder's last image and shows the placeholder.
        if (!dlist.getList().get(position).getImg_url().equals("")) {
            MyLog.i(TAG, "getImg_url()=" + dlist.getList().get(position).getImg_url());
            Tools.setImageByUrlGlide(context, dlist.getList().get(position).getImg_url(), holder.ivInfoHotImg, R.drawable.ic_no_data);
        } else {
            Tools.setImageByUrlGlide(context, null, holder.ivInfoHotImg, R.drawable.ic_no_data);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivInfoHotImg)
        ImageView ivInfoHotImg;
        @BindView(R.id.tvInfoHotTitle)
        TextView tvInfoHotTitle;
        @BindView(R.id.tvInfoHotAuthor)
        TextView tvInfoHotAuthor;
        @BindView(R.id.tvInfoHotComment)
        TextView tvInfoHotComment;
        @BindView(R.id.tvInfoHotTime)
        TextView tvInfoHotTime;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
