/*
 * Keeps at most one blocking progress dialog in a static field. Opening closes any earlier dialog
 * first, and closing dismisses the dialog if it is showing and then drops the reference.
 */
package com.priderio.goodproduct.dilaog;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

/** 网络请求时的等待框，同一时间只有一个 */
public class CommonDialog {
    private static ProgressDialog progressDialog;

    public static void openprogressDialog(Context context, String message) {
        // Closing first means a second open replaces the first dialog instead of stacking on top
        // of it.
        closeProgressDialog(context);
        progressDialog = new ProgressDialog(context);
        // An empty or null message falls back to the default loading text.
        progressDialog.setMessage(TextUtils.isEmpty(message) ? "加载中..." : message);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public static void closeProgressDialog(Context context) {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        progressDialog = null;
    }
}
