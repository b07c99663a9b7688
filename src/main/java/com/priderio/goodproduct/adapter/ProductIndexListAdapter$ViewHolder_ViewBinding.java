/*
 * Binds the image and name views of a shop-list row into a ProductIndexListAdapter.ViewHolder, and
 * unbind clears both fields. The image must be a SquareImageView, and a missing view makes
 * construction throw.
 */
package com.priderio.goodproduct.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.view.SquareImageView;

public class ProductIndexListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so it is also the marker for whether the binding is still live.
   */
  private ProductIndexListAdapter.ViewHolder target;

  @UiThread
  public ProductIndexListAdapter$ViewHolder_ViewBinding(ProductIndexListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent from source.
    target.tvProductImg = Utils.findRequiredViewAsType(source, R.id.tvProductImg, "field 'tvProductImg'", SquareImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductIndexListAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductImg = null;
    target.tvProductName = null;
  }
}
