/*
 * Finds the list, the refresh layout, the filter bar, and the text, arrow image and clickable row
 * of each of the four sort options of an ItemFragment inside a given view, and stores them in its
 * fields. Every lookup is required and typed, so a missing id or a wrong view class fails while
 * the binding is constructed. unbind nulls the same fifteen fields and drops the target.
 */
package com.priderio.goodproduct.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ItemFragment_ViewBinding implements Unbinder {
  private ItemFragment target;

  @UiThread
  public ItemFragment_ViewBinding(ItemFragment target, View source) {
    // target is kept so that unbind can clear the same fragment later.
    this.target = target;

    // These ids must match the @BindView ids on ItemFragment's fields.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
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
  @CallSuper
  public void unbind() {
    ItemFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once refreshLayout is null, the fragment's delayed refresh and load-more runnables return
    // without loading.
    target.mRecyclerView = null;
    target.refreshLayout = null;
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
