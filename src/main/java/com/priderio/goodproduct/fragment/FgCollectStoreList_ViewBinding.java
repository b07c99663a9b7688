/*
 * Binds FgCollectStoreList's list and refresh-layout fields to views found by id in its layout,
 * and nulls them again on unbind.
 */
package com.priderio.goodproduct.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class FgCollectStoreList_ViewBinding implements Unbinder {
  private FgCollectStoreList target;

  public FgCollectStoreList_ViewBinding(FgCollectStoreList target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is a different type; the quoted text names the field
    // in that error.
    target.lvInfomation = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'lvInfomation'", SwipeMenuRecyclerView.class);
    target.PullRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'PullRefreshView'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FgCollectStoreList target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvInfomation = null;
    target.PullRefreshView = null;
  }
}
