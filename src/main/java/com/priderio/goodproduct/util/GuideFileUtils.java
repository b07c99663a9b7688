/*
 * Wraps one private preference file with static string and boolean accessors. Writes use apply, so
 * each setter returns at once while the value is saved in the background.
 */
package com.priderio.goodproduct.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 引导数据存储（如上次登录的手机号、消息推送开关），退出登录时保留。
 * init(Context) must run once at app start, before any other call.
 */
public class GuideFileUtils {
    private static SharedPreferences sp;

    public static void init(Context context) {
        // Uses the application context, so the static field never holds on to an activity.
        sp = context.getApplicationContext().getSharedPreferences("goodproduct_guide", Context.MODE_PRIVATE);
    }

    public static void setString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        // Returns defValue when the key has never been written.
        return sp.getBoolean(key, defValue);
    }

    public static void setBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
