/*
 * Binds the recycler view and refresh layout of a FootpPrintActivity by id, and releases both in
 * unbind. Either lookup throws if its id is absent or the view has another type.
 */
package com.priderio.goodproduct.acitivity;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class FootpPrintActivity_ViewBinding implements Unbinder {
  private FootpPrintActivity target;

  public FootpPrintActivity_ViewBinding(FootpPrintActivity target) {
    // Looks views up under the window's decor view, so it has to run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public FootpPrintActivity_ViewBinding(FootpPrintActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FootpPrintActivity target = this.target;
    // Clearing the target before nulling the fields makes a second unbind throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
