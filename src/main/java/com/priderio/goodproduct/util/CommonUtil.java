/*
 * Shows or hides the soft keyboard for a given view through the input method service.
 */
package com.priderio.goodproduct.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** 软键盘 */
public class CommonUtil {

    public static void HideKeyboard(View v) {
        hideSoftInput(v.getContext(), v);
    }

    public static void hideSoftInput(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard no matter how it was opened; the view only supplies the window
        // token.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public static void showSoftInput(Context context, View v) {
        // Focus comes first because the input method shows only for the view that has focus.
        v.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }
}
