/*
 * Handles address requests for one view. Each public method builds a form map, posts it with a new
 * SyncHttpTask, parses the JSON reply in the callback and reports through the
 * MvpCommonActivityView given at construction. Every network failure shows the shared
 * request-failed toast and calls MVPFail with an empty string. The view can tell results apart
 * only by the int type code, and codes repeat: 0 for add/update, list and set-default, 1 for
 * delete and single fetch. So the view must know which request it made to read the payload
 * correctly.
 */
package com.priderio.goodproduct.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priderio.goodproduct.R;
import com.priderio.goodproduct.bean.AddressListBean;
import com.priderio.goodproduct.bean.ApiResult;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.BasePresenter;
import com.priderio.goodproduct.util.GsonTools;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.SyncHttpTask;
import com.priderio.goodproduct.util.Tools;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class AddressManagerPresenter extends BasePresenter {

    private static String TAG = "AddressManagerPresenter";
    /**
     * Receives every outcome. It is set once in the constructor and is not cleared by detach,
     * which only nulls mContext.
     */
    MvpCommonActivityView activityView;

    public AddressManagerPresenter(MvpCommonActivityView view) {
        activityView = view;
    }

    /**
     * Only defers to BasePresenter. The callbacks use the context passed to each request method
     * for toasts and strings, not mContext.
     */
    @Override
    public void attach(Context context) {
        super.attach(context);
    }

    /**
     * Logs and sends the caller's map as is. The server message is toasted whatever the outcome,
     * but the view hears of success (type 0, empty payload) only when isOk() holds. Otherwise it
     * gets no callback at all.
     */
    public void AddUpdateAddress(final Context context, HashMap<String, Object> map) {
        MyLog.i(TAG, "params=" + map.toString());
        SyncHttpTask syncHttpTask = new SyncHttpTask();
        String Url = "https://api.shop.example/profile/address";
        syncHttpTask.doPostTask(context, Url, map, new SyncHttpTask.CallBack() {
            @Override
            public void success(String s) {
                MyLog.i(TAG, "String=" + s.toString());
                ApiResult bean = GsonTools.getBean(s, ApiResult.class);
                Tools.showToast(context, bean.getMsg());
                if (bean.isOk()) {
                    activityView.MVPSuccess(0, "");
                }
            }

            @Override
            public void failure(String error) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }

    /**
     * Posts an empty map. The reply is parsed through a TypeToken because a plain class literal
     * cannot carry the generic List<AddressListBean> type. The data then goes to the view as type
     * 0 with no ok check.
     */
    public void getAddressList(final Context context) {
        //获取地址列表
        HashMap<String, Object> map = new HashMap<>();
        SyncHttpTask syncHttpTask = new SyncHttpTask();
        String Url = "https://api.shop.example/profile/addressList";
        syncHttpTask.doPostTask(context, Url, map, new SyncHttpTask.CallBack() {
            @Override
            public void success(String s) {
                MyLog.i(TAG, "addressListBeanApiResult=" + s.toString());
                Type type = new TypeToken<ApiResult<List<AddressListBean>>>() {
                }.getType();
                ApiResult<List<AddressListBean>> bean = new Gson().fromJson(s, type);
                MyLog.i(TAG, "bean.getData()=" + bean.getData());
                activityView.MVPSuccess(0, bean.getData());
            }

            @Override
            public void failure(String error) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }

    /**
     * Posts the id to the addressDefault endpoint. On an ok reply it hands the raw JSON string,
     * not a parsed bean, to the view as type 0.
     */
    public void setDefaultAddress(final Context context,String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id",id);
        SyncHttpTask syncHttpTask = new SyncHttpTask();
        String Url = "https://api.shop.example/profile/addressDefault";
        syncHttpTask.doPostTask(context, Url, map, new SyncHttpTask.CallBack() {
            @Override
            public void success(String s) {
                ApiResult bean = GsonTools.getBean(s, ApiResult.class);
                Tools.showToast(context, bean.getMsg());
                if (bean.isOk()) {
                    activityView.MVPSuccess(0, s);
                }
            }

            @Override
            public void failure(String error) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }

    /**
     * Same flow as setDefaultAddress against the addressDel endpoint, but an ok reply reaches the
     * view as type 1 with the raw JSON string.
     */
    public void setDeleteAddress(final Context context,String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id",id);
        SyncHttpTask syncHttpTask = new SyncHttpTask();
        String Url = "https://api.shop.example/profile/addressDel";
        syncHttpTask.doPostTask(context, Url, map, new SyncHttpTask.CallBack() {
            @Override
            public void success(String s) {
                ApiResult bean = GsonTools.getBean(s, ApiResult.class);
                Tools.showToast(context, bean.getMsg());
                if (bean.isOk()) {
                    activityView.MVPSuccess(1, s);
                }
            }

            @Override
            public void failure(String error) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }

    /**
     * Fetches by id and parses data as a single AddressListBean, not a list. It is sent as type 1
     * with no ok check, the same code setDeleteAddress uses but with a different payload type.
     */
    public void SingleAddress(final Context context,String id){
        HashMap<String, Object> map = new HashMap<>();
        map.put("id",id);
        SyncHttpTask syncHttpTask = new SyncHttpTask();
        String Url = "https://api.shop.example/profile/addressOne";
        syncHttpTask.doPostTask(context, Url, map, new SyncHttpTask.CallBack() {
            @Override
            public void success(String s) {
                MyLog.i(TAG, "addressListBeanApiResult=" + s.toString());
                Type type = new TypeToken<ApiResult<AddressListBean>>() {
                }.getType();
                ApiResult<AddressListBean> bean = new Gson().fromJson(s, type);
                MyLog.i(TAG, "bean.getData()=" + bean.getData());
                activityView.MVPSuccess(1, bean.getData());
            }

            @Override
            public void failure(String error) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }
}
