/*
 * Binds the logo and name views of a brand row into a ProductStarListAdapter.ViewHolder, and
 * unbind clears both fields. Unlike the product rows, the logo is looked up as a plain ImageView.
 */
package com.priderio.goodproduct.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;

public class ProductStarListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that state is what the guard in unbind checks.
   */
  private ProductStarListAdapter.ViewHolder target;

  @UiThread
  public ProductStarListAdapter$ViewHolder_ViewBinding(ProductStarListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws with the quoted field name if R.id.tvProductImg is absent from source.
    target.tvProductImg = Utils.findRequiredViewAsType(source, R.id.tvProductImg, "field 'tvProductImg'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductStarListAdapter.ViewHolder target = this.target;
    // Each binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductImg = null;
    target.tvProductName = null;
  }
}
