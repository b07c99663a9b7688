/*
 * Looks up the tab bar and view pager fields of CollectListactivity by id. When given only the
 * activity, it searches under the window's decor view. unbind clears both fields again. The
 * binding drops its target on the first unbind, so a second call throws IllegalStateException.
 */
package com.priderio.goodproduct.acitivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.view.CustomScrollViewPager;
import com.priderio.goodproduct.view.TabLayout;

public class CollectListactivity_ViewBinding implements Unbinder
{
  private CollectListactivity target;

  public CollectListactivity_ViewBinding(CollectListactivity listactivity)
  {
    this(listactivity, listactivity.getWindow().getDecorView());
  }

  public CollectListactivity_ViewBinding(CollectListactivity target, View view)
  {
    this.target = target;
    target.mTabLayout = Utils.findRequiredViewAsType(view, R.id.title_tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(view, R.id.fragment_shoping_viewPager, "field 'mViewPager'", CustomScrollViewPager.class);
  }

  @Override
  public void unbind()
  {
    CollectListactivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first lets the guard above catch any repeated unbind.
    this.target = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
