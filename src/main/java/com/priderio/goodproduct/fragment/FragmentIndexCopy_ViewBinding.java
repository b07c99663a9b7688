/*
 * Binds FragmentIndexCopy's title bar, swipe-menu list and refresh layout to views found by id in
 * the given source view. unbind nulls all three fields and drops the target.
 */
package com.priderio.goodproduct.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.view.TitleBarView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class FragmentIndexCopy_ViewBinding implements Unbinder {
  private FragmentIndexCopy target;

  public FragmentIndexCopy_ViewBinding(FragmentIndexCopy target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is of another type, and the quoted field
    // name appears in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragmentIndexCopy target = this.target;
    // A second unbind throws, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
