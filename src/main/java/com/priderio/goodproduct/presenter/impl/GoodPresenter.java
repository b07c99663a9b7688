/*
 * Wraps the goods, cart, favourites-list and index requests for one view. Each method builds a
 * form map, posts it with a fresh SyncHttpTask and, in the callback, either forwards the raw reply
 * or parses it with Gson into an ApiResult of the bean type that call expects. Results go to the
 * MvpCommonActivityView given at construction. Every network failure toasts the shared
 * request-failed string and calls MVPFail(""). Type codes are reused across methods: 0 for
 * details, cart list, adv list and collect list; 1 for collect removal, a cart parse error and the
 * index data; 2 for cart delete. So the view must know which request is pending.
 */
package com.priderio.goodproduct.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priderio.goodproduct.R;
import com.priderio.goodproduct.bean.ApiResult;
import com.priderio.goodproduct.bean.CarlistBean;
import com.priderio.goodproduct.bean.CollectGoodBean;
import com.priderio.goodproduct.bean.GoodDetailsBean;
import com.priderio.goodproduct.bean.GoodIndexBean;
import com.priderio.goodproduct.bean.IndexLunboAdvBean;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.BasePresenter;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.SyncHttpTask;
import com.priderio.goodproduct.util.Tools;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class GoodPresenter extends BasePresenter {
    private static String TAG = "GoodPresenter";
    /**
     * Receives every result. It is set only in the constructor and is untouched by attach and
     * detach.
     */
    MvpCommonActivityView activityView;
    private int userId = 0;
    private String userNick = "";

    public GoodPresenter(MvpCommonActivityView view) {
        activityView = view;
    }

    @Override
    public void attach(Context context) {
        super.attach(context);
    }

    /**
     * Passes the raw JSON string to the view as type 0 without parsing or checking its code, so
     * the view has to decode it itself.
     */
    public void GoodDetails(final Context context, String id) {
        HashMap<String, Object> map = new HashMap<>();
        // Concatenating with "" turns a null id into the text "null" instead of putting a null
        // value in the map.
        map.put("id", "" + id);
        MyLog.i(TAG, "params=" + map.toString());
        SyncHttpTask syncHttpTask = new SyncHttpTask();
        String Url = "https://api.shop.example/goods/detail";
        syncHttpTask.doPostTask(context, Url, map, new SyncHttpTask.CallBack() {
            @Override
            public void success(String s) {
                activityView.MVPSuccess(0, s);
            }

            @Override
            public void failure(String error) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }

    /**
     * Sends the ids and quantity as strings. On success the reply is parsed only so its message
     * can be toasted, and the view gets no success callback; it hears only of network failure
     * through MVPFail.
     */
    public void AddShopCar(final Context context, String goodId, int num, int goodSpecId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("goods_id", "" + goodId);
        map.put("num", "" + num);
        map.put("goods_id", "" + goodId);
        map.put("spec_id", "" + goodSpecId);
        MyLog.i(TAG, "params=" + map.toString());
        SyncHttpTask syncHttpTask = new SyncHttpTask();
        String Url = "https://api.shop.example/cart/add";
        syncHttpTask.doPostTask(context, Url, map, new SyncHttpTask.CallBack() {
            @Override
            public void success(String s) {
                Type type = new TypeToken<ApiResult<GoodDetailsBean>>() {
                }.getType();
                ApiResult<GoodDetailsBean> bean = new Gson().fromJson(s, type);
                Tools.showToast(context, bean.getMsg());
            }

            @Override
            public void failure(String error) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }

    /**
     * Posts the goods id under the key id. Like AddShopCar, it only toasts the server message and
     * gives the view no success callback.
     */
    public void GoodCollect(final Context context, String goodId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", "" + goodId);
        MyLog.i(TAG, "params=" + map.toString());
        SyncHttpTask syncHttpTask = new SyncHttpTask();
        String Url = "https://api.shop.example/goods/collect";
        syncHttpTask.doPostTask(context, Url, map, new SyncHttpTask.CallBack() {
            @Override
            public void success(String s) {
                Type type = new TypeToken<ApiResult<GoodDetailsBean>>() {
                }.getType();
                ApiResult<GoodDetailsBean> bean = new Gson().fromJson(s, type);
                Tools.showToast(context, bean.getMsg());
            }

            @Override
            public void failure(String error) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }

    /**
     * Sends the id under the key ids and toasts the server message for any reply. Only when
     * getCode() is 0 does it return the caller's position, boxed as an Integer, as type 1, so the
     * view learns which row the request was for.
     */
    public void GoodCollectDel(final Context context, String goodId, final int position) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ids", "" + goodId);
        MyLog.i(TAG, "params=" + map.toString());
        SyncHttpTask syncHttpTask = new SyncHttpTask();
        String Url = "https://api.shop.example/goods/collectDel";
        syncHttpTask.doPostTask(context, Url, map, new SyncHttpTask.CallBack() {
            @Override
            public void success(String s) {
                Type type = new TypeToken<ApiResult<GoodDetailsBean>>() {
                }.getType();
                ApiResult<GoodDetailsBean> bean = new Gson().fromJson(s, type);
                Tools.showToast(context, bean.getMsg());
                if (bean.getCode() == 0) {
                    activityView.MVPSuccess(1, position);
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
     * goodIds goes in unchanged under ids. On code 0 the view gets type 2 with an empty payload,
     * and the server message is toasted after that callback in every case.
     */
    public void DeleteShopCar(final Context context, String goodIds) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ids", goodIds);
        MyLog.i(TAG, "params=" + map.toString());
        SyncHttpTask syncHttpTask = new SyncHttpTask();
        String Url = "https://api.shop.example/cart/del";
        syncHttpTask.doPostTask(context, Url, map, new SyncHttpTask.CallBack() {
            @Override
            public void success(String s) {
                Type type = new TypeToken<ApiResult<String>>() {
                }.getType();
                ApiResult<String> bean = new Gson().fromJson(s, type);
                if (bean.getCode() == 0) {
                    activityView.MVPSuccess(2, "");
                }
                Tools.showToast(context, bean.getMsg());
            }

            @Override
            public void failure(String error) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }

    /**
     * Posts no parameters and parses data as a List<CarlistBean>. The try also wraps the view's
     * type-0 handler. Any exception from parsing or from that handler is therefore reported as
     * MVPSuccess type 1 with an empty string, not as MVPFail.
     */
    public void ShopCarList(final Context context) {
        HashMap<String, Object> map = new HashMap<>();
        MyLog.i(TAG, "params=" + map.toString());
        SyncHttpTask syncHttpTask = new SyncHttpTask();
        String Url = "https://api.shop.example/cart/lists";
        syncHttpTask.doPostTask(context, Url, map, new SyncHttpTask.CallBack() {
            @Override
            public void success(String s) {
                MyLog.i(TAG, "s=" + s.toString());
                try {
                    // The anonymous TypeToken subclass captures the full generic type, so Gson
                    // builds each list element as a CarlistBean instead of a generic map.
                    Type type = new TypeToken<ApiResult<List<CarlistBean>>>() {
                    }.getType();
                    ApiResult<List<CarlistBean>> bean = new Gson().fromJson(s, type);
                    MyLog.i(TAG, "bean.getData()=" + bean.getData());
                    activityView.MVPSuccess(0, bean.getData());
                } catch (Exception e) {
                    activityView.MVPSuccess(1, "");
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
     * Parses data as a List<IndexLunboAdvBean> and sends it as type 0 whatever code the reply
     * carries.
     */
    public void index_adv(final Context context) {
        HashMap<String, Object> map = new HashMap<>();
        MyLog.i(TAG, "params=" + map.toString());
        SyncHttpTask syncHttpTask = new SyncHttpTask();
        String Url = "https://api.shop.example/index/adv";
        syncHttpTask.doPostTask(context, Url, map, new SyncHttpTask.CallBack() {
            @Override
            public void success(String s) {
                MyLog.i(TAG, "s=" + s.toString());
                Type type = new TypeToken<ApiResult<List<IndexLunboAdvBean>>>() {
                }.getType();
                ApiResult<List<IndexLunboAdvBean>> bean = new Gson().fromJson(s, type);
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
     * Parses data as one GoodIndexBean and sends it as type 1, again without checking the reply
     * code.
     */
    public void index_index(final Context context) {
        HashMap<String, Object> map = new HashMap<>();
        MyLog.i(TAG, "params=" + map.toString());
        SyncHttpTask syncHttpTask = new SyncHttpTask();
        String Url = "https://api.shop.example/index/index";
        syncHttpTask.doPostTask(context, Url, map, new SyncHttpTask.CallBack() {
            @Override
            public void success(String s) {
                MyLog.i(TAG, "index_index=" + s.toString());
                Type type = new TypeToken<ApiResult<GoodIndexBean>>() {
                }.getType();
                ApiResult<GoodIndexBean> bean = new Gson().fromJson(s, type);
                MyLog.i(TAG, "index_index.getdata()=" + bean.getData());
                activityView.MVPSuccess(1, bean.getData());
            }

            @Override
            public void failure(String error) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }


    //    商品收藏列表分页
    public void getCollectList(final Context context, int page, int page_size) {
        // page and page_size go into the map as Integer values, unlike the string-concatenated ids
        // in the other methods. The data is parsed as a single CollectGoodBean, not a list, and
        // goes to the view as type 0 with no code check or toast.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("page_size", page_size);
        SyncHttpTask syncHttpTask = new SyncHttpTask();
        String Url = "https://api.shop.example/goods/collectList";
        syncHttpTask.doPostTask(context, Url, map, new SyncHttpTask.CallBack() {
            @Override
            public void success(String s) {
                Type type = new TypeToken<ApiResult<CollectGoodBean>>() {
                }.getType();
                ApiResult<CollectGoodBean> bean = new Gson().fromJson(s, type);
                activityView.MVPSuccess(0, bean.getData());
            }

            @Override
            public void failure(String error) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }


}
