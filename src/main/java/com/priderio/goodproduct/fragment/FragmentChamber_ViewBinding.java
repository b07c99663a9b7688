/*
 * Binds FragmentChamber's tab strip and pager fields to views found by id in its layout, and nulls
 * them on unbind.
 */
package com.priderio.goodproduct.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.view.PagerSlidingTabStrip;

public class FragmentChamber_ViewBinding implements Unbinder {
  private FragmentChamber target;

  public FragmentChamber_ViewBinding(FragmentChamber target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicatorInfo, "field 'indicator'", PagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.indexPagerInfo, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FragmentChamber target = this.target;
    // Unbinding twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.pager = null;
  }
}
