/*
 * Static wrapper around one private preference file for per-user values. Getters return the given
 * default for keys that are missing, and clear removes every key in one edit.
 */
package com.priderio.goodproduct.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户数据存储（登录信息 Authorization、昵称、头像等），退出登录时清空。
 * init(Context) must run once at app start, before any other call.
 */
public class ShareFileUtils {
    private static SharedPreferences sp;

    public static void init(Context context) {
        // The file name differs from the one GuideFileUtils uses, so clear here leaves that
        // store's keys untouched.
        sp = context.getApplicationContext().getSharedPreferences("goodproduct_user", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static void setString(String key, String value) {
        // apply saves in the background, so a read right after this call already sees the new
        // value.
        sp.edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public static void clear() {
        sp.edit().clear().apply();
    }
}
