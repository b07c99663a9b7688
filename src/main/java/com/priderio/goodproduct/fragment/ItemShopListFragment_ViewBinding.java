/*
 * Binds the seven views ItemShopListFragment uses into its fields: the product grid, the banner
 * pager, the dot container, the banner wrapper, the two section headers and the brand grid. unbind
 * nulls the same fields. Each id must exist with the stated type, and unbind may run only once.
 */
package com.priderio.goodproduct.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.view.CommonSwipeMenuRecyclerView;
import com.priderio.goodproduct.view.LoopViewPager;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ItemShopListFragment_ViewBinding implements Unbinder {
  private ItemShopListFragment target;

  public ItemShopListFragment_ViewBinding(ItemShopListFragment target, View source) {
    this.target = target;

    // The product grid is cast to CommonSwipeMenuRecyclerView, so the layout must use that class
    // at recycler_view.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", CommonSwipeMenuRecyclerView.class);
    target.mLoopViewPager = Utils.findRequiredViewAsType(source, R.id.mLoopViewPager, "field 'mLoopViewPager'", LoopViewPager.class);
    target.llviewpagerIndex = Utils.findRequiredViewAsType(source, R.id.llviewpagerIndex, "field 'llviewpagerIndex'", LinearLayout.class);
    target.rlLoopViewPager = Utils.findRequiredViewAsType(source, R.id.rlLoopViewPager, "field 'rlLoopViewPager'", RelativeLayout.class);
    target.tvCommend = Utils.findRequiredViewAsType(source, R.id.tv_commend, "field 'tvCommend'", TextView.class);
    target.cgvTypeBrand = Utils.findRequiredViewAsType(source, R.id.cgvTypeBrand, "field 'cgvTypeBrand'", SwipeMenuRecyclerView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemShopListFragment target = this.target;
    // Guards against a second unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound view so the fragment keeps no references to its destroyed layout.
    target.mRecyclerView = null;
    target.mLoopViewPager = null;
    target.llviewpagerIndex = null;
    target.rlLoopViewPager = null;
    target.tvCommend = null;
    target.cgvTypeBrand = null;
    target.tvHot = null;
  }
}
