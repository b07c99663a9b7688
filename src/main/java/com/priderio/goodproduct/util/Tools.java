/*
 * Static helpers that screens share: toasts, Glide image loading, formatting of timestamps given
 * in seconds, the bottom share sheet, input checks, network and package queries, and logout. Both
 * image loaders pass their URL through onApiBase, which reads the api.base system property on
 * every call. When that property is set, image requests go to the server it names, and nothing
 * else needs to change.
 */
package com.priderio.goodproduct.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.priderio.goodproduct.R;
import com.priderio.goodproduct.acitivity.LoginActivity;
import com.priderio.goodproduct.dilaog.umengShareDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/** 常用工具 */
public class Tools {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** 加载网络图片（centerCrop），加载中和失败时显示 resId */
    public static void setImageByUrlGlide(Context context, String url, ImageView imageView, int resId) {
        // The same resId is shown while the image loads and again if loading fails; centerCrop
        // fills the view and trims whatever overflows.
        Glide.with(context).load(onApiBase(url)).placeholder(resId).error(resId).centerCrop().into(imageView);
    }

    /** 加载网络图片，按 ImageView 自身的 scaleType 显示 */
    public static void setImageByUrlGlideNormal(Context context, String url, ImageView imageView, int resId) {
        Glide.with(context).load(onApiBase(url)).placeholder(resId).error(resId).into(imageView);
    }

    /** 把地址的 scheme、host、port 移到系统属性 api.base（如服务端替身）上，SyncHttpTask 的请求和上面的图片都用它；未设置时不变 */
    static String onApiBase(String url) {
        // The property is read on every call, so setting or clearing it affects the next load
        // without any restart.
        String base = System.getProperty("api.base");
        okhttp3.HttpUrl httpUrl = url == null ? null : okhttp3.HttpUrl.parse(url);
        // The input comes back unchanged for a null url, for a url that HttpUrl cannot parse as
        // http or https, or when the property is unset.
        if (base == null || httpUrl == null) return url;
        // HttpUrl.get throws IllegalArgumentException if the property holds something that is not
        // an http or https URL.
        okhttp3.HttpUrl baseUrl = okhttp3.HttpUrl.get(base);
        return httpUrl.newBuilder().scheme(baseUrl.scheme()).host(baseUrl.host()).port(baseUrl.port()).build().toString();
    }

    public static int getEditTextLength(EditText editText) {
        // The text is trimmed first, so a field holding only spaces has length 0.
        return editText.getText().toString().trim().length();
    }

    /** 时间戳（秒）转日期 yyyy-MM-dd */
    public static String dateToStamp(String time) {
        // The input is in seconds, so it is multiplied by 1000 for Date. "86400" formats as
        // 1970-01-02 when the default time zone is UTC. A null or non-numeric string throws
        // NumberFormatException.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(time) * 1000));
    }

    /** 时间戳（秒）转时间 yyyy-MM-dd HH:mm:ss */
    public static String dateToStampTime(String time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(time) * 1000));
    }

    /** 网页链接后加的设备标识 */
    public static String typeDevice() {
        return "?device=android";
    }

    /** 弹出友盟分享面板 */
    public static void shareFunction(Context context, String shareImg, String title, String desc, String link) {
        // A one-element array lets the listener, which is built inside the constructor call, reach
        // the dialog that the call returns. A plain local variable cannot be read before it is
        // assigned.
        final umengShareDialog[] dialog = new umengShareDialog[1];
        dialog[0] = new umengShareDialog(context, R.style.ActionSheetDialogStyle, shareImg, title, desc, link,
                new umengShareDialog.OnSureClickListener() {
                    @Override
                    public void onHide(boolean isHide) {
                        // posted: onHide may come from the dialog's onCreate, before it is showing
                        dialog[0].getWindow().getDecorView().post(dialog[0]::dismiss);
                    }
                });
        // The window is set up before show(): it is pinned to the bottom and stretched to the full
        // width.
        Window window = dialog[0].getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        dialog[0].show();
    }

    /** 密码须同时包含字母和数字 */
    public static boolean isContainAll(String str) {
        // The two searches are separate, so order does not matter: "a1" and "1a" pass, while "abc"
        // and "123" fail. A null str throws.
        return str.matches(".*[a-zA-Z].*") && str.matches(".*[0-9].*");
    }

    public static boolean hasNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network this returns null, which counts as offline.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getPhotoFileName() {
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
    }

    /** 分享前申请存储权限 */
    public static void getPermissions(Activity activity) {
        // The activity's onRequestPermissionsResult receives request code 1.
        ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns 0 when the package manager does not know this package.
            return 0;
        }
    }

    public static String getPackName(Context context) {
        return context.getPackageName();
    }

    public static double getDouble(String value) {
        // Null and "" give 0. Any other text must parse as a double, so " " throws
        // NumberFormatException.
        return TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value);
    }

    /** 登录失效：清除登录信息，提示并打开登录页 */
    public static void Logout(Context context, String message) {
        // Saved login data is cleared before the login screen opens.
        ShareFileUtils.clear();
        showToast(context, message);
        context.startActivity(new Intent(context, LoginActivity.class));
    }
}
