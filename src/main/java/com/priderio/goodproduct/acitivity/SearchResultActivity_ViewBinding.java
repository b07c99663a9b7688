/*
 * Fills SearchResultActivity's eight view fields by finding each id in a source view, and sets
 * them back to null on unbind, which may run only once.
 */
package com.priderio.goodproduct.acitivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.view.SearchEditText;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  /**
   * Uses the window's decor view as the source, so ids are looked up across the whole activity
   * layout.
   */
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent or belongs to another
    // view type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.etFg3Search = Utils.findRequiredViewAsType(source, R.id.etFg3Search, "field 'etFg3Search'", SearchEditText.class);
    target.ivSearchResultType = Utils.findRequiredViewAsType(source, R.id.ivSearchResultType, "field 'ivSearchResultType'", ImageView.class);
    target.tvShopDefualt = Utils.findRequiredViewAsType(source, R.id.tvShopDefualt, "field 'tvShopDefualt'", TextView.class);
    target.tvShopSale = Utils.findRequiredViewAsType(source, R.id.tvShopSale, "field 'tvShopSale'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tvShopPrice, "field 'tvShopPrice'", TextView.class);
    target.tvShopStore = Utils.findRequiredViewAsType(source, R.id.tvShopStore, "field 'tvShopStore'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // A second unbind throws; the target reference is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.etFg3Search = null;
    target.ivSearchResultType = null;
    target.tvShopDefualt = null;
    target.tvShopSale = null;
    target.tvShopPrice = null;
    target.tvShopStore = null;
  }
}
