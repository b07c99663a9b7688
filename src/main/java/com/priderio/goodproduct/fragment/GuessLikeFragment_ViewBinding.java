/*
 * Binds GuessLikeFragment's mRecyclerView to the recycler_view view in source when constructed,
 * and nulls it in unbind. A missing or wrongly typed view throws during construction, and a second
 * unbind throws because target is already null.
 */
package com.priderio.goodproduct.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class GuessLikeFragment_ViewBinding implements Unbinder {
  private GuessLikeFragment target;

  @UiThread
  public GuessLikeFragment_ViewBinding(GuessLikeFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessLikeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
