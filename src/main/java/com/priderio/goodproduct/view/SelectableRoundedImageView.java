/*
 * Clips each draw to the view's bounds with rounded corners.
 */
package com.priderio.goodproduct.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView drawn with rounded corners (8dp).
 */
public class SelectableRoundedImageView extends AppCompatImageView {
    private final Path path = new Path();

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 8 dp becomes pixels here: at density 3 the corner radius is 24 px.
        float radius = 8 * getResources().getDisplayMetrics().density;
        path.reset();
        path.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
