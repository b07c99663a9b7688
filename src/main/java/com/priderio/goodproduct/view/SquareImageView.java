/*
 * ImageView kept square, with its height equal to its width.
 */
package com.priderio.goodproduct.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose height follows its width.
 */
public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height spec is ignored: a view measured 200 px wide becomes 200 × 200.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
