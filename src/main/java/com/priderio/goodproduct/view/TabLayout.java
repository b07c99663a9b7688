package com.priderio.goodproduct.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Tab bar over a ViewPager, on the same strip as PagerSlidingTabStrip.
 */
public class TabLayout extends PagerSlidingTabStrip {
    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Same as setViewPager, so the pager must already have its adapter.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        setViewPager(viewPager);
    }
}
