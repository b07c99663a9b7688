package com.priderio.goodproduct.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Binds the news list and its pull-to-refresh layout; both views are required.
 */
public class InfomationCommonFragment_ViewBinding implements Unbinder {
  private InfomationCommonFragment target;

  @UiThread
  public InfomationCommonFragment_ViewBinding(InfomationCommonFragment target, View source) {
    this.target = target;

    target.lvInfomation = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'lvInfomation'", SwipeMenuRecyclerView.class);
    target.PullRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'PullRefreshView'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfomationCommonFragment target = this.target;
    // Throws on a second unbind; the fields below are then null, so callbacks that run later must
    // not use them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvInfomation = null;
    target.PullRefreshView = null;
  }
}
