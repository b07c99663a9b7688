/*
 * Binds the views of an order list row to the fields of OrderListAdapter.ViewHolder, and clears
 * them again. The constructor finds each view by id in the row, including the nested goods list
 * and the note field, and stores it on the holder. unbind nulls those same fields and works only
 * once. The holder's noteWatcher field is not touched here.
 */
package com.priderio.goodproduct.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. unbind sets this to null, and that is how a repeated unbind is
     * caught.
     */
    private OrderListAdapter.ViewHolder target;

    @UiThread
    public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given type. The quoted
        // field name appears in that error.
        target.tvTitleParent = Utils.findRequiredViewAsType(source, R.id.tv_title_parent, "field 'tvTitleParent'", TextView.class);
        // The nested goods list must be a SwipeMenuRecyclerView, not a plain RecyclerView, or this
        // lookup fails.
        target.srvOrderGoodItem = Utils.findRequiredViewAsType(source, R.id.srvOrderGoodItem, "field 'srvOrderGoodItem'", SwipeMenuRecyclerView.class);
        target.tvExpressType = Utils.findRequiredViewAsType(source, R.id.tvExpressType, "field 'tvExpressType'", TextView.class);
        target.llExpressType = Utils.findRequiredViewAsType(source, R.id.llExpressType, "field 'llExpressType'", LinearLayout.class);
        target.etOrderNote = Utils.findRequiredViewAsType(source, R.id.etOrderNote, "field 'etOrderNote'", EditText.class);
        target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tvAllPrice, "field 'tvAllPrice'", TextView.class);
        target.tvOrderShipping = Utils.findRequiredViewAsType(source, R.id.tvOrderShipping, "field 'tvOrderShipping'", TextView.class);
        target.llOrderShipping = Utils.findRequiredViewAsType(source, R.id.llOrderShipping, "field 'llOrderShipping'", LinearLayout.class);
        target.idLlParent = Utils.findRequiredViewAsType(source, R.id.id_ll_parent, "field 'idLlParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderListAdapter.ViewHolder target = this.target;
        // Calling unbind a second time throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference goes first, then each of the nine view fields on the holder.
        this.target = null;

        // This list must match the constructor's assignments field for field.
        target.tvTitleParent = null;
        target.srvOrderGoodItem = null;
        target.tvExpressType = null;
        target.llExpressType = null;
        target.etOrderNote = null;
        target.tvAllPrice = null;
        target.tvOrderShipping = null;
        target.llOrderShipping = null;
        target.idLlParent = null;
    }
}
