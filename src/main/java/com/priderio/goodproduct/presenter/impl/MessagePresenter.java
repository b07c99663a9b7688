/*
 * Sends message-center and account-record requests to a shop API and passes the parsed results to
 * the view given at construction. Each request method posts its parameters through SyncHttpTask,
 * and the callback decodes the JSON reply with Gson into an ApiResult whose data type depends on
 * the endpoint. Successful loads reach the view through MVPSuccess with code 0, and a successful
 * delete uses code 1 with the list position. Every network failure shows a toast and calls MVPFail
 * with an empty string.
 */
package com.priderio.goodproduct.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priderio.goodproduct.R;
import com.priderio.goodproduct.adapter.MessageBean;
import com.priderio.goodproduct.adapter.MessageCenterBean;
import com.priderio.goodproduct.bean.ApiResult;
import com.priderio.goodproduct.bean.CapitalBean;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.BasePresenter;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.SyncHttpTask;
import com.priderio.goodproduct.util.Tools;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class MessagePresenter extends BasePresenter {
    private static String TAG = "USERPRESENTER";
    MvpCommonActivityView activityView;
    private int userId = 0;
    private String userNick = "";

    /**
     * Every callback from the requests below goes to this view, so it must be non-null before any
     * request is made.
     */
    public MessagePresenter(MvpCommonActivityView activityView) {
        this.activityView = activityView;
    }

    public void attach(Context context) {
        super.attach(context);
    }

    /**
     * No parameters are sent here, so an empty map is logged and posted.
     */
    public void message_index(Context context) {
        HashMap<String, Object> params = new HashMap<>();
        MyLog.i(TAG, "params=" + params.toString());
        new SyncHttpTask().doPostTask(context, "https://api.shop.example/message/index", params, new SyncHttpTask.CallBack() {

            public void success(String json) {
                MyLog.i(TAG, "authModel=" + json.toString());
                // The anonymous TypeToken subclass keeps ApiResult<List<MessageCenterBean>> at
                // runtime, which Gson needs to build a list of beans rather than raw maps.
                Type type = new TypeToken<ApiResult<List<MessageCenterBean>>>() {
                }.getType();
                ApiResult<List<MessageCenterBean>> result = new Gson().fromJson(json, type);
                activityView.MVPSuccess(0, result.getData());
            }

            public void failure(String fail) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }

    /**
     * The caller supplies the params, and the reply's data is one MessageBean passed to the view
     * unchanged.
     */
    public void message_lists(Context context, HashMap<String, Object> params) {

        MyLog.i(TAG, "params=" + params.toString());
        new SyncHttpTask().doPostTask(context, "https://api.shop.example/message/lists", params, new SyncHttpTask.CallBack() {

            public void success(String json) {
                MyLog.i(TAG, "authModel=" + json.toString());
                Type type = new TypeToken<ApiResult<MessageBean>>() {
                }.getType();
                ApiResult<MessageBean> result = new Gson().fromJson(json, type);
                activityView.MVPSuccess(0, result.getData());
            }

            public void failure(String fail) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }

    /**
     * The position is not sent to the server; it is only handed back on success so the view knows
     * which row to drop.
     */
    public void message_del(Context context, HashMap<String, Object> params, final int position) {

        MyLog.i(TAG, "params=" + params.toString());
        new SyncHttpTask().doPostTask(context, "https://api.shop.example/message/del", params, new SyncHttpTask.CallBack() {

            public void success(String json) {
                MyLog.i(TAG, "authModel=" + json.toString());
                Type type = new TypeToken<ApiResult<String>>() {
                }.getType();
                ApiResult<String> result = new Gson().fromJson(json, type);
                // The server's data text is shown whether or not the delete succeeded, but the
                // view hears back only when isOk is true, so a rejected delete leaves the list
                // untouched.
                Tools.showToast(context, result.getData());
                if (result.isOk()) {
                    activityView.MVPSuccess(1, position);
                }
            }

            public void failure(String fail) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }

    /**
     * Account records come back as one CapitalBean and reuse code 0, the same code the message
     * loads use.
     */
    public void account_record(Context context, HashMap<String, Object> params) {
        MyLog.i(TAG, "params=" + params.toString());
        new SyncHttpTask().doPostTask(context, "https://api.shop.example/account/record", params, new SyncHttpTask.CallBack() {

            public void success(String json) {
                MyLog.i(TAG, "authModel=" + json.toString());
                Type type = new TypeToken<ApiResult<CapitalBean>>() {
                }.getType();
                ApiResult<CapitalBean> result = new Gson().fromJson(json, type);
                activityView.MVPSuccess(0, result.getData());
            }

            public void failure(String fail) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });

    }


}
