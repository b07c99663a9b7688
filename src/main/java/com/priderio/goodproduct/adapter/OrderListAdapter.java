/*
 * Shows one row per store in an order list. Each row shows the store name, the chosen shipping
 * option and fee, a subtotal computed from its goods, a nested list of those goods and an editable
 * note. The shipping option is picked in a SelectSfTypeDialog. The choice is written back onto the
 * store's bean and reported to the listener given to SetOnResultListener, which must be set before
 * any choice is made. Note edits are also stored on the bean, so getAllOrderData can later build a
 * JSON array of every store's cart ids, store id, shipping id and note from the beans alone.
 */
package com.priderio.goodproduct.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.bean.OrderCarGoodListBean;
import com.priderio.goodproduct.dilaog.SelectSfTypeDialog;
import com.priderio.goodproduct.util.ArithUtil;
import com.priderio.goodproduct.util.MyLog;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class OrderListAdapter extends BaseAdapter<OrderListAdapter.ViewHolder> {

    private String TAG = "OrderListAdapter";
    /**
     * Null until notifyDataSetChanged. The beans in this list are changed in place as the user
     * picks shipping and types notes.
     */
    private List<OrderCarGoodListBean.CartBean> mDataList = null;

    private Context context;
    /**
     * Static, so one dialog reference is shared by every instance of this adapter. It is set when
     * the dialog opens and reset to null once a choice is made.
     */
    private static Dialog specdialog;
    /**
     * Called with true after each shipping choice. There is no null check, so it must be set
     * first.
     */
    private OrderListAdapter.OnResultListener mOnResultListener;


    public OrderListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void notifyDataSetChanged(Object dataList) {
        mDataList = (List<OrderCarGoodListBean.CartBean>) dataList;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.order_parent_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {


        MyLog.i(TAG, "mDataList=" + mDataList.toString());
        holder.tvTitleParent.setText(mDataList.get(position).getStore_name());
        // With no shipping options both delivery rows are hidden. Otherwise the option kept on the
        // bean is shown (the first one until the user picks one).
        if (mDataList.get(position).getShipping().size() != 0) {
            // getShippingIdPosition must be a valid index into this store's shipping list.
            holder.tvExpressType.setText(mDataList.get(position).getShipping().get(mDataList.get(position).getShippingIdPosition()).getName());
            holder.tvOrderShipping.setText(mDataList.get(position).getShipping().get(mDataList.get(position).getShippingIdPosition()).getFee());
            holder.llOrderShipping.setVisibility(View.VISIBLE);
            holder.llExpressType.setVisibility(View.VISIBLE);
        } else {
            holder.llOrderShipping.setVisibility(View.GONE);
            holder.llExpressType.setVisibility(View.GONE);
        }


        // 商品价格
        double TotalNeedPayPrice = 0d;

        // Subtotal of goods_num times the parsed goods_price, without the shipping fee. For
        // example, 2 at "3.50" plus 1 at "1.00" gives 7.0 + 1.0 = 8.0. A price string that is not
        // a number throws NumberFormatException.
        for (int i = 0; i < mDataList.get(position).getGoods().size(); i++) {


            TotalNeedPayPrice = ArithUtil.add(TotalNeedPayPrice, mDataList.get(position).getGoods().get(i).getGoods_num() * Double.parseDouble(mDataList.get(position).getGoods().get(i).getGoods_price()));

        }


        // Uses Double's default text, so 8.0 shows as "￥8.0".
        holder.tvAllPrice.setText("￥" + TotalNeedPayPrice);

        // Each bind makes a new child adapter and fills it with this store's goods.
        OrderListChildAdapter childAdapter = new OrderListChildAdapter(context);
        holder.srvOrderGoodItem.setAdapter(childAdapter);
        holder.srvOrderGoodItem.setLayoutManager(createLayoutManagerLine(context));
        childAdapter.notifyDataSetChanged(mDataList.get(position).getGoods());
        holder.llExpressType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog edits the bean at the position captured by this bind.
                SelectTypeSpecDialog(holder, position, context);
            }
        });


        // The watcher of the store this view showed before is removed and the field shows this
        // store's note, so a recycled row writes its note only into the bean it now shows.
        holder.etOrderNote.removeTextChangedListener(holder.noteWatcher);
        holder.etOrderNote.setText(mDataList.get(position).getNoteText());
        // The watcher is kept on the holder so the next bind of this view can remove it.
        holder.etOrderNote.addTextChangedListener(holder.noteWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                MyLog.i(TAG, "etOrderNote.getText()=" + s.toString());
                // Saves the note on the bean so getAllOrderData can send it later.
                mDataList.get(position).setNoteText(s.toString() + "");

            }
        });


    }


    /**
     * Opens the shipping choice dialog for one store. On confirm, it updates the fee and name
     * views, saves the chosen id and index on the bean, and calls the listener.
     */
    public void SelectTypeSpecDialog(ViewHolder holder, int position, Context mContext) {

        SelectSfTypeDialog.OnSureClickListener listener = new SelectSfTypeDialog.OnSureClickListener() {
            @Override
            public void onHide(boolean isSure, int attr_id) {
                // The dialog is closed and the static reference cleared, so the next open makes a
                // new one.
                specdialog.dismiss();
                specdialog.cancel();
                specdialog = null;
                // attr_id from the dialog is used as an index into this store's shipping list.
                holder.tvOrderShipping.setText("￥" + mDataList.get(position).getShipping().get(attr_id).getFee());
                holder.tvExpressType.setText(mDataList.get(position).getShipping().get(attr_id).getName());
                // Stores the id, which getAllOrderData reads, and the index, which the next bind
                // reads so the row keeps showing this choice.
                mDataList.get(position).setShippingId(mDataList.get(position).getShipping().get(attr_id).getId());
                mDataList.get(position).setShippingIdPosition(attr_id);
                mOnResultListener.onResult(true);
            }
        };

        specdialog = new SelectSfTypeDialog(mContext, R.style.MyDialog, listener, mDataList.get(position), 2);

        // The window is set to full width and content height before show is called.
        android.view.Window window = specdialog.getWindow();
        // 必须要加这一句，去除dialog左右两端的空白
        window.getDecorView().setPadding(0, 0, 0, 0);

        // 设置dialog显示的位置
        window.setGravity(Gravity.RELATIVE_LAYOUT_DIRECTION | Gravity.CENTER);

        // 获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置窗口宽度为充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 将属性设置给窗口
        window.setAttributes(lp);

        if (specdialog != null) {
            MyLog.i(TAG, "photodialog != null");
            specdialog.show();
        }


    }



    public RecyclerView.LayoutManager createLayoutManagerLine(Context context) {
        return new LinearLayoutManager(context);
    }


    /**
     * Builds a JSON array text with one object per store, joined by commas. A store with cart ids
     * 11 and 12, id 5, no stored shipping id, first option id 7 and note hi gives {"cart_id":
     * [11,12],"store_id":5,"shipping_id":7,"note": "hi"}. An empty list gives [], and a null list
     * throws.
     */
    public String getAllOrderData() {
        MyLog.i(TAG, "getAllOrderData");
        String allOrderString = "";
        for (int i = 0; i < mDataList.size(); i++) {


            String cart_id = "";
            // Joins the cart ids with commas and puts no comma after the last one.
            for (int j = 0; j < mDataList.get(i).getGoods().size(); j++) {
                MyLog.i(TAG, "j=" + j);

                if (j == mDataList.get(i).getGoods().size() - 1) {
                    cart_id = cart_id + mDataList.get(i).getGoods().get(j).getCart_id();
                } else {
                    MyLog.i(TAG, "");
                    cart_id = cart_id + mDataList.get(i).getGoods().get(j).getCart_id() + ",";
                }

            }

            String cart_idString = "\"cart_id\": [" + cart_id + "]";
            String store_idString = "\"store_id\":" + mDataList.get(i).getStore_id();
            String shipping_idString;
            if (mDataList.get(i).getShipping().size() != 0) {
                // A stored shipping id of 0 falls back to the id of the first option.
                if (mDataList.get(i).getShippingId() == 0) {
                    shipping_idString = "\"shipping_id\":" + mDataList.get(i).getShipping().get(0).getId();
                } else {
                    shipping_idString = "\"shipping_id\":" + mDataList.get(i).getShippingId();
                }

            } else {
                // Stores with no shipping options send shipping_id 0.
                shipping_idString = "\"shipping_id\":0";
            }
            // escape the user's note so it stays a valid JSON string
            String noteText = String.valueOf(mDataList.get(i).getNoteText())
                    .replace("\\", "\\\\").replace("\"", "\\\"")
                    .replace("\n", "\\n").replace("\r", "\\r");
            // The closing quote of the note is added when orderString is assembled. A note that was
            // never set is sent as the text null.
            String noteString = "\"note\": \"" + noteText;


            String orderString = "{" + cart_idString + "," + store_idString + "," + shipping_idString + "," + noteString + "\"}";

            // Every object except the last is followed by a comma, so the array has no trailing
            // comma.
            if (i == mDataList.size() - 1) {
                allOrderString = allOrderString + orderString;
            } else {
                allOrderString = allOrderString + orderString + ",";
            }
        }
        allOrderString = "[" + allOrderString + "]";
        return allOrderString;
    }

    public void SetOnResultListener(OrderListAdapter.OnResultListener onResultListener) {
        mOnResultListener = onResultListener;
    }

    public interface OnResultListener {
        /**
         * The returned boolean is not read by this adapter.
         */
        boolean onResult(boolean isPass);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title_parent)
        TextView tvTitleParent;
        @BindView(R.id.srvOrderGoodItem)
        SwipeMenuRecyclerView srvOrderGoodItem;
        @BindView(R.id.tvExpressType)
        TextView tvExpressType;
        @BindView(R.id.llExpressType)
        LinearLayout llExpressType;
        @BindView(R.id.etOrderNote)
        EditText etOrderNote;
        /**
         * Not looked up by ButterKnife. It holds the note watcher added at the last bind so the
         * next bind can remove it.
         */
        TextWatcher noteWatcher;
        @BindView(R.id.tvAllPrice)
        TextView tvAllPrice;
        @BindView(R.id.tvOrderShipping)
        TextView tvOrderShipping;
        @BindView(R.id.llOrderShipping)
        LinearLayout llOrderShipping;
        @BindView(R.id.id_ll_parent)
        LinearLayout idLlParent;

        ViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
