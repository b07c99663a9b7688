/*
 * Connects the order details screen's views to fields of an OrderDetailsActivity and later
 * disconnects them. The constructor looks up each view id inside a root view, checks its type and
 * writes it into the matching activity field. unbind sets those same fields back to null and drops
 * the activity reference. The activity's view fields are therefore usable only between
 * construction and unbind, and unbind works only once per instance.
 */
package com.priderio.goodproduct.acitivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.view.TitleBarView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a second unbind is detected.
   */
  private OrderDetailsActivity target;

  /**
   * Binds against the activity's whole window, since the decor view is the top of its view tree;
   * the layout must already be set when this runs or the lookups fail.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same lookups can run against a view other than the window.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another type, and the
    // quoted string names the field in that error. One failed lookup therefore stops the
    // constructor, and the fields after it stay unset.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.llPhoneCall = Utils.findRequiredViewAsType(source, R.id.ll_phone_call, "field 'llPhoneCall'", LinearLayout.class);
    target.tvOrderDetailsStore = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailsStore, "field 'tvOrderDetailsStore'", TextView.class);
    target.tvOrderDetailsType = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailsType, "field 'tvOrderDetailsType'", TextView.class);
    // The view must be the swipe-menu RecyclerView subclass, not a plain RecyclerView, or the type
    // check fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.tvOrderDetailsId = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailsId, "field 'tvOrderDetailsId'", TextView.class);
    target.mustPayPrice = Utils.findRequiredViewAsType(source, R.id.mustPayPrice, "field 'mustPayPrice'", TextView.class);
    target.TvAddressName = Utils.findRequiredViewAsType(source, R.id.TvAddressName, "field 'TvAddressName'", TextView.class);
    target.TvAddressPhone = Utils.findRequiredViewAsType(source, R.id.TvAddressPhone, "field 'TvAddressPhone'", TextView.class);
    target.TvAddressDetails = Utils.findRequiredViewAsType(source, R.id.TvAddressDetails, "field 'TvAddressDetails'", TextView.class);
    target.tvShippingPrice = Utils.findRequiredViewAsType(source, R.id.tvShippingPrice, "field 'tvShippingPrice'", TextView.class);
    target.tvOrderDetailsTime = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailsTime, "field 'tvOrderDetailsTime'", TextView.class);
    target.tvOrderItemPay = Utils.findRequiredViewAsType(source, R.id.tvOrderItemPay, "field 'tvOrderItemPay'", TextView.class);
    target.tvOrderItemCancel = Utils.findRequiredViewAsType(source, R.id.tvOrderItemCancel, "field 'tvOrderItemCancel'", TextView.class);
    target.tvOrderItemDelete = Utils.findRequiredViewAsType(source, R.id.tvOrderItemDelete, "field 'tvOrderItemDelete'", TextView.class);
    target.tvOrderItemLogistics = Utils.findRequiredViewAsType(source, R.id.tvOrderItemLogistics, "field 'tvOrderItemLogistics'", TextView.class);
    target.tvOrderItemComment = Utils.findRequiredViewAsType(source, R.id.tvOrderItemComment, "field 'tvOrderItemComment'", TextView.class);
    target.tvOrderItemSureGetGoods = Utils.findRequiredViewAsType(source, R.id.tvOrderItemSureGetGoods, "field 'tvOrderItemSureGetGoods'", TextView.class);
    target.tvOrderDetailsSendTime = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailsSendTime, "field 'tvOrderDetailsSendTime'", TextView.class);
    target.tvOrderDetailsShippingDetails = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailsShippingDetails, "field 'tvOrderDetailsShippingDetails'", TextView.class);
    target.tvOrderDetailsShippingDetailsTime = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailsShippingDetailsTime, "field 'tvOrderDetailsShippingDetailsTime'", TextView.class);
    target.tvOrderDetailsPayType = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailsPayType, "field 'tvOrderDetailsPayType'", TextView.class);
    target.ivOrderDetailsType = Utils.findRequiredViewAsType(source, R.id.ivOrderDetailsType, "field 'ivOrderDetailsType'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the views are still nulled through
    // the copy.
    OrderDetailsActivity target = this.target;
    // A second call throws, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference means this binder no longer holds the activity, even if the binder
    // object itself is kept.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity keeps no views of a
    // torn-down layout. A field added to the constructor needs a matching line here.
    target.titleBar = null;
    target.llPhoneCall = null;
    target.tvOrderDetailsStore = null;
    target.tvOrderDetailsType = null;
    target.recyclerView = null;
    target.tvOrderDetailsId = null;
    target.mustPayPrice = null;
    target.TvAddressName = null;
    target.TvAddressPhone = null;
    target.TvAddressDetails = null;
    target.tvShippingPrice = null;
    target.tvOrderDetailsTime = null;
    target.tvOrderItemPay = null;
    target.tvOrderItemCancel = null;
    target.tvOrderItemDelete = null;
    target.tvOrderItemLogistics = null;
    target.tvOrderItemComment = null;
    target.tvOrderItemSureGetGoods = null;
    target.tvOrderDetailsSendTime = null;
    target.tvOrderDetailsShippingDetails = null;
    target.tvOrderDetailsShippingDetailsTime = null;
    target.tvOrderDetailsPayType = null;
    target.ivOrderDetailsType = null;
  }
}
