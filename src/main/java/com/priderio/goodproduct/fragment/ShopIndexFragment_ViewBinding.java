/*
 * Binds the list and the pull-to-refresh layout of a ShopIndexFragment into its fields, and nulls
 * them on unbind, which throws if called twice. The cover image field is not bound here; showData
 * takes it from its own header view.
 */
package com.priderio.goodproduct.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ShopIndexFragment_ViewBinding implements Unbinder {
  private ShopIndexFragment target;

  public ShopIndexFragment_ViewBinding(ShopIndexFragment target, View source) {
    this.target = target;

    // Both ids are required; a missing view or one of another class makes the lookup throw, with
    // the quoted field name in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
