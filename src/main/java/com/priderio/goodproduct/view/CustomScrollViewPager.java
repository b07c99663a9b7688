package com.priderio.goodproduct.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that does not turn pages by swiping; pages change only through setCurrentItem (its
 * tab bar).
 */
public class CustomScrollViewPager extends ViewPager {
    public CustomScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This view never intercepts and never consumes touches. Children still get their taps, but a
     * swipe never turns the page.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
