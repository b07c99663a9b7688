/*
 * Adds no behaviour of its own: it only passes the context and XML attributes to
 * SwipeMenuRecyclerView, so layouts can name this class.
 */
package com.priderio.goodproduct.view;

import android.content.Context;
import android.util.AttributeSet;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * SwipeMenuRecyclerView used by the shop goods list.
 */
public class CommonSwipeMenuRecyclerView extends SwipeMenuRecyclerView {
    public CommonSwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
