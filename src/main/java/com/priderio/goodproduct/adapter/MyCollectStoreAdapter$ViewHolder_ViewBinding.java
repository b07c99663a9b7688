/*
 * Binds the image and title views of a MyCollectStoreAdapter row holder to the views in an
 * inflated row, and nulls them again on unbind. Because unbind also clears the target, it can
 * succeed only once.
 */
package com.priderio.goodproduct.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;

public class MyCollectStoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCollectStoreAdapter.ViewHolder target;

  @UiThread
  public MyCollectStoreAdapter$ViewHolder_ViewBinding(MyCollectStoreAdapter.ViewHolder target, View source) {
    this.target = target;

    // The ids and types match the goods row, ivCollectGood as an ImageView and title as a
    // TextView, so item_collect_store must declare both ids.
    target.ivCollectGood = Utils.findRequiredViewAsType(source, R.id.ivCollectGood, "field 'ivCollectGood'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCollectStoreAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCollectGood = null;
    target.title = null;
  }
}
