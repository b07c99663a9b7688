/*
 * Wires the six views of an order line item into an OrderListChildAdapter.ViewHolder and later
 * releases them. The constructor looks up each view by id inside the given source view and stores
 * it in the matching holder field. unbind drops the holder and nulls the same six fields, and it
 * may succeed only once per binding.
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

public class OrderListChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind call is detected.
   */
  private OrderListChildAdapter.ViewHolder target;

  @UiThread
  public OrderListChildAdapter$ViewHolder_ViewBinding(OrderListChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source, and the quoted text names
    // the field in that error.
    target.idIvLogo = Utils.findRequiredViewAsType(source, R.id.id_iv_logo, "field 'idIvLogo'", ImageView.class);
    target.tvItemsChild = Utils.findRequiredViewAsType(source, R.id.tv_items_child, "field 'tvItemsChild'", TextView.class);
    target.tvItemsChildDesc = Utils.findRequiredViewAsType(source, R.id.tv_items_child_desc, "field 'tvItemsChildDesc'", TextView.class);
    target.idLlNormal = Utils.findRequiredViewAsType(source, R.id.id_ll_normal, "field 'idLlNormal'", LinearLayout.class);
    target.idTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_discount_price, "field 'idTvDiscountPrice'", TextView.class);
    target.idTvCountNow = Utils.findRequiredViewAsType(source, R.id.id_tv_count_now, "field 'idTvCountNow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListChildAdapter.ViewHolder target = this.target;
    // Reading the field into a local first lets the fields be cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idIvLogo = null;
    target.tvItemsChild = null;
    target.tvItemsChildDesc = null;
    target.idLlNormal = null;
    target.idTvDiscountPrice = null;
    target.idTvCountNow = null;
  }
}
