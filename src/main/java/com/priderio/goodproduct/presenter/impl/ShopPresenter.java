/*
 * Fetches store, goods, search, comment and store-favourite data from the shop service and passes
 * each result to one MvpCommonActivityView. Every public method posts a parameter map through a
 * new SyncHttpTask. Most success callbacks deserialize the body with Gson into an ApiResult of a
 * specific bean and pass its data to MVPSuccess with a result code, while failures show a
 * localized toast and call MVPFail with an empty string. The two collect methods instead read the
 * message through GsonTools and toast it. store_newgoods passes the raw data value from org.json.
 * Methods that take a HashMap send the caller's map as given.
 */
package com.priderio.goodproduct.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priderio.goodproduct.R;
import com.priderio.goodproduct.bean.ApiResult;
import com.priderio.goodproduct.bean.CateListBean;
import com.priderio.goodproduct.bean.CollectStoreBean;
import com.priderio.goodproduct.bean.CommentListBean;
import com.priderio.goodproduct.bean.SearchgoodBean;
import com.priderio.goodproduct.bean.ShopDetailsBean;
import com.priderio.goodproduct.bean.ShopIndexBean;
import com.priderio.goodproduct.bean.ShopListBean;
import com.priderio.goodproduct.bean.StoreSearchResult;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.BasePresenter;
import com.priderio.goodproduct.util.GsonTools;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.SyncHttpTask;
import com.priderio.goodproduct.util.Tools;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopPresenter extends BasePresenter {

    /**
     * Log tag for this presenter's MyLog output.
     */
    private static String TAG = "SHOPPRESENTER";
    /**
     * Set once by the constructor; every callback reports through it.
     */
    MvpCommonActivityView activityView;
    private int userId = 0;
    private String userNick = "";

    public ShopPresenter(MvpCommonActivityView view) {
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
     * 店铺首页
     *
     * @param context
     */
    public void StoreIndex(final Context context,String id) {
        HashMap<String, Object> params = new HashMap<>();
        // Concatenating with an empty string turns the id into its text, so a null id is sent as
        // the string "null" rather than left out.
        params.put("id",""+id);
        MyLog.i(TAG, "params=" + params.toString());
        new SyncHttpTask().doPostTask(context, "https://api.shop-service.example/store/index", params, new SyncHttpTask.CallBack() {
            @Override
            public void success(String s) {
                MyLog.i(TAG, "s=" + s.toString());
//                第一层解析
                Type type = new TypeToken<ApiResult<ShopIndexBean>>() {
                }.getType();
                ApiResult<ShopIndexBean> jsonResponse = new Gson().fromJson(s, type);
                // Code 0 delivers the whole ShopIndexBean; store_allgoods parses the same bean but
                // passes only its list.
                activityView.MVPSuccess(0, jsonResponse.getData());
            }

            @Override
            public void failure(String s) {
                // The toast uses the localized request-failure string, and the failure text s is
                // ignored; MVPFail gets an empty string.
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }

    /**
     * 收藏店铺
     *
     * @param context
     */
    public void StoreIndexCollect(final Context context,String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id",""+id);
        MyLog.i(TAG, "params=" + params.toString());
        new SyncHttpTask().doPostTask(context, "https://api.shop-service.example/store/collect", params, new SyncHttpTask.CallBack() {
            @Override
            public void success(String response) {
                // Parsed as a raw ApiResult because only the message is read; data stays untyped.
                ApiResult bean = GsonTools.getBean(response, ApiResult.class);
                // On success the user is told only through this toast and the view is not called,
                // while failure still calls MVPFail.
                Tools.showToast(context ,bean.getMsg());
            }

            @Override
            public void failure(String s) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }

    /**
     * 取消收藏店铺
     *
     * @param context
     */
    public void StoreIndexCollectDel(final Context context,String ids,final int position) {
        HashMap<String, Object> params = new HashMap<>();
        // ids is sent as a single string in whatever format the caller built.
        params.put("ids",""+ids);
        MyLog.i(TAG, "params=" + params.toString());
        new SyncHttpTask().doPostTask(context, "https://api.shop-service.example/store/collectDel", params, new SyncHttpTask.CallBack() {
            @Override
            public void success(String response) {
                ApiResult bean = GsonTools.getBean(response, ApiResult.class);
                Tools.showToast(context ,bean.getMsg());
                // position is not sent to the server; it is echoed back with code 1 so the view
                // knows which row the deletion concerns, e.g. position 3 arrives as MVPSuccess(1,
                // 3).
                activityView.MVPSuccess(1, position);
            }

            @Override
            public void failure(String s) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }


    /**
     * 最新商品
     *
     * @param context
     */
    public void store_newgoods(final Context context, HashMap<String, Object> params) {
        // The caller's map is logged and sent unchanged; this method adds no fields.
        MyLog.i(TAG, "params=" + params.toString());
        new SyncHttpTask().doPostTask(context, "https://api.shop-service.example/store/newGoods", params, new SyncHttpTask.CallBack() {
            @Override
            public void success(String s) {
                MyLog.i(TAG, "response=" + s.toString());
                try {
                    JSONObject jsonObject = new JSONObject(s.toString());
                    // get returns data as whatever org.json type it holds (JSONObject, JSONArray,
                    // number or string), so the view receives it unconverted; a missing data key
                    // throws JSONException.
                    activityView.MVPSuccess(0, jsonObject.get("data"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure reaches the view through MVPFail, but unlike a network
                    // failure it shows no toast.
                    activityView.MVPFail("");
                }
            }

            @Override
            public void failure(String s) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }

    /**
     * 所有商品
     *
     * @param context
     */
    public void store_allgoods(final Context context, HashMap<String, Object> params) {
        MyLog.i(TAG, "params=" + params.toString());
        new SyncHttpTask().doPostTask(context, "https://api.shop-service.example/store/allGoods", params, new SyncHttpTask.CallBack() {
            @Override
            public void success(String s) {
                Type type = new TypeToken<ApiResult<ShopIndexBean>>() {
                }.getType();
                ApiResult<ShopIndexBean> jsonResponse = new Gson().fromJson(s, type);
                // Only getList of the parsed ShopIndexBean is sent, so the view gets the list
                // itself under code 0.
                activityView.MVPSuccess(0, jsonResponse.getData().getList());
            }

            @Override
            public void failure(String s) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }

    /**
     * 店铺详情
     *
     * @param context
     */
    public void StoreDetails(final Context context,String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id",""+id);
        MyLog.i(TAG, "params=" + params.toString());
        new SyncHttpTask().doPostTask(context, "https://api.shop-service.example/store/detail", params, new SyncHttpTask.CallBack() {
            @Override
            public void success(String s) {
                Type type = new TypeToken<ApiResult<ShopDetailsBean>>() {
                }.getType();
                ApiResult<ShopDetailsBean> jsonResponse = new Gson().fromJson(s, type);
                // Detail replies use ShopDetailsBean rather than the ShopIndexBean of StoreIndex,
                // though both arrive under code 0.
                activityView.MVPSuccess(0, jsonResponse.getData());
            }

            @Override
            public void failure(String s) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }

    /**
     * 店铺列表
     *
     * @param context
     */
    public void IndexStoreList(final Context context, HashMap<String, Object> params) {
        MyLog.i(TAG, "params=" + params.toString());
        new SyncHttpTask().doPostTask(context, "https://api.shop-service.example/goods/category", params, new SyncHttpTask.CallBack() {
            @Override
            public void success(String s) {
                Type type = new TypeToken<ApiResult<ShopListBean>>() {
                }.getType();
                ApiResult<ShopListBean> jsonResponse = new Gson().fromJson(s, type);
                activityView.MVPSuccess(0, jsonResponse.getData());
            }

            @Override
            public void failure(String s) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }


    /**
     * 商品分类
     *
     * @param context
     */
    public void goodsCategory(final Context context) {
        HashMap<String, Object> params = new HashMap<>();
        // No parameters are sent; the map stays empty and, unlike in most methods, is not logged.
        new SyncHttpTask().doPostTask(context, "https://api.shop-service.example/common/goodsCategory", params, new SyncHttpTask.CallBack() {
            @Override
            public void success(String s) {
                Type type = new TypeToken<ApiResult<List<CateListBean>>>() {
                }.getType();
                // Because the generic type includes List, Gson builds a list of CateListBean items
                // from data, which must therefore be a JSON array.
                ApiResult<List<CateListBean>> jsonResponse = new Gson().fromJson(s, type);
                activityView.MVPSuccess(0, jsonResponse.getData());
            }

            @Override
            public void failure(String s) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }

    /**
     * 搜索商品
     *
     * @param context
     */
    public void goods_search(final Context context, HashMap<String, Object> params) {
        // This method and the following search and comment methods send the caller's map without
        // logging it.
        new SyncHttpTask().doPostTask(context, "https://api.shop-service.example/goods/search", params, new SyncHttpTask.CallBack() {
            @Override
            public void success(String s) {
                Type type = new TypeToken<ApiResult<SearchgoodBean>>() {
                }.getType();
                ApiResult<SearchgoodBean> jsonResponse = new Gson().fromJson(s, type);
                activityView.MVPSuccess(0, jsonResponse.getData());
            }

            @Override
            public void failure(String s) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }

    /**
     * 搜索店铺
     *
     * @param context
     */
    public void store_search(final Context context, HashMap<String, Object> params) {
        new SyncHttpTask().doPostTask(context, "https://api.shop-service.example/store/search", params, new SyncHttpTask.CallBack() {
            @Override
            public void success(String s) {
                Type type = new TypeToken<ApiResult<StoreSearchResult>>() {
                }.getType();
                ApiResult<StoreSearchResult> jsonResponse = new Gson().fromJson(s, type);
                // Code 1 marks store results, so a screen that runs both goods_search (code 0) and
                // store_search can route each reply by its code.
                activityView.MVPSuccess(1, jsonResponse.getData());
            }

            @Override
            public void failure(String s) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }

    /**
     * 商品评论
     *
     * @param context
     */
    public void goods_comment(final Context context, HashMap<String, Object> params) {
        new SyncHttpTask().doPostTask(context, "https://api.shop-service.example/goods/comment", params, new SyncHttpTask.CallBack() {
            @Override
            public void success(String s) {
                Type type = new TypeToken<ApiResult<CommentListBean>>() {
                }.getType();
                ApiResult<CommentListBean> jsonResponse = new Gson().fromJson(s, type);
                // Comment pages arrive as CommentListBean under code 0.
                activityView.MVPSuccess(0, jsonResponse.getData());
            }

            @Override
            public void failure(String s) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }

    /**
     * 我的收藏店铺列表
     *
     * @param context
     */
    public void getCollectListStore(final Context context, int page, int pageSize) {
        HashMap<String, Object> params = new HashMap<>();
        // page and pageSize go into the map as Integer values, not strings as the id parameters
        // above do, so SyncHttpTask receives numbers for these keys.
        params.put("page",page);
        params.put("page_size",pageSize);
        new SyncHttpTask().doPostTask(context, "https://api.shop-service.example/store/collectList", params, new SyncHttpTask.CallBack() {
            @Override
            public void success(String s) {
                Type type = new TypeToken<ApiResult<CollectStoreBean>>() {
                }.getType();
                ApiResult<CollectStoreBean> jsonResponse = new Gson().fromJson(s, type);
                // Code 0 delivers the CollectStoreBean for the requested page.
                activityView.MVPSuccess(0, jsonResponse.getData());
            }

            @Override
            public void failure(String s) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }


}
