/*
 * Binds the activity's view fields to views in its layout and clears them again. The constructor
 * looks up each id in the source view (the window's decor view when none is given). It casts each
 * view to the field's type and assigns it straight to the activity's fields.
 * findRequiredViewAsType throws when a view is missing or has the wrong type, so every id listed
 * must exist in the inflated layout. unbind nulls the same fields and may be called only once.
 */
package com.priderio.goodproduct.acitivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.view.TitleBarView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SureOrderActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fields; set to null on unbind to mark the binding as cleared.
   */
  private SureOrderActivity target;

  public SureOrderActivity_ViewBinding(SureOrderActivity target) {
    // Defaults the lookup root to the decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public SureOrderActivity_ViewBinding(SureOrderActivity target, View source) {
    this.target = target;

    // One required lookup per bound field; the quoted string names the field in the error raised
    // when the view is missing.
    target.llMustBuyGood = Utils.findRequiredViewAsType(source, R.id.llMustBuyGood, "field 'llMustBuyGood'", LinearLayout.class);
    target.llOrderSingleMore = Utils.findRequiredViewAsType(source, R.id.llOrderSingleMore, "field 'llOrderSingleMore'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.addAddressSureOrder = Utils.findRequiredViewAsType(source, R.id.addAddressSureOrder, "field 'addAddressSureOrder'", TextView.class);
    target.elvShopList = Utils.findRequiredViewAsType(source, R.id.elvShopList, "field 'elvShopList'", SwipeMenuRecyclerView.class);
    target.idIvLogo = Utils.findRequiredViewAsType(source, R.id.id_iv_logo, "field 'idIvLogo'", ImageView.class);
    target.tvItemsChild = Utils.findRequiredViewAsType(source, R.id.tv_items_child, "field 'tvItemsChild'", TextView.class);
    target.tvItemsChildDesc = Utils.findRequiredViewAsType(source, R.id.tv_items_child_desc, "field 'tvItemsChildDesc'", TextView.class);
    target.idLlNormal = Utils.findRequiredViewAsType(source, R.id.id_ll_normal, "field 'idLlNormal'", LinearLayout.class);
    target.idTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_discount_price, "field 'idTvDiscountPrice'", TextView.class);
    target.idTvCountNow = Utils.findRequiredViewAsType(source, R.id.id_tv_count_now, "field 'idTvCountNow'", TextView.class);
    target.tvExpressType = Utils.findRequiredViewAsType(source, R.id.tvExpressType, "field 'tvExpressType'", TextView.class);
    target.llExpressType = Utils.findRequiredViewAsType(source, R.id.llExpressType, "field 'llExpressType'", LinearLayout.class);
    target.llOrderShipping = Utils.findRequiredViewAsType(source, R.id.llOrderShipping, "field 'llOrderShipping'", LinearLayout.class);
    target.tvSureOrderAllInfo = Utils.findRequiredViewAsType(source, R.id.tvSureOrderAllInfo, "field 'tvSureOrderAllInfo'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tvAllPrice, "field 'tvAllPrice'", TextView.class);
    target.tvOrderShipping = Utils.findRequiredViewAsType(source, R.id.tvOrderShipping, "field 'tvOrderShipping'", TextView.class);
    target.etOrderNote = Utils.findRequiredViewAsType(source, R.id.etOrderNote, "field 'etOrderNote'", EditText.class);
    target.TvAddressName = Utils.findRequiredViewAsType(source, R.id.TvAddressName, "field 'TvAddressName'", TextView.class);
    target.TvAddressPhone = Utils.findRequiredViewAsType(source, R.id.TvAddressPhone, "field 'TvAddressPhone'", TextView.class);
    target.TvAddressDetails = Utils.findRequiredViewAsType(source, R.id.TvAddressDetails, "field 'TvAddressDetails'", TextView.class);
    target.rlSureOrderAddress = Utils.findRequiredViewAsType(source, R.id.rlSureOrderAddress, "field 'rlSureOrderAddress'", RelativeLayout.class);
    target.tvSureOrderId = Utils.findRequiredViewAsType(source, R.id.tvSureOrderId, "field 'tvSureOrderId'", TextView.class);
  }

  @Override
  public void unbind() {
    SureOrderActivity target = this.target;
    // A second unbind fails fast instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    // Nulls every field bound in the constructor so the activity no longer holds the views after
    // unbinding.
    target.llMustBuyGood = null;
    target.llOrderSingleMore = null;
    target.titleBar = null;
    target.addAddressSureOrder = null;
    target.elvShopList = null;
    target.idIvLogo = null;
    target.tvItemsChild = null;
    target.tvItemsChildDesc = null;
    target.idLlNormal = null;
    target.idTvDiscountPrice = null;
    target.idTvCountNow = null;
    target.tvExpressType = null;
    target.llExpressType = null;
    target.llOrderShipping = null;
    target.tvSureOrderAllInfo = null;
    target.tvAllPrice = null;
    target.tvOrderShipping = null;
    target.etOrderNote = null;
    target.TvAddressName = null;
    target.TvAddressPhone = null;
    target.TvAddressDetails = null;
    target.rlSureOrderAddress = null;
    target.tvSureOrderId = null;
  }
}
