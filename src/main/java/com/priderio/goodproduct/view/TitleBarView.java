/*
 * Inflates the bar's layout into itself and keeps references to its back button, title and
 * right-hand text.
 */
package com.priderio.goodproduct.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priderio.goodproduct.R;

/**
 * Title bar: back button (finishes the activity unless a caller sets its own listener), centred
 * title and an optional right text button.
 */
public class TitleBarView extends RelativeLayout {
    private View btnLeft;
    private TextView tvTitle;
    private TextView tvRight;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inflated layout must contain these three ids, or the fields stay null and the
        // setters throw.
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this);
        btnLeft = findViewById(R.id.iv_title_left_back);
        tvTitle = findViewById(R.id.tv_title_text);
        tvRight = findViewById(R.id.tv_title_right);
        btnLeft.setOnClickListener(new OnClickListener() {
            // This default listener needs an Activity context; a caller can replace it through
            // getBtnLeft().
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public View getBtnLeft() {
        return btnLeft;
    }

    public void setTitleText(String text) {
        tvTitle.setText(text);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
        // Setting text also makes the right button visible, whatever visibility the layout gave
        // it.
        tvRight.setVisibility(VISIBLE);
    }

    public void setRightTextOnclickListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }
}
