/*
 * Fills SearchResultStoreActivity's four view fields from a source view by id, and sets them back
 * to null on unbind, which may run only once.
 */
package com.priderio.goodproduct.acitivity;

import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.view.SearchEditText;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SearchResultStoreActivity_ViewBinding implements Unbinder {
  private SearchResultStoreActivity target;

  /**
   * Looks the ids up in the window's decor view, which covers the whole activity layout.
   */
  public SearchResultStoreActivity_ViewBinding(SearchResultStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultStoreActivity_ViewBinding(SearchResultStoreActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.etFg3Search = Utils.findRequiredViewAsType(source, R.id.etFg3Search, "field 'etFg3Search'", SearchEditText.class);
    target.ivSearchResultType = Utils.findRequiredViewAsType(source, R.id.ivSearchResultType, "field 'ivSearchResultType'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchResultStoreActivity target = this.target;
    // A second unbind throws; the target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.etFg3Search = null;
    target.ivSearchResultType = null;
  }
}
