/*
 * Connects each field of a MyOrderListAdapter.ViewHolder to its view inside an inflated order row,
 * and later clears those fields. The constructor looks up twelve views by resource id in the
 * source view and assigns them straight to the holder's package-visible fields. unbind releases
 * them and may be called only once.
 */
package com.priderio.goodproduct.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MyOrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is set to null by unbind, and that null is how a second
   * unbind is detected.
   */
  private MyOrderListAdapter.ViewHolder target;

  public MyOrderListAdapter$ViewHolder_ViewBinding(MyOrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from the row layout or the
    // view has another type. The description string names the field in that error.
    target.tvTitleParent = Utils.findRequiredViewAsType(source, R.id.tv_title_parent, "field 'tvTitleParent'", TextView.class);
    target.tvTitleParentRight = Utils.findRequiredViewAsType(source, R.id.tv_title_parent_right, "field 'tvTitleParentRight'", TextView.class);
    target.srvMyOrderGoodItem = Utils.findRequiredViewAsType(source, R.id.srvMyOrderGoodItem, "field 'srvMyOrderGoodItem'", SwipeMenuRecyclerView.class);
    target.tvOrderItemNum = Utils.findRequiredViewAsType(source, R.id.tvOrderItemNum, "field 'tvOrderItemNum'", TextView.class);
    target.tvOrderItemPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderItemPrice, "field 'tvOrderItemPrice'", TextView.class);
    target.tvOrderItemPay = Utils.findRequiredViewAsType(source, R.id.tvOrderItemPay, "field 'tvOrderItemPay'", TextView.class);
    target.tvOrderItemCancel = Utils.findRequiredViewAsType(source, R.id.tvOrderItemCancel, "field 'tvOrderItemCancel'", TextView.class);
    target.tvOrderItemDelete = Utils.findRequiredViewAsType(source, R.id.tvOrderItemDelete, "field 'tvOrderItemDelete'", TextView.class);
    target.tvOrderItemComment = Utils.findRequiredViewAsType(source, R.id.tvOrderItemComment, "field 'tvOrderItemComment'", TextView.class);
    target.tvOrderItemLogistics = Utils.findRequiredViewAsType(source, R.id.tvOrderItemLogistics, "field 'tvOrderItemLogistics'", TextView.class);
    target.tvOrderItemSureGetGoods = Utils.findRequiredViewAsType(source, R.id.tvOrderItemSureGetGoods, "field 'tvOrderItemSureGetGoods'", TextView.class);
    target.idLlParent = Utils.findRequiredViewAsType(source, R.id.id_ll_parent, "field 'idLlParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the null check so the fields can still be cleared
    // after this.target is dropped.
    MyOrderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so any later call fails at the check above instead of
    // touching a released holder.
    this.target = null;

    // Nulling each field lets the row views be collected even if the holder itself is still
    // referenced.
    target.tvTitleParent = null;
    target.tvTitleParentRight = null;
    target.srvMyOrderGoodItem = null;
    target.tvOrderItemNum = null;
    target.tvOrderItemPrice = null;
    target.tvOrderItemPay = null;
    target.tvOrderItemCancel = null;
    target.tvOrderItemDelete = null;
    target.tvOrderItemComment = null;
    target.tvOrderItemLogistics = null;
    target.tvOrderItemSureGetGoods = null;
    target.idLlParent = null;
  }
}
