/*
 * Looks up the recycler list and the swipe-refresh layout of an InfomationHotFragment inside a
 * given view and stores them in that fragment's fields; unbind clears both fields again.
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

public class InfomationHotFragment_ViewBinding implements Unbinder {
  private InfomationHotFragment target;

  @UiThread
  public InfomationHotFragment_ViewBinding(InfomationHotFragment target, View source) {
    this.target = target;

    target.lvInfomation = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'lvInfomation'", SwipeMenuRecyclerView.class);
    target.PullRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'PullRefreshView'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfomationHotFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvInfomation = null;
    target.PullRefreshView = null;
  }
}
