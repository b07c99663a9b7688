/*
 * Builds a vertical white list of three tappable text rows in code, with no layout file. Each tap
 * is reported to the listener given at construction, together with a fixed pair of values for that
 * row.
 */
package com.priderio.goodproduct.dilaog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom sheet to pick the photo source: onHide(true, 1) camera, onHide(true, 2) gallery,
 * onHide(false, 0) cancel. The caller dismisses the dialog.
 */
public class SelectPhotoTypeDialog extends Dialog {
    private OnSureClickListener mListener;

    public SelectPhotoTypeDialog(Context context, int theme, OnSureClickListener listener) {
        super(context, theme);
        // The listener must be non-null, because every row calls it on a tap without checking.
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        addItem(root, "拍照", true, 1);
        addItem(root, "从相册选择", true, 2);
        addItem(root, "取消", false, 0);
        setContentView(root);
    }

    private void addItem(LinearLayout root, String text, final boolean sure, final int type) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextSize(16);
        item.setTextColor(Color.BLACK);
        item.setGravity(Gravity.CENTER);
        // 14 dp is converted to pixels, so at density 2.0 each row gets 28 px of padding above and
        // below its text.
        int pad = (int) (14 * getContext().getResources().getDisplayMetrics().density);
        item.setPadding(0, pad, 0, pad);
        // A tap does nothing to the dialog itself; the listener decides what happens next.
        item.setOnClickListener(v -> mListener.onHide(sure, type));
        // Rows fill the width and wrap their height, and they stack in the order they are added.
        root.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public interface OnSureClickListener {
        void onHide(boolean isSure, int type);
    }
}
