/*
 * Stacks the children vertically, each one as tall as the layout, and shows one at a time by
 * setting scrollY. onInterceptTouchEvent takes over a vertical drag past the touch slop only when
 * the visible part cannot scroll further that way. slide then animates scrollY and records open,
 * and onLayout uses that flag to keep the same part in view.
 */
package com.priderio.goodproduct.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Two full-height parts, the summary (first child) above the details (second child). Pulling up
 * at the end of the summary slides to the details; pulling down at the top of the details slides
 * back.
 */
public class SlideDetailsLayout extends FrameLayout {
    private final int touchSlop;
    private float downY;
    private boolean open;

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int height = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            // Child i occupies rows i × height to (i + 1) × height; in a 1000 px tall layout, the
            // details start at 1000.
            getChildAt(i).layout(0, i * height, right - left, (i + 1) * height);
        }
        // Re-applying the scroll keeps the details in view after a relayout or resize, when the
        // old offset would no longer match the new height.
        scrollTo(0, open ? height : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With fewer than two children, gestures always go to the children.
        if (getChildCount() < 2) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN records the start point, so dy is measured from where the finger
            // went down.
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            View summary = getChildAt(0);
            View details = getChildAt(1);
            // An upward drag makes dy negative; it must pass the slop while the summary cannot
            // scroll down any further.
            if (!open && dy < -touchSlop && !summary.canScrollVertically(1)) {
                slide(true);
                // Returning true takes the rest of the gesture away from the child.
                return true;
            }
            if (open && dy > touchSlop && !details.canScrollVertically(-1)) {
                slide(false);
                return true;
            }
        }
        return false;
    }

    private void slide(boolean open) {
        this.open = open;
        // Animates the "scrollY" property to the current height, or back to 0, over 300 ms.
        ObjectAnimator.ofInt(this, "scrollY", open ? getHeight() : 0).setDuration(300).start();
    }
}
