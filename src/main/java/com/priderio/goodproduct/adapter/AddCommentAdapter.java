/*
 * Shows one row per goods item for writing a review: the item's image, three rank labels and a
 * note field, with every edit written back into the shared bean list. notifyDataSetChanged(Object)
 * replaces that list and redraws. For each row, onBindViewHolder wires a text watcher and an
 * OnClinen click listener, and both write into the bean at that row's position. The rank icons are
 * redrawn from the bean's rank on every bind, so a recycled row shows the rank of its current
 * item. getAllData reads the same list back out as JSON text once editing is done.
 */
package com.priderio.goodproduct.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.bean.AddCommentBean;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.Tools;

import org.json.JSONObject;

import java.util.List;

/**
 * 添加评论适配
 */


public class AddCommentAdapter extends BaseAdapter<AddCommentAdapter.ViewHolder> {
    private String TAG = "CommentListAdapter";
    private Context context;
    /**
     * The list given to notifyDataSetChanged is kept by reference, so note and rank edits land in
     * the caller's own beans.
     */
    private List<AddCommentBean.GoodsBean> mDataList;

    public AddCommentAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void notifyDataSetChanged(Object bean) {
        mDataList = (List<AddCommentBean.GoodsBean>) bean;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list, as before any data arrives, shows no rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView adds the
        // row itself.
        return new ViewHolder(getInflater().inflate(R.layout.add_comment_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Tools.setImageByUrlGlide(context, mDataList.get(position).getImg_url(), holder.ivCommentGoodComment, R.drawable.ic_no_data);
        // The watcher of the row this view showed before is removed, then the field shows this
        // row's note, so a recycled EditText writes only into the bean it now shows.
        holder.etCommentComment.removeTextChangedListener(holder.noteWatcher);
        holder.etCommentComment.setText(mDataList.get(position).getNoteText());
        // The new watcher is stored on the holder so the next bind of this view can remove it; it
        // writes into the bean at the position captured by this bind.
        holder.etCommentComment.addTextChangedListener(holder.noteWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                MyLog.i(TAG, "etOrderNote.getText()=" + s.toString());
                // The bean's note follows each keystroke, so getAllData sees the text even if the
                // field never loses focus.
                mDataList.get(position).setNoteText(s.toString() + "");
            }
        });
        // One listener serves all three labels and tells them apart by view id.
        AddCommentAdapter.OnClinen listener = new AddCommentAdapter.OnClinen(holder, position);
        holder.tvCommentGoodComment.setOnClickListener(listener);
        holder.tvCommentNormalComment.setOnClickListener(listener);
        holder.tvCommentBadComment.setOnClickListener(listener);
        // The rank icons are restored from the bean (3 good, 2 normal, 1 bad, 0 none).
        View[] rankViews = {null, holder.tvCommentBadComment, holder.tvCommentNormalComment, holder.tvCommentGoodComment};
        int rank = mDataList.get(position).getRank();
        // Calling onClick directly reuses its reset-then-highlight drawing and writes the same
        // rank back, which changes nothing. Example: rank 2 picks rankViews[2], the normal label,
        // so only it gets zping_1. Any other value, such as 0 or 4, leaves all three labels with
        // their unselected icons.
        if (rank >= 1 && rank <= 3) listener.onClick(rankViews[rank]);
        else listener.mormalImg();
    }

    /**
     * 创建说明列表布局
     */
    public RecyclerView.LayoutManager createLayoutManagerLine(Context context) {
        return new LinearLayoutManager(context);
    }


    /**
     * Click handler for one row's three rank labels; holder and position are fixed when the row is
     * bound.
     */
    class OnClinen implements View.OnClickListener {
        int position;
        ViewHolder holder;

        OnClinen(ViewHolder holder, int position) {
            this.position = position;
            this.holder = holder;
        }


        @Override
        public void onClick(View v) {
            // All three icons are reset first, so at most one label shows its selected icon.
            mormalImg();
            switch (v.getId()) {
                case R.id.tvCommentGoodComment:
                    mDataList.get(position).setRank(3);
                    Drawable drawable1 = context.getResources().getDrawable(R.drawable.hping_2);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its minimum size first; with empty bounds the icon would not show.
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    holder.tvCommentGoodComment.setCompoundDrawables(drawable1, null, null, null);
                    break;
                case R.id.tvCommentNormalComment:
                    mDataList.get(position).setRank(2);
                    Drawable drawable2 = context.getResources().getDrawable(R.drawable.zping_1);
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                    holder.tvCommentNormalComment.setCompoundDrawables(drawable2, null, null, null);
                    break;
                case R.id.tvCommentBadComment:
                    mDataList.get(position).setRank(1);
                    Drawable drawable3 = context.getResources().getDrawable(R.drawable.cping_0);
                    drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                    holder.tvCommentBadComment.setCompoundDrawables(drawable3, null, null, null);
                    break;
                // A view with any other id only resets the icons and leaves the bean's rank
                // unchanged.
                default:
                    break;
            }

        }

        /**
         * Puts the unselected icon on each of the three labels without touching the bean's rank.
         */
        private void mormalImg() {
            Drawable drawable1 = context.getResources().getDrawable(R.drawable.hping);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            holder.tvCommentGoodComment.setCompoundDrawables(drawable1, null, null, null);
            Drawable drawable2 = context.getResources().getDrawable(R.drawable.zping);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
            holder.tvCommentNormalComment.setCompoundDrawables(drawable2, null, null, null);
            Drawable drawable3 = context.getResources().getDrawable(R.drawable.cping);
            drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
            holder.tvCommentBadComment.setCompoundDrawables(drawable3, null, null, null);
        }

    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor from the ids in the
     * annotations.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivCommentGoodComment)
        ImageView ivCommentGoodComment;
        @BindView(R.id.tvCommentGoodComment)
        TextView tvCommentGoodComment;
        @BindView(R.id.tvCommentNormalComment)
        TextView tvCommentNormalComment;
        @BindView(R.id.tvCommentBadComment)
        TextView tvCommentBadComment;
        @BindView(R.id.etCommentComment)
        EditText etCommentComment;
        /**
         * The watcher last added to etCommentComment; null until this holder is first bound.
         */
        TextWatcher noteWatcher;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Builds a JSON array text from every row, one object per row with id, goods_id, rank and
     * content, e.g. [{"id":1,"goods_id":5,"rank":3,"content":"ok"}]. With an empty list it returns
     * "[]"; when a row's note is empty it shows a toast and returns null, so nothing is sent.
     */
    public String getAllData() {
        String list = "";
        MyLog.i(TAG, "getAllOrderData=");
        // Each row's object is followed by a comma except the last, so two rows give {a},{b}
        // before the brackets are added.
        for (int i = 0; i < mDataList.size(); ++i) {
            // id, goods_id and rank are appended without quotes, so they appear in the text
            // exactly as the getters' values print.
            String idnum = "\"id\":" + mDataList.get(i).getId();
            String goods_id = "\"goods_id\":" + mDataList.get(i).getGoods_id();
            String rank_num = "\"rank\":" + mDataList.get(i).getRank();
            // JSONObject.quote escapes quotes and control characters in the note.
            String content = "\"content\":" + JSONObject.quote(String.valueOf(mDataList.get(i).getNoteText()));
            String oBox = "{" + idnum + "," + goods_id + "," + rank_num + "," + content + "}";
            if (TextUtils.isEmpty(mDataList.get(i).getNoteText())) {
                Tools.showToast(context, "评论内容不能为空");
                // Any row with an empty note aborts the whole build, even after earlier rows were
                // assembled.
                return null;
            } else {
                if (i == mDataList.size() - 1) {
                    list = list + oBox;
                } else {
                    list = list + oBox + ",";
                }
            }
        }
        return "[" + list + "]";
    }
}
