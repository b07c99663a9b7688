/*
 * Sends account requests (SMS codes, register, login, password and phone changes, third-party
 * login and binding, withdrawal) and reports each result to one view. Each public method builds a
 * map with params, names an endpoint, and passes a Done step; post handles the network call,
 * parsing, toasts and failure reporting. Third-party login takes two asynchronous steps: first the
 * social SDK returns platform info, then a server post is made from inside that callback.
 */
package com.priderio.goodproduct.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.acitivity.UpdateBindingNewPhoneActivity;
import com.priderio.goodproduct.constant.ComParamContact;
import com.priderio.goodproduct.mvpview.MvpUserActivityView;
import com.priderio.goodproduct.presenter.BasePresenter;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.ShareFileUtils;
import com.priderio.goodproduct.util.SyncHttpTask;
import com.priderio.goodproduct.util.Tools;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Account requests. The server's message is shown as a toast; status 0 answers MVPSuccess
 * (0 for an SMS sent, otherwise 1 unless the caller passes its own code), any other status
 * MVPFail(message). Logins store the token as "Authorization".
 */
public class UserPresenter extends BasePresenter {

    private static String TAG = "USERPRESENTER";
    private static final String HOST = "https://api.shop.example";
    /**
     * The single receiver of every result. Each request answers it at most once, and register and
     * the phone-binding branch of third-party login do not answer it at all on success.
     */
    MvpUserActivityView activityView;

    public UserPresenter(MvpUserActivityView view) {
        activityView = view;
    }

    /**
     * Runs only for a status-0 reply. A JSONException it throws, such as one from a missing
     * data.token, is caught in post and turns into MVPFail("").
     */
    private interface Done {
        void ok(JSONObject json) throws JSONException;
    }

    private void post(final Context context, String path, HashMap<String, Object> params, final Done done) {
        MyLog.i(TAG, "params=" + params.toString());
        // The full URL is HOST followed by path.
        new SyncHttpTask().doPostTask(context, HOST + path, params, new SyncHttpTask.CallBack() {
            @Override
            public void success(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    // getString throws when message is absent, so such a reply ends in MVPFail("")
                    // with no toast.
                    String msg = json.getString("message");
                    // The toast comes before the status check, so users see the server's text on
                    // refusals as well as on success.
                    Tools.showToast(context, msg);
                    if (json.getInt("status") == 0) {
                        done.ok(json);
                    } else {
                        activityView.MVPFail(msg);
                    }
                } catch (JSONException e) {
                    // Also reached when done.ok throws, after the message toast has already been
                    // shown.
                    activityView.MVPFail("");
                }
            }

            @Override
            public void failure(String s) {
                // A transport failure shows the generic request-failed text instead of a server
                // message.
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }

    /**
     * Throws JSONException when data or data.token is missing, before anything is stored.
     */
    private static String saveToken(JSONObject json) throws JSONException {
        String token = json.getJSONObject("data").getString("token");
        ShareFileUtils.setString("Authorization", token);
        return token;
    }

    /**
     * Keys and values alternate: params("mobile", m, "type", 1) gives {mobile=m, type=1}. An odd
     * count throws ArrayIndexOutOfBoundsException at the last key, a non-String key throws
     * ClassCastException, and a repeated key keeps its last value.
     */
    private static HashMap<String, Object> params(Object... kv) {
        HashMap<String, Object> params = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            params.put((String) kv[i], kv[i + 1]);
        }
        return params;
    }

    /**
     * 发送验证码. type: 1 注册, 3 忘记密码, 4 更换手机号, 5 验证原手机号, 6 第三方绑定手机号, 7 提现
     */
    public void sendsms(Context context, int type, String mobile) {
        // Answers 0 rather than 1, so a screen can tell an SMS send apart from its main action.
        post(context, ComParamContact.COMMON_SENDSMS, params("mobile", mobile, "type", type),
                json -> activityView.MVPSuccess(0, json.getString("message")));
    }

    /**
     * 注册: on success the screen closes, back to login.
     */
    public void userRegister(final Context context, String code, String referCode, String mobile, String password) {
        // context must be an Activity, because the success step casts it.
        post(context, ComParamContact.COMMON_REGISTER,
                params("mobile", mobile, "code", code, "password", password, "refer_code", referCode),
                json -> ((Activity) context).finish());
    }

    public void userLogin(Context context, String mobile, String password) {
        // The value MVPSuccess receives is the same token that was just stored.
        post(context, ComParamContact.USER_LOGIN, params("mobile", mobile, "password", password),
                json -> activityView.MVPSuccess(1, saveToken(json)));
    }

    public void userForgetWord(Context context, String mobile, String password, String code) {
        post(context, ComParamContact.COMMON_FORGET, params("mobile", mobile, "password", password, "code", code),
                json -> activityView.MVPSuccess(1, json.getString("message")));
    }

    /**
     * 修改登录密码; what is handed back to MVPSuccess.
     */
    public void userUpdateLoginPassWord(Context context, final int what, String password, String oldPassword) {
        // Unlike the other requests, which answer 1, this one passes the caller's what through
        // unchanged.
        post(context, ComParamContact.COMMON_LOGINPASSWORD, params("password", password, "old_password", oldPassword),
                json -> activityView.MVPSuccess(what, json.getString("message")));
    }

    public void validateOldMobile(Context context, String mobile, String code) {
        post(context, ComParamContact.VALIDATEMOBILE, params("mobile", mobile, "code", code),
                json -> activityView.MVPSuccess(1, json.getString("message")));
    }

    public void userUpdatePhoneNew(Context context, String mobile, String code) {
        post(context, ComParamContact.UPDATEMOBILE, params("mobile", mobile, "code", code),
                json -> activityView.MVPSuccess(1, json.getString("message")));
    }

    /**
     * 第三方登录后绑定手机号: callback is what /user/otherLogin handed out; logs in on success.
     */
    public void userThirdGrantPhone(Context context, int loginType, String callback, String mobile, String code) {
        post(context, "/user/grantPhone",
                params("login_type", loginType, "callback", callback, "mobile", mobile, "code", code),
                json -> activityView.MVPSuccess(1, saveToken(json)));
    }

    /**
     * 第三方授权 (login_type / bind_type 1 QQ, 2 微信). isLogin: log in with it (an account without a
     * phone goes on to bind one); otherwise bind it to the logged-in user and answer
     * MVPSuccess(1, "1" or "2").
     */
    public void userOtherLogin(final Activity activity, SHARE_MEDIA media, final boolean isLogin) {
        // Any platform other than QQ counts as type 2.
        final int type = media == SHARE_MEDIA.QQ ? 1 : 2;
        UMShareAPI.get(activity).getPlatformInfo(activity, media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Bind path: the result carries the type as text, so binding QQ answers "1".
                if (!isLogin) {
                    post(activity, "/safe/bind", params("bind_type", type, "openid", data.get("uid")),
                            json -> activityView.MVPSuccess(1, "" + type));
                    return;
                }
                post(activity, "/user/otherLogin", params("login_type", type, "openid", data.get("uid"),
                        "nickname", data.get("name"), "avatar", data.get("iconurl")), json -> {
                    JSONObject d = json.getJSONObject("data");
                    // optString returns "" when the token is absent, so a missing token and an
                    // empty token both open the phone-binding screen, and that branch sends no
                    // MVPSuccess.
                    if (d.optString("token").isEmpty()) {
                        activity.startActivity(new Intent(activity, UpdateBindingNewPhoneActivity.class)
                                .putExtra("type", 1).putExtra("login_type", type)
                                .putExtra("callback", d.getString("callback")));
                    } else {
                        activityView.MVPSuccess(1, saveToken(json));
                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                Tools.showToast(activity, t.getMessage());
                // The SDK's error message goes both to the toast and to MVPFail.
                activityView.MVPFail(t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                Tools.showToast(activity, "取消授权");
                // Cancelling reports an empty message, just like a parse failure.
                activityView.MVPFail("");
            }
        });
    }

    /**
     * 提现申请
     */
    public void account_cash(Context context, HashMap<String, Object> params) {
        // The caller's map is posted unchanged, so the caller chooses every key.
        post(context, "/account/cash", params, json -> activityView.MVPSuccess(1, json.getString("message")));
    }
}
