/*
 * Static helpers that start screens and run account and version requests. Navigation helpers build
 * an Intent from a numeric or string jump type and call startActivity, catching only
 * ActivityNotFoundException. The version check posts the current version code and passes the
 * server's version, intro and type to showModifyDialogs. Logout posts a request and clears stored
 * preferences through ShareFileUtils; LogoutAll follows it by opening LoginActivity unless a
 * stored flag or the foreground check says not to. Several helpers cast the Context to Activity,
 * so callers must pass an Activity.
 */
package com.priderio.goodproduct.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.acitivity.GoodDetailsActivity;
import com.priderio.goodproduct.acitivity.InfomationDetailsWebActivity;
import com.priderio.goodproduct.acitivity.LoginActivity;
import com.priderio.goodproduct.acitivity.MainActivity;
import com.priderio.goodproduct.acitivity.OrderListActivity;
import com.priderio.goodproduct.acitivity.ShopIndexActivity;
import com.priderio.goodproduct.acitivity.WebActivity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityTool {
    private static String TAG = "ACTIVITYTOOL";

    /**
     * Restarts MainActivity as the root of a fresh task: CLEAR_TASK finishes every activity
     * already in the task and takes effect only together with NEW_TASK.
     */
    public static void freshView(Context context) {
        Intent in = new Intent(context, MainActivity.class);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(in);
    }
    /**
     * isformSetInto only decides whether an already-current reply shows a toast; otherwise that
     * case stays silent.
     */
    public static void UpdateVersionFromServer(final Context context, final boolean isformSetInto) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The version code is sent as a string, e.g. 12 becomes "12", while from_client goes as
        // the integer 1.
        params.put("version", Tools.getVersionCode(context) + "");
        params.put("from_client", 1);
        MyLog.i(TAG, "params=" + params.toString());
        new SyncHttpTask().doPostTask(context, "https://api.shop.example/common/upgradev", params, new SyncHttpTask.CallBack() {
            @Override
            public void success(String response) {
                MyLog.i(TAG, "response=" + response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    MyLog.i(TAG, "jsonObject" + jsonObject.toString());
                    // A non-zero status is ignored without any message. With status 0, data.type
                    // picks the path: 0 means already current, any other value opens the update
                    // dialog, where 2 removes the skip button.
                    if (jsonObject.getInt("status") == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        int type = data.getInt("type");
                        if (type != 0) {
                            showModifyDialogs(context, data.getString("version"), data.getString("intro"), data.getInt("type"));
                        } else {
                            if (isformSetInto)
                                Tools.showToast(context, "已经是最新版本");
                        }
                    }
                } catch (JSONException e) {
                    // A missing field or malformed body is only logged, so the user sees nothing.
                    MyLog.e(TAG, "异常" + e.getMessage());
                    e.printStackTrace();
                }catch (Exception e){
                    MyLog.i(TAG,"Exception");
                }
            }

            @Override
            public void failure(String error) {
                // Any transport failure shows the generic request-failure text, regardless of
                // isformSetInto.
                Tools.showToast(context, context.getString(R.string.requst_fail));
            }
        });

    }

    /**
     * Builds the update dialog from update_app_dialog; type 2 hides the skip button and makes the
     * dialog not cancellable, any other type keeps both.
     */
    public static void showModifyDialogs(final Context context, String version, String introed, int type) {
        final Dialog dialog = new Dialog(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.update_app_dialog, null);
        dialog.setContentView(view);
        TextView tv_update_title = (TextView) view.findViewById(R.id.tv_update_app_title);
        tv_update_title.setText(context.getString(R.string.update_version) + ":" + version);
        TextView tv_update_content = (TextView) view.findViewById(R.id.tv_update_app_context);
        // The intro arrives with literal backslash-n pairs, which become real line breaks, so
        // "Fixes" backslash-n "Speed" shows as two lines; the view scrolls when the text outgrows
        // it.
        tv_update_content.setText(introed.replace("\\n","\n"));
        tv_update_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView btnPauseNoUpdate = (TextView) view.findViewById(R.id.btnPauseNoUpdate);
        if (type == 2) {
            // setCancelable(false) runs last, so neither the back key nor an outside touch closes
            // the dialog; the update button is the only action left.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(false);
            btnPauseNoUpdate.setVisibility(View.GONE);
        } else {
            btnPauseNoUpdate.setVisibility(View.VISIBLE);
        }
        btnPauseNoUpdate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
            }
        });
        TextView btnMustUpdate = (TextView) view.findViewById(R.id.btnMustUpdate);

        btnMustUpdate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // Opens this app's own package page through a market URI; if nothing handles
                    // it, startActivity throws and the catch shows a toast. The dialog stays open
                    // either way.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + Tools.getPackName(context)));
                    context.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(context, "您的手机上没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });
        // The Activity cast needs an Activity context; skipping a finishing Activity avoids a
        // BadTokenException when the reply arrives after the screen closed.
        if (!((Activity) context).isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }
    /**
     * 轮播图跳转类型
     * 1 打开网址,2 打开商品,3 打开店铺,6 直接打开第三方网址（如url是http://,mailto:）
     * @param context
     * @param type
     * @param idValue
     */
    public static void lunboAdvType(Context context,int type,String idValue,String url,String title,String shareContext,String shareImg) {
        // Maps a banner jump type to a screen and starts it. Type 6 hands url to whatever app
        // claims it through ACTION_VIEW, and every unlisted value, such as 4 or 5, opens url in
        // WebActivity mode 0 without title or share data.
        try {
            MyLog.i(TAG,"jump_type="+type);
            MyLog.i(TAG,"jump_value="+idValue);
            MyLog.i(TAG,"jump_url="+url);
            Intent intent = new Intent();
            switch (type) {
                case 1:
                    intent.setClass(context, WebActivity.class);
                    // Mode 7 also receives title, share text and share image, unlike the mode 0
                    // fallback.
                    intent.putExtra("type", 7);
                    intent.putExtra("url",url);
                    intent.putExtra("title",title);
                    intent.putExtra("shareContext", shareContext);
                    intent.putExtra("shareImg", shareImg);
                    break;
                case 2:
                    intent.setClass(context, GoodDetailsActivity.class);
                    intent.putExtra("gId", idValue);
                    break;
                case 3:
                    intent.setClass(context, ShopIndexActivity.class);
                    intent.putExtra("pId",idValue);
                    break;
                case 6:
                    // No class is set, so the system resolves the URI scheme; a scheme with no
                    // handler throws ActivityNotFoundException, which the catch drops, so the tap
                    // does nothing.
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    break;
                default:
                    intent.setClass(context, WebActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("url", url);
                    break;
            }
            context.startActivity(intent);
        }catch (ActivityNotFoundException e){
            e.getMessage();
        }

    }

    /**
     * 首页公告
     * @param context
     * @param type
     * @param idValue
     */
    public static void indexAdvType(Context context,String type,String idValue,String url) {
        try{
            Intent intent = new Intent();
            MyLog.i(TAG,"jump_value="+idValue);
            MyLog.i(TAG,"jump_type="+type);
            // Concatenating with "" turns a null type into "null", so the switch falls to default
            // instead of throwing.
            switch ("" + type) {
                case "1":
                    intent.setClass(context, GoodDetailsActivity.class);
                    intent.putExtra("gId", idValue);
                    break;
                case "2":
                    intent.setClass(context, ShopIndexActivity.class);
                    intent.putExtra("pId", idValue);
                    break;
                case "3":
                    intent.setClass(context, InfomationDetailsWebActivity.class);
                    intent.putExtra("infoId", idValue);
                    intent.putExtra("url", url);
                    break;
                case "4":
                    intent.setClass(context, WebActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("type", 0);
                    break;
                // An unknown type leaves the intent with neither class nor action, and only
                // ActivityNotFoundException is caught below.
                default:
                    break;
            }
            context.startActivity(intent);
        }catch (ActivityNotFoundException e){
            e.getMessage();
        }

    }

    /**
     * 退出所有账户
     *
     * @param context
     */
    public static void LogoutAll(Context context,boolean isSourceThree) {
        // Starts the logout request, then opens LoginActivity only when the stored isShowLogin
        // flag is false and getTopApp returns false; mSourceKey is 3 when isSourceThree is set,
        // else 2.
        Logout(context);
        MyLog.i(TAG,"isLogin="+getTopApp(context));
        if(!ShareFileUtils.getBoolean("isShowLogin",false)&&!getTopApp(context)){
            if(isSourceThree) {
                MyLog.i(TAG,"mSourceKey=3");
                context.startActivity(new Intent(context, LoginActivity.class).putExtra("mSourceKey",3));
            }else {
                MyLog.i(TAG,"mSourceKey=2");
                context.startActivity(new Intent(context, LoginActivity.class).putExtra("mSourceKey",2));
            }
        }
    }

    /**
     * 退出登录
     *
     * @param context
     */
    public static void Logout(final Context context){
        // Posts an empty parameter map. Stored preferences are wiped on status 0 and on any
        // transport failure, but kept when the server answers with a non-zero status or an
        // unparsable body.
        HashMap<String,Object> publicMap = new HashMap<String,Object>();
        MyLog.i(TAG, "params=" + publicMap.toString());
        new SyncHttpTask().doPostTask(context, "https://api.shop.example/user/layout", publicMap, new SyncHttpTask.CallBack() {
            @Override
            public void success(String response) {
                MyLog.i(TAG,"response=" + response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 0) {
                        ShareFileUtils.clear();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }catch (Exception e){
                    MyLog.i(TAG,"Exception");
                }
            }
            @Override
            public void failure(String error) {
               ShareFileUtils.clear();
            }
        });

    }
    //判断当前界面是否显示第一屏幕
    public static boolean getTopApp(Context context){
        // True only when the top activity of the most recent task has exactly the class name
        // compared below; a null or empty task list gives "" and so false.
        boolean isTop = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningActivities = activityManager.getRunningTasks(1);
        String currentActivityName = runningActivities != null && !runningActivities.isEmpty() ?
                runningActivities.get(0).topActivity.getClassName() : "";
        if("com.sjkj.soujiyule.acitivity.PhoneLoginIndexActivity".equals(currentActivityName))
                isTop = true;
        else
                isTop = false;
        return isTop;
    }
    //订单管理跳转
    public static void toActivityOrderList(Context comtext, int type) {
        // Opens the order list with the given type and finishes the caller; CLEAR_TOP removes
        // every activity above an existing OrderListActivity in the task.
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.setClass(comtext, OrderListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        comtext.startActivity(intent);
        ((Activity) comtext).finish();
    }
    //微信支付跳转
    public static void toActivityWexinOrderList(Context comtext, int type) {
        // Same flow as toActivityOrderList, but lands on MainActivity with isWeixin set to true
        // alongside type; the caller is finished, so it must be an Activity.
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("isWeixin", true);
        intent.setClass(comtext,MainActivity.class );
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        comtext.startActivity(intent);
        ((Activity) comtext).finish();
    }
}
