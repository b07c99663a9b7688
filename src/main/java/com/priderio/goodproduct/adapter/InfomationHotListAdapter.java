/*
 * Binds the entries of a NewsListBean to RecyclerView rows that show a title, a formatted time,
 * praise and comment counts, and an image. notifyDataSetChanged(Object) casts the argument, stores
 * it in dlist and triggers a rebind, after which getItemCount and onBindViewHolder read dlist's
 * list. Each bind first resets the image to ic_no_data and then starts a Glide load only when the
 * entry has a non-empty img_url.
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
import com.priderio.goodproduct.bean.NewsListBean;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.Tools;

public class InfomationHotListAdapter extends BaseAdapter<InfomationHotListAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private static String TAG = "INFOMATIONHOTLISTADAPTER";
    private NewsListBean dlist = new NewsListBean();
    private Context context;

    public InfomationHotListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void notifyDataSetChanged(Object data) {
        // Only a non-null NewsListBean may be passed. Another type fails the cast, and null fails
        // later at dlist.getList().
        this.dlist = (NewsListBean) data;
        super.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A bean with a null list gives zero rows.
        return dlist.getList() == null ? 0 : dlist.getList().size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_infomation_hot, parent, false));
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvInfoHotTitle.setText(dlist.getList().get(position).getTitle() + "");
        // addtime is converted to text before formatting, so a null addtime reaches
        // Tools.dateToStamp as "null".
        String time = Tools.dateToStamp(dlist.getList().get(position).getAddtime() + "");
        holder.tvInfoHotTime.setText(time + "");

        holder.tvInfoHotAuthor.setText(dlist.getList().get(position).getPraise_nums() + "");
        holder.tvInfoHotComment.setText(dlist.getList().get(position).getComment_nums() + "");
        // Setting the placeholder first replaces whatever picture a recycled holder showed for an
        // earlier row. An entry with an empty img_url therefore shows ic_no_data rather than an
        // old image.
        holder.ivInfoHotImg.setImageResource(R.drawable.ic_no_data);
        // A null img_url throws NullPointerException at equals.
        if (!dlist.getList().get(position).getImg_url().equals("")) {
            MyLog.i(TAG, "getImg_url()=" + dlist.getList().get(position).getImg_url());
            Tools.setImageByUrlGlide(context, dlist.getList().get(position).getImg_url(), holder.ivInfoHotImg, R.drawable.ic_no_data);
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
