/*
 * ButterKnife binding for FgCollectGoodList: the constructor looks up recycler_view and
 * refresh_layout in the inflated view and stores them on the fragment. unbind sets both fields and
 * the target to null, so the fragment's delayed runnables check these fields for null. A second
 * unbind throws IllegalStateException.
 */
package com.priderio.goodproduct.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class FgCollectGoodList_ViewBinding implements Unbinder {
  private FgCollectGoodList target;

  @UiThread
  public FgCollectGoodList_ViewBinding(FgCollectGoodList target, View source) {
    this.target = target;

    target.lvInfomation = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'lvInfomation'", SwipeMenuRecyclerView.class);
    target.PullRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'PullRefreshView'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FgCollectGoodList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvInfomation = null;
    target.PullRefreshView = null;
  }
}
