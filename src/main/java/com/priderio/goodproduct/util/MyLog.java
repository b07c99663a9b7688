/*
 * Passes messages straight to android.util.Log; the one-argument form uses a fixed app tag.
 */
package com.priderio.goodproduct.util;

import android.util.Log;

/** Log 封装 */
public class MyLog {
    private static final String TAG = "GOODPRODUCT";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
