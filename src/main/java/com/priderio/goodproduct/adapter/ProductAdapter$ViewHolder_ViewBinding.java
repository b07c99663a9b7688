/*
 * Looks up the image, name, price and sales views of a product row and assigns them to a
 * ProductAdapter.ViewHolder. unbind clears the four fields again. The image must be a
 * SquareImageView, and a missing id or a view of another class makes construction throw.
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

public class ProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; nulled by unbind so a repeated call is rejected.
   */
  private ProductAdapter.ViewHolder target;

  @UiThread
  public ProductAdapter$ViewHolder_ViewBinding(ProductAdapter.ViewHolder target, View source) {
    this.target = target;

    // The last argument is the field description used in the error if R.id.tvProductImg is absent
    // from source.
    target.tvProductImg = Utils.findRequiredViewAsType(source, R.id.tvProductImg, "field 'tvProductImg'", SquareImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", TextView.class);
    target.tvProductSale = Utils.findRequiredViewAsType(source, R.id.tvProductSale, "field 'tvProductSale'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductAdapter.ViewHolder target = this.target;
    // Releasing twice is an error, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductImg = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.tvProductSale = null;
  }
}
