/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize), not the real library.
 * It has no platform SDKs: it checks whether the platform's app (WeChat, QQ, Weibo) is installed.
 * Login (getPlatformInfo) reports onStart, then onError: "没有安装应用" when the app is missing, as the
 * real library does, otherwise "授权失败" because no login can be made without the platform SDK.
 * Share (ShareAction) reports onStart, then onError "没有安装应用" when the app is missing, otherwise
 * hands title, description and link to the app as an ACTION_SEND text and reports onResult.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    static String packageOf(SHARE_MEDIA platform) {
        switch (platform) {
            case SINA:
                return "com.sina.weibo";
            case QQ:
            case QZONE:
                return "com.tencent.mobileqq";
            default:
                return "com.tencent.mm";
        }
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(packageOf(platform), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE,
                new Throwable(isInstall(activity, platform) ? "授权失败" : "没有安装应用"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every call answers at once, so no result is pending here.
    }
}
