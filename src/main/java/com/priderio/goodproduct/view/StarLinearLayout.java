/*
 * A horizontal row of five star TextViews. Their colour comes from score: stars whose index is
 * below score use the accent colour, and the rest are light grey. A tap only passes the star's
 * number to ChangeListener.Change, so the colours change only when someone calls setScore.
 */
package com.priderio.goodproduct.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.priderio.goodproduct.R;

/**
 * Row of five stars for a 1-5 score; tapping star n reports n to the ChangeListener, which sets
 * the score.
 */
public class StarLinearLayout extends LinearLayout {
    /**
     * Stored as given, with no clamping; values above 5 colour all the stars.
     */
    private float score;
    private ChangeListener changeListener;

    public StarLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 5; i++) {
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(24);
            star.setGravity(Gravity.CENTER);
            // Padding is in pixels, not dp.
            star.setPadding(6, 0, 6, 0);
            // Stars are numbered 1 to 5, left to right.
            final int number = i + 1;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (changeListener != null) {
                        // Without a listener, taps do nothing.
                        changeListener.Change(number);
                    }
                }
            });
            addView(star);
        }
        // A new view starts with every star grey.
        setScore(0);
    }

    public void setScore(float score) {
        this.score = score;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < score
                    ? ContextCompat.getColor(getContext(), R.color.index_color) : Color.LTGRAY);
        }
    }

    public float getScore() {
        return score;
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public interface ChangeListener {
        void Change(int number);
    }
}
