/*
 * Binds the views of an order detail row to the fields of OrderDetailsAdapter.ViewHolder, and
 * clears them again. The constructor looks up each view by id inside the row and stores it on the
 * holder. unbind nulls those same fields and works only once, after construction.
 */
package com.priderio.goodproduct.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;

public class OrderDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. unbind sets this to null, and that is how a second unbind is
     * detected.
     */
    private OrderDetailsAdapter.ViewHolder target;

    @UiThread
    public OrderDetailsAdapter$ViewHolder_ViewBinding(OrderDetailsAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found in the row or the view has another
        // type. The quoted field name goes into that error message.
        target.idIvLogo = Utils.findRequiredViewAsType(source, R.id.id_iv_logo, "field 'idIvLogo'", ImageView.class);
        target.tvItemsChild = Utils.findRequiredViewAsType(source, R.id.tv_items_child, "field 'tvItemsChild'", TextView.class);
        target.tvItemsChildDesc = Utils.findRequiredViewAsType(source, R.id.tv_items_child_desc, "field 'tvItemsChildDesc'", TextView.class);
        target.idTvDiscountStatus = Utils.findRequiredViewAsType(source, R.id.id_tv_discount_status, "field 'idTvDiscountStatus'", TextView.class);
        target.idLlNormal = Utils.findRequiredViewAsType(source, R.id.id_ll_normal, "field 'idLlNormal'", LinearLayout.class);
        target.idTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_discount_price, "field 'idTvDiscountPrice'", TextView.class);
        target.idTvCountNow = Utils.findRequiredViewAsType(source, R.id.id_tv_count_now, "field 'idTvCountNow'", TextView.class);
        target.tvDetailsOrderTk = Utils.findRequiredViewAsType(source, R.id.tvDetailsOrderTk, "field 'tvDetailsOrderTk'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailsAdapter.ViewHolder target = this.target;
        // A second call finds target null and throws, so unbind is one-shot.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference first, then each view field on the holder is nulled.
        this.target = null;

        // These are the same eight fields the constructor assigns. A field added there needs a
        // matching line here.
        target.idIvLogo = null;
        target.tvItemsChild = null;
        target.tvItemsChildDesc = null;
        target.idTvDiscountStatus = null;
        target.idLlNormal = null;
        target.idTvDiscountPrice = null;
        target.idTvCountNow = null;
        target.tvDetailsOrderTk = null;
    }
}
