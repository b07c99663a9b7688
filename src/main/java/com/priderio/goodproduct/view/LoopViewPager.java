package com.priderio.goodproduct.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Banner pager that, once autoLoop(true) is called, turns to the next page every 3 seconds and
 * goes from the last page back to the first.
 */
public class LoopViewPager extends ViewPager {
    private static final long LOOP_DELAY = 3000;

    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (count > 1) {
                // The animation runs only when moving forward. Wrapping from the last page to page
                // 0 jumps without animation, so with 3 pages the order is 0→1→2→0.
                setCurrentItem((getCurrentItem() + 1) % count, getCurrentItem() + 1 < count);
            }
            // The task reposts even while there are fewer than 2 pages, so the loop keeps waiting
            // for an adapter until autoLoop(false) is called.
            postDelayed(this, LOOP_DELAY);
        }
    };

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void autoLoop(boolean loop) {
        // Removing first means repeated autoLoop(true) calls never queue two loops.
        removeCallbacks(loopTask);
        if (loop) {
            postDelayed(loopTask, LOOP_DELAY);
        }
    }
}
