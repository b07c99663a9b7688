/*
 * Connects the eleven view fields of CustomerServiceTyPeActivity to the views with the matching
 * ids under a root view. unbind sets all of those fields back to null.
 */
package com.priderio.goodproduct.acitivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;

public class CustomerServiceTyPeActivity_ViewBinding implements Unbinder {
  private CustomerServiceTyPeActivity target;

  public CustomerServiceTyPeActivity_ViewBinding(CustomerServiceTyPeActivity target) {
    // With no root given, lookups start from the activity window's decor view, so any view in the
    // content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceTyPeActivity_ViewBinding(CustomerServiceTyPeActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if no view with the id exists or if the view has
    // another type. The field-name text is used only in that error message.
    target.ivTitleLeftBack = Utils.findRequiredViewAsType(source, R.id.iv_title_left_back, "field 'ivTitleLeftBack'", ImageView.class);
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    target.ivTitleRightImg = Utils.findRequiredViewAsType(source, R.id.iv_title_right_img, "field 'ivTitleRightImg'", ImageView.class);
    target.idIvLogo = Utils.findRequiredViewAsType(source, R.id.id_iv_logo, "field 'idIvLogo'", ImageView.class);
    target.tvItemsChild = Utils.findRequiredViewAsType(source, R.id.tv_items_child, "field 'tvItemsChild'", TextView.class);
    target.tvItemsChildDesc = Utils.findRequiredViewAsType(source, R.id.tv_items_child_desc, "field 'tvItemsChildDesc'", TextView.class);
    target.idLlNormal = Utils.findRequiredViewAsType(source, R.id.id_ll_normal, "field 'idLlNormal'", LinearLayout.class);
    target.idTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_discount_price, "field 'idTvDiscountPrice'", TextView.class);
    target.idTvCountNow = Utils.findRequiredViewAsType(source, R.id.id_tv_count_now, "field 'idTvCountNow'", TextView.class);
    target.llCustomerOrderTk = Utils.findRequiredViewAsType(source, R.id.llCustomerOrderTk, "field 'llCustomerOrderTk'", LinearLayout.class);
    target.llCustomerOrderTkAndTh = Utils.findRequiredViewAsType(source, R.id.llCustomerOrderTkAndTh, "field 'llCustomerOrderTkAndTh'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomerServiceTyPeActivity target = this.target;
    // A binding can be cleared only once; calling unbind again throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so this binding no longer holds the
    // activity either.
    this.target = null;

    // Nulling every bound field means the activity keeps no view references after unbinding. Code
    // that touches these fields later sees null.
    target.ivTitleLeftBack = null;
    target.titleNameText = null;
    target.ivTitleRightImg = null;
    target.idIvLogo = null;
    target.tvItemsChild = null;
    target.tvItemsChildDesc = null;
    target.idLlNormal = null;
    target.idTvDiscountPrice = null;
    target.idTvCountNow = null;
    target.llCustomerOrderTk = null;
    target.llCustomerOrderTkAndTh = null;
  }
}
