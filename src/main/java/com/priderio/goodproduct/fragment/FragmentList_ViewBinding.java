/*
 * Fills FragmentList's three injected view fields by looking up their ids in the inflated layout,
 * and clears them again on unbind. The constructor fails if any of those ids is missing or has the
 * wrong view type. Unbind works once: it drops its target reference and throws on a second call.
 */
package com.priderio.goodproduct.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.view.CustomScrollViewPager;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class FragmentList_ViewBinding implements Unbinder {
  private FragmentList target;

  public FragmentList_ViewBinding(FragmentList target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.vertical_tab, "field 'tablayout'", VerticalTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.fragment_shoping_viewPager, "field 'viewpager'", CustomScrollViewPager.class);
    target.tvListSearch = Utils.findRequiredViewAsType(source, R.id.tvListSearch, "field 'tvListSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    FragmentList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
    target.tvListSearch = null;
  }
}
