/*
 * Connects CustomerServiceListActivity's list and title-bar fields to their views, found by id
 * under a root view, and clears both fields again on unbind.
 */
package com.priderio.goodproduct.acitivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.view.TitleBarView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CustomerServiceListActivity_ViewBinding implements Unbinder {
  private CustomerServiceListActivity target;

  public CustomerServiceListActivity_ViewBinding(CustomerServiceListActivity target) {
    // When no root is given, views are looked up from the window's decor view, which covers the
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceListActivity_ViewBinding(CustomerServiceListActivity target,
      View source) {
    this.target = target;

    target.lvOrderList = Utils.findRequiredViewAsType(source, R.id.lvCustomeList, "field 'lvOrderList'", SwipeMenuRecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
  }

  @Override
  public void unbind() {
    CustomerServiceListActivity target = this.target;
    // Unbinding works only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvOrderList = null;
    target.titleBar = null;
  }
}
