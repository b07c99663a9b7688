/*
 * Connects the three view fields of CapitalDetailsActivity to views found by id. When given only
 * the activity, it searches under the window's decor view. The constructor fills the fields, and
 * unbind sets them back to null. The binding drops its target on the first unbind, so a second
 * call throws IllegalStateException.
 */
package com.priderio.goodproduct.acitivity;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.view.TitleBarView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CapitalDetailsActivity_ViewBinding implements Unbinder
{
  private CapitalDetailsActivity target;

  public CapitalDetailsActivity_ViewBinding(CapitalDetailsActivity activity)
  {
    this(activity, activity.getWindow().getDecorView());
  }

  public CapitalDetailsActivity_ViewBinding(CapitalDetailsActivity target, View view)
  {
    this.target = target;
    // Fails if no view has this id or the view is of another type. The quoted field name is used
    // in that error.
    target.titleBar = Utils.findRequiredViewAsType(view, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind()
  {
    CapitalDetailsActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that the null check above rejects any repeated
    // unbind.
    this.target = null;
    target.titleBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
