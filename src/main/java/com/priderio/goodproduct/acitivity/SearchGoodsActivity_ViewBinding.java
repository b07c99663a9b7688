/*
 * Finds the six required views of a SearchGoodsActivity by id and assigns them to its fields.
 * These are the search box, the search button, the clear-history icon, the recent-keywords
 * container and the two keyword FlowLayouts. No click listeners are set here, because the activity
 * registers its own in setListener. unbind clears the fields and may be called only once.
 */
package com.priderio.goodproduct.acitivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.view.FlowLayout;
import com.priderio.goodproduct.view.SearchEditText;

public class SearchGoodsActivity_ViewBinding implements Unbinder {
  private SearchGoodsActivity target;

  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target) {
    // Uses the decor view as root, which finds views only after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target, View source) {
    this.target = target;

    target.etFg3Search = Utils
        .findRequiredViewAsType(source, R.id.etFg3Search, "field 'etFg3Search'",
            SearchEditText.class);
    target.tvFg3Search = Utils
        .findRequiredViewAsType(source, R.id.tvFg3Search, "field 'tvFg3Search'", TextView.class);
    target.ivFg3ClearSearch = Utils
        .findRequiredViewAsType(source, R.id.ivFg3ClearSearch, "field 'ivFg3ClearSearch'",
            ImageView.class);
    target.rlNear = Utils
        .findRequiredViewAsType(source, R.id.rlNear, "field 'rlNear'", RelativeLayout.class);
    target.mFlowlayoutNear = Utils
        .findRequiredViewAsType(source, R.id.FlowlayoutNear, "field 'mFlowlayoutNear'",
            FlowLayout.class);
    target.mFlowlayoutHot = Utils
        .findRequiredViewAsType(source, R.id.FlowlayoutHot, "field 'mFlowlayoutHot'",
            FlowLayout.class);
  }

  @Override
  public void unbind() {
    SearchGoodsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the target first makes any repeated unbind throw rather than clear the fields
    // again.
    this.target = null;

    target.etFg3Search = null;
    target.tvFg3Search = null;
    target.ivFg3ClearSearch = null;
    target.rlNear = null;
    target.mFlowlayoutNear = null;
    target.mFlowlayoutHot = null;
  }
}
