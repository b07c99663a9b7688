/*
 * Sends the signed-in member's profile requests to the shop service and passes the parsed results
 * to one view. Each public method builds or takes a parameter map, posts it with a new
 * SyncHttpTask, and reacts in the callback. Most methods parse the body with Gson into an
 * ApiResult and give its data to activityView.MVPSuccess with a result code, or show a toast and
 * call MVPFail. The two feedback methods read the raw JSON themselves, close the progress dialog,
 * and finish the calling Activity when the status is 0. The view given to the constructor is the
 * only receiver of results.
 */
package com.priderio.goodproduct.presenter.impl;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priderio.goodproduct.R;
import com.priderio.goodproduct.bean.ApiResult;
import com.priderio.goodproduct.bean.IndexMeBean;
import com.priderio.goodproduct.dilaog.CommonDialog;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.BasePresenter;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.SyncHttpTask;
import com.priderio.goodproduct.util.Tools;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonPresenter extends BasePresenter{

    /**
     * Log tag used by every MyLog call in this class.
     */
    private static String TAG = "USERPRESENTER";
    /**
     * Receives every parsed result and failure; it is set once in the constructor and read from
     * the network callbacks.
     */
    MvpCommonActivityView activityView;
    private int userId = 0;
    private String userNick = "";

    public PersonPresenter(MvpCommonActivityView view) {
        activityView = view;
    }

    /**
     * Only forwards to BasePresenter.attach.
     */
    @Override
    public void attach(Context context) {
        super.attach(context);
    }

    /**
     * 个人信息
     * @param context
     */
    public void memberIndex(final Context context){
        // The map is sent empty because this request carries no fields of its own, so it logs as
        // {}.
        HashMap<String, Object> params = new HashMap<>();
        MyLog.i(TAG ,"params="+params.toString());
        new SyncHttpTask().doPostTask(context, "https://api.shop-service.example/member/index", params,new SyncHttpTask.CallBack() {
            @Override
            public void success(String s) {
                MyLog.i(TAG, "authModel=" + s.toString());
//                第一层解析
                Type type = new TypeToken<ApiResult<IndexMeBean>>() {}.getType();
                // The TypeToken subclass records the full generic type ApiResult<IndexMeBean>,
                // which erasure would otherwise lose, so Gson can build the nested data object.
                ApiResult<IndexMeBean> jsonResponse = new Gson().fromJson(s, type);
                // Result code 0 marks profile data; message_unums uses 2 for its count, so the
                // view can tell the replies apart.
                activityView.MVPSuccess(0,jsonResponse.getData());
            }

            @Override
            public void failure(String s) {
                // On failure the user sees a generic localized toast rather than the failure text
                // s, and MVPFail gets an empty string.
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }

    /**
     * 更新头像
     * @param context
     */
    public void profile_avatar(final Context context,String imgurl){
        HashMap<String, Object> params = new HashMap<>();
        // Only the image URL string is sent, not image bytes.
        params.put("img_url", imgurl);
        MyLog.i(TAG ,"params="+params.toString());
        new SyncHttpTask().doPostTask(context, "https://api.shop-service.example/profile/avatar", params,new SyncHttpTask.CallBack() {
            @Override
            public void success(String s) {
                MyLog.i(TAG, "authModel=" + s.toString());
//                第一层解析
                Type type = new TypeToken<ApiResult<IndexMeBean>>() {}.getType();
                ApiResult<IndexMeBean> jsonResponse = new Gson().fromJson(s, type);
                // The reply is read as the same IndexMeBean shape as memberIndex and reported
                // under the same code 0.
                activityView.MVPSuccess(0,jsonResponse.getData());

            }

            @Override
            public void failure(String s) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }

    /**
     * 更新昵称
     * @param context
     */
    public void profileNick(final Context context,String nick){
        HashMap<String, Object> params = new HashMap<>();
        params.put("nickname", nick);
        MyLog.i(TAG ,"params="+params.toString());
        new SyncHttpTask().doPostTask(context, "https://api.shop-service.example/profile/nickname", params,new SyncHttpTask.CallBack() {
            @Override
            public void success(String s) {
                MyLog.i(TAG, "authModel=" + s.toString());
//                第一层解析
                Type type = new TypeToken<ApiResult<String>>() {}.getType();
                // Here data is read as a plain String, so the view gets a String under code 0
                // rather than an IndexMeBean.
                ApiResult<String> jsonResponse = new Gson().fromJson(s, type);
                activityView.MVPSuccess(0,jsonResponse.getData());

            }

            @Override
            public void failure(String s) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }

    /**
     * 消息数量
     * @param context
     */
    public void message_unums(final Context context){
        HashMap<String, Object> params = new HashMap<>();
        MyLog.i(TAG ,"params="+params.toString());
        new SyncHttpTask().doPostTask(context, "https://api.shop-service.example/message/unums", params,new SyncHttpTask.CallBack() {
            @Override
            public void success(String s) {
                MyLog.i(TAG, "authModel=" + s.toString());
//                第一层解析
                Type type = new TypeToken<ApiResult<Integer>>() {}.getType();
                ApiResult<Integer> jsonResponse = new Gson().fromJson(s, type);
                // Code 2 marks the unread-message count; data arrives as an Integer, or null if
                // the body has no data field.
                activityView.MVPSuccess(2,jsonResponse.getData());

            }

            @Override
            public void failure(String s) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }

    /**
     * 反馈意见
     * @param context
     */
    public void feebake(final Context context, final HashMap<String, Object> params, String fileKey, String fileName){

        // Sends params together with a file described by fileKey and fileName, using img_url as
        // the file's field name.
        new SyncHttpTask().doFile(context, "https://api.shop-service.example/message/suggest", params,"img_url",fileKey,fileName,new SyncHttpTask.CallBack() {
            @Override
            public void success(String response) {
                MyLog.i(TAG, "response=" + response.toString());
                // The dialog is closed before any parsing in both callbacks, so a later JSON error
                // cannot leave it open.
                CommonDialog.closeProgressDialog(context);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException if message is missing, which skips both
                    // toasts and the finish call; the exception is only printed.
                    final String msg = jsonObject.getString("message");
                    Tools.showToast(context, "" + msg);
                    // Status is read after the message toast, so a reply with a message but no
                    // status still shows the message and keeps the screen open.
                    final int code = jsonObject.getInt("status");
                    if (code == 0) {
                        ((Activity) context).finish();
                        // For example, {"status":0,"message":"ok"} shows "ok", finishes the
                        // Activity, and then shows the fixed success text.
                        Tools.showToast(context, "反馈成功");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e){
                    MyLog.i(TAG, "Exception=" + e.getMessage());
                }
            }

            @Override
            public void failure(String s) {
                // On failure only the dialog is closed; unlike the other methods, no toast is
                // shown and the view is not called.
                CommonDialog.closeProgressDialog(context);
            }
        });
    }

    /**
     * 反馈意见(无图片)
     * @param context
     */
    public void feebakeNoImg(final Context context, final HashMap<String, Object> params){

        // Same flow as feebake, but it goes through doPostTask with no file attached.
        new SyncHttpTask().doPostTask(context, "https://api.shop-service.example/message/suggest", params,new SyncHttpTask.CallBack() {
            @Override
            public void success(String response) {
                MyLog.i(TAG, "response=" + response.toString());
                CommonDialog.closeProgressDialog(context);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    final String msg = jsonObject.getString("message");
                    Tools.showToast(context, "" + msg);
                    final int code = jsonObject.getInt("status");
                    // Any status other than 0 leaves the Activity open, with only the server
                    // message shown.
                    if (code == 0) {

                        ((Activity) context).finish();
                        Tools.showToast(context, "反馈成功");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e){
                    MyLog.i(TAG, "Exception=" + e.getMessage());
                }
            }

            @Override
            public void failure(String s) {
                CommonDialog.closeProgressDialog(context);
            }
        });
    }


}
