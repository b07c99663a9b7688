/*
 * Lists after-sale orders in a RecyclerView, showing the store, goods, spec, price, image and a
 * status hint for each row. A row's action button, visible only when is_qx is nonzero, opens a
 * confirmation dialog. Confirming sends the row's id to OrderPresenter.order_tkcancel. The adapter
 * is itself the presenter's view: MVPSuccess with method 1 and any MVPFail both finish the hosting
 * CustomerServiceListActivity. The Context must therefore be that activity.
 */
package com.priderio.goodproduct.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.acitivity.CustomerServiceListActivity;
import com.priderio.goodproduct.bean.CustomeOrderBean;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.impl.OrderPresenter;
import com.priderio.goodproduct.util.Tools;

import java.util.HashMap;
import java.util.List;

public class MyCustomeListAdapter extends BaseAdapter<MyCustomeListAdapter.ViewHolder> implements MvpCommonActivityView {

    private String TAG = "OrderListAdapter";
    private List<CustomeOrderBean.ListBean> mDataList;
    private Context context;
    /**
     * Created and attached in the constructor with this adapter as its MvpCommonActivityView, so
     * presenter results come back to MVPSuccess or MVPFail.
     */
    OrderPresenter mOrderPresenter;

    public MyCustomeListAdapter(Context context) {
        super(context);
        this.context = context;
        // attach runs right after construction, so the presenter is ready before any row can be
        // clicked.
        mOrderPresenter = new OrderPresenter(context, this);
        mOrderPresenter.attach(context);
    }

    @Override
    public void notifyDataSetChanged(Object dataList) {
        // Unchecked cast: null shows no rows, and click handlers index into whatever list is
        // current when they fire.
        this.mDataList = (List<CustomeOrderBean.ListBean>) dataList;
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @NonNull
    @Override
    public MyCustomeListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.my_custome_parent_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyCustomeListAdapter.ViewHolder holder, int position) {
        holder.tvTitleParent.setText(mDataList.get(position).getStore_name());
        holder.tvItemsChild.setText(mDataList.get(position).getGoods_name());
        // The price goes into the R.string.price format string, so that resource must have exactly
        // one placeholder suited to goods_price's type.
        holder.idTvDiscountPrice.setText(String.format(context.getString(R.string.price), mDataList.get(position).getGoods_price()));
        // String.valueOf turns a null spec_key_name into the text "null" rather than throwing.
        holder.tvItemsChildDesc.setText(String.valueOf(mDataList.get(position).getSpec_key_name()));
        Tools.setImageByUrlGlide(context, mDataList.get(position).getImg_url(), holder.idIvLogo, R.drawable.ic_no_data);
        // The is_send code picks the hint text; any code other than 2 through 7 clears it, so a
        // recycled row never keeps an old hint.
        switchType(holder.tvOrderItemFuncHint, mDataList.get(position).getIs_send());
        // Both branches set the visibility explicitly, so a recycled holder does not keep the
        // button state of the row it showed before.
        if (mDataList.get(position).getIs_qx() == 0){
            holder.tvOrderItemFunc.setVisibility(View.GONE);
        }else {
            holder.tvOrderItemFunc.setVisibility(View.VISIBLE);
        }
        // A new listener is made on each bind, capturing this row's position so the click acts on
        // the item bound at that moment.
        Linstener linstener = new Linstener(position);
        holder.tvOrderItemFunc.setOnClickListener(linstener);
    }

    /**
     * Maps after-sale status codes to display text; any other code clears the text.
     */
    private void switchType(TextView tv, int type) {
        switch (type) {
            case 2:
                tv.setText("退货中");
                break;
            case 3:
                tv.setText("已退货");
                break;
            case 4:
                tv.setText("退款中");
                break;
            case 5:
                tv.setText("已退款");
                break;
            case 6:
                tv.setText("已取消退款");
                break;
            case 7:
                tv.setText("已取消退货");
                break;
            default:
                tv.setText("");
        }
    }


    /**
     * Click handler for a row's action button; it holds the row position given at bind time.
     */
    class Linstener implements View.OnClickListener {
        private int position;

        private Linstener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The only request parameter is the row's id under the key "id", read from mDataList
            // when the click happens.
            HashMap<String, Object> paramsMap = new HashMap();
            paramsMap.put("id", mDataList.get(position).getId());
            // Type 2 selects the delete icon and text in the dialog.
            showCancelDialogs(context, 2, paramsMap, position);
        }
    }


    /**
     * Builds a custom dialog from dialog_logout; type picks the icon and message (1: quit icon
     * with cancel_order, 2: delete icon with delete_produce, anything else: save icon with
     * no_save). Both buttons close the dialog, and only the confirm button sends paramsMap to
     * order_tkcancel, whatever the type; position is unused here.
     */
    public void showCancelDialogs(final Context context, int type, HashMap<String, Object> paramsMap, int position) {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        // A Dialog built on the line above is not showing yet, so it is shown at once and its
        // content is set afterwards.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // Inflating with a null parent means the root's layout params from dialog_logout are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_logout, null);
        dialog.setContentView(view);
        TextView tvCancel = view.findViewById(R.id.btnExitLoginCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {//关闭
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
            }
        });
        TextView tvSure = (TextView) view.findViewById(R.id.btnExitLoginSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // The request starts after the dialog closes; its outcome reaches this adapter
                // through MVPSuccess or MVPFail.
                mOrderPresenter.order_tkcancel(context, paramsMap);
            }
        });
        ImageView iv = (ImageView) view.findViewById(R.id.ivExitLogin);
        TextView tv = (TextView) view.findViewById(R.id.tv_update_app_context);

        // Only the icon and message text vary with type; the confirm action stays the same.
        if (type == 1) {
            iv.setImageResource(R.drawable.ic_my_quit_nor);
            tv.setText(context.getString(R.string.cancel_order));
        } else if (type == 2) {
            iv.setImageResource(R.drawable.dialog_del);
            tv.setText(context.getString(R.string.delete_produce));
        } else {
            iv.setImageResource(R.drawable.dialog_save);
            tv.setText(context.getString(R.string.no_save));
        }
    }

    /**
     * Static nested class, so it holds no reference to the adapter; ButterKnife fills its ten
     * annotated fields from itemView.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_parent)
        TextView tvTitleParent;
        @BindView(R.id.id_iv_logo)
        ImageView idIvLogo;
        @BindView(R.id.tv_items_child)
        TextView tvItemsChild;
        @BindView(R.id.tv_items_child_desc)
        TextView tvItemsChildDesc;
        @BindView(R.id.id_ll_normal)
        LinearLayout idLlNormal;
        @BindView(R.id.id_tv_discount_price)
        TextView idTvDiscountPrice;
        @BindView(R.id.id_tv_count_now)
        TextView idTvCountNow;
        @BindView(R.id.tvOrderItemFuncHint)
        TextView tvOrderItemFuncHint;
        @BindView(R.id.tvOrderItemFunc)
        TextView tvOrderItemFunc;
        @BindView(R.id.id_ll_parent)
        LinearLayout idLlParent;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Returns a new vertical LinearLayoutManager each call, so the caller can set it on the
     * RecyclerView that uses this adapter.
     */
    public RecyclerView.LayoutManager createLayoutManagerLine(Context context){

        return new LinearLayoutManager(context);
    }

    /**
     * Any presenter failure finishes the activity; the cast throws ClassCastException if context
     * is not a CustomerServiceListActivity.
     */
    @Override
    public void MVPFail(String msg) {
        ((CustomerServiceListActivity)context).finish();
    }

    @Override
    public void MVPSuccess(int method, Object data) {
        // Only method code 1 finishes the activity; other codes are ignored.
        switch (method) {
            case 1:
                ((CustomerServiceListActivity)context).finish();
                break;
            default:
        }
    }
}
