/*
 * Binds the image, name, price and sales views of a product row into a
 * ProductIndexAdapter.ViewHolder and clears them on unbind. Each lookup goes by id inside the
 * given source view. The image view must be a SquareImageView, otherwise construction throws.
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

public class ProductIndexAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder currently bound; set to null by unbind so that a repeated unbind is detected.
   */
  private ProductIndexAdapter.ViewHolder target;

  @UiThread
  public ProductIndexAdapter$ViewHolder_ViewBinding(ProductIndexAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if R.id.tvProductImg is missing or is not a SquareImageView, naming the field in the
    // message.
    target.tvProductImg = Utils.findRequiredViewAsType(source, R.id.tvProductImg, "field 'tvProductImg'", SquareImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tvProductPrice, "field 'tvProductPrice'", TextView.class);
    target.tvProductSale = Utils.findRequiredViewAsType(source, R.id.tvProductSale, "field 'tvProductSale'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductIndexAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductImg = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.tvProductSale = null;
  }
}
