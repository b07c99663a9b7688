/*
 * Connects the @BindView fields of ItemMonthFragmentCopy to views of an inflated layout and
 * disconnects them again. The constructor looks up each view by id and stores it, typed, in the
 * matching fragment field. unbind clears each of those fields and drops the fragment reference, so
 * it can succeed only once per binding.
 */
package com.priderio.goodproduct.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;

public class ItemMonthFragmentCopy_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private ItemMonthFragmentCopy target;

  public ItemMonthFragmentCopy_ViewBinding(ItemMonthFragmentCopy target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.recycler_view_epablv, "field 'expandableListView'", ExpandableListView.class);
    target.llShopIndexfilter = Utils.findRequiredViewAsType(source, R.id.llShopIndexfilter, "field 'llShopIndexfilter'", LinearLayout.class);
    target.tvShopDefualt = Utils.findRequiredViewAsType(source, R.id.tvShopDefualt, "field 'tvShopDefualt'", TextView.class);
    target.ivShopDefualt = Utils.findRequiredViewAsType(source, R.id.ivShopDefualt, "field 'ivShopDefualt'", ImageView.class);
    target.rlShopDefualt = Utils.findRequiredViewAsType(source, R.id.rlShopDefualt, "field 'rlShopDefualt'", RelativeLayout.class);
    target.tvShopSale = Utils.findRequiredViewAsType(source, R.id.tvShopSale, "field 'tvShopSale'", TextView.class);
    target.ivShopSale = Utils.findRequiredViewAsType(source, R.id.ivShopSale, "field 'ivShopSale'", ImageView.class);
    target.rlShopSale = Utils.findRequiredViewAsType(source, R.id.rlShopSale, "field 'rlShopSale'", RelativeLayout.class);
    target.tvShopNew = Utils.findRequiredViewAsType(source, R.id.tvShopNew, "field 'tvShopNew'", TextView.class);
    target.ivShopNew = Utils.findRequiredViewAsType(source, R.id.ivShopNew, "field 'ivShopNew'", ImageView.class);
    target.rlShopNew = Utils.findRequiredViewAsType(source, R.id.rlShopNew, "field 'rlShopNew'", RelativeLayout.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tvShopPrice, "field 'tvShopPrice'", TextView.class);
    target.ivShopPrice = Utils.findRequiredViewAsType(source, R.id.ivShopPrice, "field 'ivShopPrice'", ImageView.class);
    target.rlShopPrice = Utils.findRequiredViewAsType(source, R.id.rlShopPrice, "field 'rlShopPrice'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ItemMonthFragmentCopy target = this.target;
    // A second unbind call lands here and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer references the fragment.
    this.target = null;

    // Nulling each field releases the fragment's references to the views once its view is
    // destroyed.
    target.expandableListView = null;
    target.llShopIndexfilter = null;
    target.tvShopDefualt = null;
    target.ivShopDefualt = null;
    target.rlShopDefualt = null;
    target.tvShopSale = null;
    target.ivShopSale = null;
    target.rlShopSale = null;
    target.tvShopNew = null;
    target.ivShopNew = null;
    target.rlShopNew = null;
    target.tvShopPrice = null;
    target.ivShopPrice = null;
    target.rlShopPrice = null;
  }
}
