/*
 * Connects each field of a MyOrderListChildAdapter.ViewHolder to its view inside an inflated goods
 * row, and clears them again on unbind. The constructor resolves eight views by resource id, each
 * required and type-checked, and unbind nulls them and may be called only once.
 */
package com.priderio.goodproduct.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;

public class MyOrderListChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees the null and throws.
   */
  private MyOrderListChildAdapter.ViewHolder target;

  public MyOrderListChildAdapter$ViewHolder_ViewBinding(MyOrderListChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type in the goods row layout makes this lookup throw
    // IllegalStateException naming the field.
    target.idIvLogo = Utils.findRequiredViewAsType(source, R.id.id_iv_logo, "field 'idIvLogo'", ImageView.class);
    target.tvItemsChild = Utils.findRequiredViewAsType(source, R.id.tv_items_child, "field 'tvItemsChild'", TextView.class);
    target.tvItemsChildDesc = Utils.findRequiredViewAsType(source, R.id.tv_items_child_desc, "field 'tvItemsChildDesc'", TextView.class);
    target.idLlNormal = Utils.findRequiredViewAsType(source, R.id.id_ll_normal, "field 'idLlNormal'", LinearLayout.class);
    target.idTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_discount_price, "field 'idTvDiscountPrice'", TextView.class);
    target.idTvCountNow = Utils.findRequiredViewAsType(source, R.id.id_tv_count_now, "field 'idTvCountNow'", TextView.class);
    target.idTvMessage = Utils.findRequiredViewAsType(source, R.id.id_tv_message, "field 'idTvMessage'", TextView.class);
    target.llBottomChild = Utils.findRequiredViewAsType(source, R.id.llBottomChild, "field 'llBottomChild'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the holder reachable for clearing after the stored reference is
    // dropped.
    MyOrderListChildAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idIvLogo = null;
    target.tvItemsChild = null;
    target.tvItemsChildDesc = null;
    target.idLlNormal = null;
    target.idTvDiscountPrice = null;
    target.idTvCountNow = null;
    target.idTvMessage = null;
    target.llBottomChild = null;
  }
}
