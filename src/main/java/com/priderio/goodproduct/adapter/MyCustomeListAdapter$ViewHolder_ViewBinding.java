/*
 * Binds the ten views of a MyCustomeListAdapter row holder, the store title, logo, goods name and
 * spec, price, count, status hint, action button and two LinearLayouts, and nulls them on unbind.
 * The holder is filled by resource id in the constructor. unbind drops the target, so calling it
 * twice throws IllegalStateException.
 */
package com.priderio.goodproduct.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;

public class MyCustomeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCustomeListAdapter.ViewHolder target;

  @UiThread
  public MyCustomeListAdapter$ViewHolder_ViewBinding(MyCustomeListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Lookups run in field order; the first id missing from my_custome_parent_layout, or a view of
    // the wrong type, throws and leaves the fields after it unset.
    target.tvTitleParent = Utils.findRequiredViewAsType(source, R.id.tv_title_parent, "field 'tvTitleParent'", TextView.class);
    target.idIvLogo = Utils.findRequiredViewAsType(source, R.id.id_iv_logo, "field 'idIvLogo'", ImageView.class);
    target.tvItemsChild = Utils.findRequiredViewAsType(source, R.id.tv_items_child, "field 'tvItemsChild'", TextView.class);
    target.tvItemsChildDesc = Utils.findRequiredViewAsType(source, R.id.tv_items_child_desc, "field 'tvItemsChildDesc'", TextView.class);
    // idLlNormal and idLlParent are LinearLayouts, not TextViews, so their ids in the layout must
    // point to LinearLayout views.
    target.idLlNormal = Utils.findRequiredViewAsType(source, R.id.id_ll_normal, "field 'idLlNormal'", LinearLayout.class);
    target.idTvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.id_tv_discount_price, "field 'idTvDiscountPrice'", TextView.class);
    target.idTvCountNow = Utils.findRequiredViewAsType(source, R.id.id_tv_count_now, "field 'idTvCountNow'", TextView.class);
    target.tvOrderItemFuncHint = Utils.findRequiredViewAsType(source, R.id.tvOrderItemFuncHint, "field 'tvOrderItemFuncHint'", TextView.class);
    target.tvOrderItemFunc = Utils.findRequiredViewAsType(source, R.id.tvOrderItemFunc, "field 'tvOrderItemFunc'", TextView.class);
    // idLlParent, idLlNormal and idTvCountNow are bound here but not used by the adapter's
    // onBindViewHolder.
    target.idLlParent = Utils.findRequiredViewAsType(source, R.id.id_ll_parent, "field 'idLlParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCustomeListAdapter.ViewHolder target = this.target;
    // this.target is checked before it is cleared, so a repeated unbind throws rather than nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleParent = null;
    target.idIvLogo = null;
    target.tvItemsChild = null;
    target.tvItemsChildDesc = null;
    target.idLlNormal = null;
    target.idTvDiscountPrice = null;
    target.idTvCountNow = null;
    target.tvOrderItemFuncHint = null;
    target.tvOrderItemFunc = null;
    target.idLlParent = null;
  }
}
