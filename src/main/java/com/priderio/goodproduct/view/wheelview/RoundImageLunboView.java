package com.priderio.goodproduct.view.wheelview;

import android.content.Context;
import android.util.AttributeSet;

import com.priderio.goodproduct.view.SelectableRoundedImageView;

/**
 * Round-cornered image of the home page banners and blocks.
 */
public class RoundImageLunboView extends SelectableRoundedImageView {
    /**
     * Same 8dp rounded clip as its parent. Only the layout constructor exists.
     */
    public RoundImageLunboView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
