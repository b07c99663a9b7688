/*
 * Sends order, order-confirmation, tk and payment requests to the shop API and reports each reply
 * to a single view. Each public method takes or builds a params map and posts it through a new
 * SyncHttpTask. The reply is parsed with Gson into an ApiResult around a bean, or read by hand
 * with org.json, and then passed to activityView. Success goes through MVPSuccess with an integer
 * code and a payload, and the view tells results apart only by that code. Failure usually shows a
 * toast and calls MVPFail with an empty string. Alipay results come back from a worker thread to
 * mHandler on the presenter's looper, while WeChat replies become a PayReq sent through an IWXAPI
 * handle that each reply overwrites.
 */
package com.priderio.goodproduct.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priderio.goodproduct.R;
import com.priderio.goodproduct.adapter.OrderDetailsBean;
import com.priderio.goodproduct.bean.ApiResult;
import com.priderio.goodproduct.bean.CustomeOrderBean;
import com.priderio.goodproduct.bean.CustomerDetails;
import com.priderio.goodproduct.bean.CustomerOrderDetailsTHbean;
import com.priderio.goodproduct.bean.CustomerOrderDetailsbean;
import com.priderio.goodproduct.bean.OrderCarGoodListBean;
import com.priderio.goodproduct.bean.OrderListBean;
import com.priderio.goodproduct.bean.ShipDetailsBean;
import com.priderio.goodproduct.bean.SureOrderBean;
import com.priderio.goodproduct.bean.TkItemBean;
import com.priderio.goodproduct.dilaog.CommonDialog;
import com.priderio.goodproduct.mvpview.MvpCommonActivityView;
import com.priderio.goodproduct.presenter.BasePresenter;
import com.priderio.goodproduct.util.ActivityTool;
import com.priderio.goodproduct.util.MyLog;
import com.priderio.goodproduct.util.PayResult;
import com.priderio.goodproduct.util.SyncHttpTask;
import com.priderio.goodproduct.util.Tools;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no per-request state. Each method makes its own SyncHttpTask and callback, so several
 * requests can be outstanding at once and nothing here orders their replies.
 */
public class OrderPresenter extends BasePresenter {

    /**
     * Receives the parsed results. Codes are reused across methods: 0 for most fetches, 1 and 2
     * for list changes, 10 for a created order, 11 for an Alipay order string and 12 for the conf
     * call. A view must switch on the code it expects from the calls it made.
     */
    MvpCommonActivityView activityView;
    private static String TAG = "OrderPresenter";

    private int userId = 0;
    private String userNick = "";

    /**
     * Overwritten with the type argument by both GetWeixinPayInfo and GetPayInfo before their
     * request is sent.
     */
    private int type;

    /**
     * Constructor context, used by mHandler for its toasts and for opening the order list. The
     * request methods use their own context parameter instead, which may be a different object.
     */
    private Context context;


    public OrderPresenter(Context context, MvpCommonActivityView activityView) {
        this.activityView = activityView;
        this.context = context;
    }

    /**
     * Only delegates to BasePresenter, so attaching adds no behaviour of its own here.
     */
    @Override
    public void attach(Context context) {
        super.attach(context);
    }

    /**
     * Fetches the confirmation data for ordering a single good and passes the SureOrderBean to the
     * view with code 0. Unlike order_goodsadd, the ok flag plays no part here, so any reply that
     * parses reaches MVPSuccess.
     */
    public void order_goodsconf(final Context context, HashMap<String, Object> params) {
        SyncHttpTask mSynHttpTask = new SyncHttpTask();
        mSynHttpTask.doPostTask(context, "https://api.shop.example/order/goodsConf", params, new SyncHttpTask.CallBack() {

            @Override
            public void success(String r) {

                // The anonymous TypeToken subclass keeps the generic argument at runtime. Because
                // of it, Gson builds the data field as a SureOrderBean rather than a generic map.
                Type resultType = new TypeToken<ApiResult<SureOrderBean>>() {
                }.getType();
                ApiResult<SureOrderBean> result = new Gson().fromJson(r, resultType);
                activityView.MVPSuccess(0, result.getData());
            }

            @Override
            public void failure(String r) {
                // Transport failure: the body in r is ignored and a fixed string resource is shown
                // instead. Most methods in this class end their failure path with this same
                // toast-plus-MVPFail pair.
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }
    /**
     * Creates an order from a single good. An ok response reaches the view with code 10; a non-ok
     * response shows the server message and ends in MVPFail.
     */
    public void order_goodsadd(final Context context, HashMap<String, Object> params) {
        SyncHttpTask mSynHttpTask = new SyncHttpTask();
        mSynHttpTask.doPostTask(context, "https://api.shop.example/order/goodsAdd", params, new SyncHttpTask.CallBack() {

            @Override
            public void success(String r) {

                Type resultType = new TypeToken<ApiResult<String>>() {
                }.getType();
                ApiResult<String> result = new Gson().fromJson(r, resultType);
                if (result.isOk()){
                    activityView.MVPSuccess(10, result.getData());
                }else{
                    Tools.showToast(context, result.getMsg());
                    activityView.MVPFail("");
                }
            }

            @Override
            public void failure(String r) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }

    /**
     * Cart counterpart of order_goodsconf: it returns an OrderCarGoodListBean with code 1 instead
     * of 0, again without checking the ok flag.
     */
    public void order_cartConf(final Context context, HashMap<String, Object> params) {
        SyncHttpTask mSynHttpTask = new SyncHttpTask();
        mSynHttpTask.doPostTask(context, "https://api.shop.example/order/cartConf", params, new SyncHttpTask.CallBack() {

            @Override
            public void success(String r) {

                Type resultType = new TypeToken<ApiResult<OrderCarGoodListBean>>() {
                }.getType();
                ApiResult<OrderCarGoodListBean> result = new Gson().fromJson(r, resultType);
                activityView.MVPSuccess(1, result.getData());
            }

            @Override
            public void failure(String r) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }

    /**
     * Creates an order from the cart. An ok reply reports code 10 with the data, which is the same
     * code order_goodsadd uses, so the view can treat both creations alike.
     */
    public void order_cartadd(final Context context, HashMap<String, Object> params) {
        SyncHttpTask mSynHttpTask = new SyncHttpTask();
        mSynHttpTask.doPostTask(context, "https://api.shop.example/order/cartAdd", params, new SyncHttpTask.CallBack() {

            @Override
            public void success(String r) {
                MyLog.i(TAG,"生成订单-params=" + r.toString());
                Type resultType = new TypeToken<ApiResult<String>>() {
                }.getType();
                ApiResult<String> result = new Gson().fromJson(r, resultType);
                // On a non-ok reply the view gets no callback; the screen is closed instead. That
                // path needs the context to be an Activity, and any other Context makes the cast
                // throw ClassCastException.
                if (result.isOk()){
                    activityView.MVPSuccess(10, result.getData());
                }else{
                    Tools.showToast(context,result.getMsg());
                    ((Activity)context).finish();
                }

            }

            @Override
            public void failure(String r) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }

    /**
     * Loads a page of orders as an OrderListBean with code 0. order_search returns the same bean
     * with the same code, so one view handler can serve both.
     */
    public void getOrderList(final Context context, HashMap<String, Object> params) {
        SyncHttpTask mSynHttpTask = new SyncHttpTask();
        mSynHttpTask.doPostTask(context, "https://api.shop.example/order/orderList", params, new SyncHttpTask.CallBack() {

            @Override
            public void success(String s) {
                Type resultType = new TypeToken<ApiResult<OrderListBean>>() {
                }.getType();
                ApiResult<OrderListBean> result = new Gson().fromJson(s, resultType);
                activityView.MVPSuccess(0, result.getData());
            }

            @Override
            public void failure(String s) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }
    /**
     * Whatever the ok flag, it shows the server message and reports code 12 with an empty payload.
     * The "" + prefix turns a null message into the text "null" before it reaches the toast.
     */
    public void getorder_conf(final Context context, HashMap<String, Object> params) {
        SyncHttpTask mSynHttpTask = new SyncHttpTask();
        mSynHttpTask.doPostTask(context, "https://api.shop.example/order/conf", params, new SyncHttpTask.CallBack() {

            @Override
            public void success(String s) {
                Type resultType = new TypeToken<ApiResult<String>>() {
                }.getType();
                ApiResult<String> result = new Gson().fromJson(s, resultType);

                Tools.showToast(context,"" + result.getMsg());
                activityView.MVPSuccess(12, "");
            }

            @Override
            public void failure(String s) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }
    /**
     * position is not added to params here. The callback keeps it and hands it back as the payload
     * of code 1, so the view can find the row the request was about.
     */
    public void orderCancel(final Context context, HashMap<String, Object> params,final int position) {
        SyncHttpTask mSynHttpTask = new SyncHttpTask();
        mSynHttpTask.doPostTask(context, "https://api.shop.example/order/cancel", params, new SyncHttpTask.CallBack() {

            @Override
            public void success(String s) {
                Type resultType = new TypeToken<ApiResult<String>>() {
                }.getType();
                ApiResult<String> result = new Gson().fromJson(s, resultType);

                Tools.showToast(context,"" + result.getMsg());
                // The toast shows the server message even when the reply is not ok, and MVPSuccess
                // is still called.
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
     * Reports code 1 like orderCancel, but with an empty string as payload instead of an int
     * position.
     */
    public void order_tkcancel(final Context context, HashMap<String, Object> params) {
        SyncHttpTask mSynHttpTask = new SyncHttpTask();
        mSynHttpTask.doPostTask(context, "https://api.shop.example/order/tkCancel", params, new SyncHttpTask.CallBack() {

            @Override
            public void success(String s) {
                Type resultType = new TypeToken<ApiResult<String>>() {
                }.getType();
                ApiResult<String> result = new Gson().fromJson(s, resultType);

                Tools.showToast(context,"" + result.getMsg());
                activityView.MVPSuccess(1, "");
            }

            @Override
            public void failure(String s) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }

    /**
     * Same pattern as orderCancel: the caller's postion index comes back with code 2 after the
     * server message is shown.
     */
    public void orderDel(final Context context, HashMap<String, Object> params,final int postion) {
        SyncHttpTask mSynHttpTask = new SyncHttpTask();
        mSynHttpTask.doPostTask(context, "https://api.shop.example/order/del", params, new SyncHttpTask.CallBack() {

            @Override
            public void success(String s) {
                Type resultType = new TypeToken<ApiResult<String>>() {
                }.getType();
                ApiResult<String> result = new Gson().fromJson(s, resultType);

                Tools.showToast(context,"" + result.getMsg());
                activityView.MVPSuccess(2, postion);
            }

            @Override
            public void failure(String s) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }

    /**
     * Fetches shipping details for the params given and passes a ShipDetailsBean with code 0.
     */
    public void orderShipdetail(final Context context, HashMap<String, Object> params) {
        SyncHttpTask mSynHttpTask = new SyncHttpTask();
        mSynHttpTask.doPostTask(context, "https://api.shop.example/order/shipDetail", params, new SyncHttpTask.CallBack() {

            @Override
            public void success(String s) {
                Type resultType = new TypeToken<ApiResult<ShipDetailsBean>>() {
                }.getType();
                ApiResult<ShipDetailsBean> shipDetailsBean = new Gson().fromJson(s, resultType);

                if (shipDetailsBean.isOk()){
                    activityView.MVPSuccess(0, shipDetailsBean.getData());
                }else{
                    // A non-ok reply only shows the message. The view receives neither MVPSuccess
                    // nor MVPFail on this path.
                    Tools.showToast(context, shipDetailsBean.getMsg());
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
     * Posts to tkOrderList and passes the parsed CustomeOrderBean to the view with code 0, without
     * checking the ok flag.
     */
    public void getCustomeList(final Context context, HashMap<String, Object> params) {
        SyncHttpTask mSynHttpTask = new SyncHttpTask();
        mSynHttpTask.doPostTask(context, "https://api.shop.example/order/tkOrderList", params, new SyncHttpTask.CallBack() {

            @Override
            public void success(String r) {
                Type resultType = new TypeToken<ApiResult<CustomeOrderBean>>() {
                }.getType();
                ApiResult<CustomeOrderBean> result = new Gson().fromJson(r, resultType);
                activityView.MVPSuccess(0, result.getData());
            }

            @Override
            public void failure(String r) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }

    /**
     * Same bean and code as getOrderList, so search results can be shown through the same list
     * handler.
     */
    public void order_search(final Context context, HashMap<String, Object> params) {
        SyncHttpTask mSynHttpTask = new SyncHttpTask();
        mSynHttpTask.doPostTask(context, "https://api.shop.example/order/search", params, new SyncHttpTask.CallBack() {

            @Override
            public void success(String s) {
                Type resultType = new TypeToken<ApiResult<OrderListBean>>() {
                }.getType();
                ApiResult<OrderListBean> result = new Gson().fromJson(s, resultType);
                activityView.MVPSuccess(0, result.getData());
            }

            @Override
            public void failure(String s) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }

    /**
     * Builds its params from the id alone, so any other filter must go through a different method.
     */
    public void order_details(final Context context, int id) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id",id);
        SyncHttpTask mSynHttpTask = new SyncHttpTask();
        mSynHttpTask.doPostTask(context, "https://api.shop.example/order/detail", params, new SyncHttpTask.CallBack() {

            @Override
            public void success(String s) {
                Type resultType = new TypeToken<ApiResult<OrderDetailsBean>>() {
                }.getType();
                ApiResult<OrderDetailsBean> result = new Gson().fromJson(s, resultType);
                activityView.MVPSuccess(0, result.getData());
            }

            @Override
            public void failure(String s) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }

    /**
     * Like order_details but against tkOrderDetail, returning a CustomerDetails bean with code 0.
     */
    public void order_tkorderdetail(final Context context, int id) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("id",id);
        SyncHttpTask mSynHttpTask = new SyncHttpTask();
        mSynHttpTask.doPostTask(context, "https://api.shop.example/order/tkOrderDetail", params, new SyncHttpTask.CallBack() {

            @Override
            public void success(String s) {
                Type resultType = new TypeToken<ApiResult<CustomerDetails>>() {
                }.getType();
                ApiResult<CustomerDetails> result = new Gson().fromJson(s, resultType);
                activityView.MVPSuccess(0, result.getData());
            }

            @Override
            public void failure(String s) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }

    /**
     * Posts the caller's params to tkService and passes the TkItemBean with code 0.
     */
    public void order_tkservice(final Context context, HashMap<String, Object> params) {
        SyncHttpTask mSynHttpTask = new SyncHttpTask();
        mSynHttpTask.doPostTask(context, "https://api.shop.example/order/tkService", params, new SyncHttpTask.CallBack() {

            @Override
            public void success(String s) {
                Type resultType = new TypeToken<ApiResult<TkItemBean>>() {
                }.getType();
                ApiResult<TkItemBean> result = new Gson().fromJson(s, resultType);
                activityView.MVPSuccess(0, result.getData());
            }

            @Override
            public void failure(String s) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }

    /**
     * type picks the bean and also becomes the success code. For example, type 1 parses a
     * CustomerOrderDetailsbean and reports code 1. Type 2 parses a CustomerOrderDetailsTHbean and
     * reports code 2, and type 0 also takes the TH bean, with code 0.
     */
    public void order_tkindex(final Context context, HashMap<String, Object> params, final int type) {

        SyncHttpTask mSynHttpTask = new SyncHttpTask();
        mSynHttpTask.doPostTask(context, "https://api.shop.example/order/tkIndex", params, new SyncHttpTask.CallBack() {

            @Override
            public void success(String r) {
                if(type==1){
                    Type resultType = new TypeToken<ApiResult<CustomerOrderDetailsbean>>() {
                    }.getType();
                    ApiResult<CustomerOrderDetailsbean> result = new Gson().fromJson(r, resultType);
                    activityView.MVPSuccess(type, result.getData());
                }else{
                    Type resultType = new TypeToken<ApiResult<CustomerOrderDetailsTHbean>>() {
                    }.getType();
                    ApiResult<CustomerOrderDetailsTHbean> result = new Gson().fromJson(r, resultType);
                    activityView.MVPSuccess(type, result.getData());
                }
            }

            @Override
            public void failure(String r) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }
    /**
     * Submits a tk request without a file. It shows the server message and reports code 0 whatever
     * the ok flag; order_tkaddFile posts to the same endpoint with an image attached.
     */
    public void order_tkadd(final Context context, HashMap<String, Object> params) {
        SyncHttpTask mSynHttpTask = new SyncHttpTask();
        mSynHttpTask.doPostTask(context, "https://api.shop.example/order/tkAdd", params, new SyncHttpTask.CallBack() {

            @Override
            public void success(String r) {
                Type resultType = new TypeToken<ApiResult<String>>() {
                }.getType();
                ApiResult<String> result = new Gson().fromJson(r, resultType);
                Tools.showToast(context,result.getMsg());
                activityView.MVPSuccess(0, "");
            }

            @Override
            public void failure(String r) {
                Tools.showToast(context, context.getString(R.string.requst_fail));
                activityView.MVPFail("");
            }
        });
    }

    /**
     * Asks the server for WeChat pay parameters for order_id. When they parse, it opens the
     * payment through the WeChat OpenSDK, and the view gets MVPFail on every error branch shown.
     */
    public void GetWeixinPayInfo(final Context context, int type, String order_id) {

        this.type = type;
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("order_id",  order_id);
        MyLog.i(TAG,"params=" + params.toString());
        SyncHttpTask mSynHttpTask = new SyncHttpTask();
        mSynHttpTask.doPostTask(context, "https://api.shop.example/pay/wxpay", params, new SyncHttpTask.CallBack() {

            @Override
            public void success(String response) {
                try {
                    MyLog.i(TAG, "GetPayInfo-response=" + response.toString());
                    // A new IWXAPI handle is created and stored in api on each reply, replacing
                    // any earlier one.
                    api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");

                    // getJSONObject throws JSONException when data is missing or is not an object,
                    // so such replies land in the catch block and end in MVPFail.
                    JSONObject json = new JSONObject(response.toString()).getJSONObject("data");
                    // A data object that carries a retcode key is treated as an error reply. Its
                    // retmsg is only logged, and the view gets no message text.
                    if(json==null || json.has("retcode") ){
                        activityView.MVPFail("");
                        Log.d("PAY_GET", "返回错误" + json.getString("retmsg"));

                    }else{
                        // Each field is read with getString, which throws when the key is missing.
                        // A reply lacking any of the seven fields therefore fails before sendReq
                        // and sends no partial request.
                        PayReq req = new PayReq();
                        req.appId			= json.getString("appid");
                        req.partnerId		= json.getString("partnerid");
                        req.prepayId		= json.getString("prepayid");
                        req.nonceStr		= json.getString("noncestr");
                        req.timeStamp		= json.getString("timestamp");
                        req.packageValue	= json.getString("package");
                        req.sign			= json.getString("sign");
                        req.extData			= "app data"; // optional
                        // Hands the request to the WeChat app. Nothing in this class receives the
                        // payment outcome, and no MVPSuccess is sent on this path.
                        api.sendReq(req);
                    }
                } catch (JSONException e) {
                    Log.i(TAG,"e=" + e.getMessage());
                    e.printStackTrace();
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
     * Asks the server for an Alipay order string for order_id. On an ok reply it hands the string
     * to the view with code 11; otherwise it shows the message and calls MVPFail.
     */
    public void GetPayInfo(final Context context, int type, String order_id) {

        this.type = type;
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("order_id",  order_id);
        MyLog.i(TAG,"params=" + params.toString());
        SyncHttpTask mSynHttpTask = new SyncHttpTask();
        mSynHttpTask.doPostTask(context, "https://api.shop.example/pay/alipay", params, new SyncHttpTask.CallBack() {

            @Override
            public void success(String response) {
                MyLog.i(TAG,"GetPayInfo-response=" + response.toString());
                Type resultType = new TypeToken<ApiResult<String>>() {
                }.getType();
                ApiResult<String> result = new Gson().fromJson(response, resultType);
                if(result.isOk()){
                    activityView.MVPSuccess(11, result.getData());
                }else{
                    Tools.showToast(context, result.getMsg());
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
     * Set only inside GetWeixinPayInfo's success callback, so it stays null until the first WeChat
     * reply arrives.
     */
    private IWXAPI api;
    /**
     * Put in msg.what by alipay, but handleMessage never reads what and treats every message it
     * gets as a pay result.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the presenter.
     * Construction therefore needs a thread with a Looper, such as the main thread, and the toasts
     * and activity start below run on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the map returned by payV2. PayResult reads the status, result and memo
            // out of it.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // The success message is a fixed string, and no view callback follows on either
                // branch.
                Tools.showToast(context, "支付成功");
            } else {
                // On failure the memo from the pay result is appended after the comma, so the user
                // sees the SDK's own explanation.
                Tools.showToast(context, "支付失败," + payResult.getMemo());
            }
            MyLog.i(TAG,payResult.getMemo() + "resultInfo="+resultInfo);
            // Both outcomes open the order list with argument 0, after the toast is shown.
            ActivityTool.toActivityOrderList(context,0);

        }
    };
    /**
     * Runs the Alipay SDK for an order string, presumably the one GetPayInfo delivers with code
     * 11. context must be an Activity, because PayTask is built from it.
     */
    public void alipay(final Context context, final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) context);
                // payV2 blocks until the payment UI finishes and returns its result as a string
                // map, which is why it runs off the calling thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                MyLog.i(TAG,"response=" + result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Posting to mHandler moves the result back to the presenter's looper thread
                // before any toast or activity start happens.
                mHandler.sendMessage(msg);

            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        // Each call starts a new thread that nothing keeps a reference to, so calling twice starts
        // two payments.
        payThread.start();
    }



    /**
     * Submits a tk request with an image via a multipart upload. The file goes under the field
     * name img_url, and key and filePath are passed on to doFile.
     */
    public void order_tkaddFile(final Context context, HashMap<String, Object> params, String key, String filePath) {
        SyncHttpTask mSynHttpTask = new SyncHttpTask();
        mSynHttpTask.doFile(context, "https://api.shop.example/order/tkAdd", params, "img_url", key, filePath, new SyncHttpTask.CallBack() {

            @Override
            public void success(String json) {
                MyLog.i(TAG,"response=" + json.toString());
                // The progress dialog is closed before parsing, so it closes even when parsing
                // fails; the failure path closes it as well.
                CommonDialog.closeProgressDialog(context);
                try {
                    // Parsed by hand, not through ApiResult. A reply with no "message" key throws
                    // JSONException, which ends in MVPFail.
                    JSONObject object = new JSONObject(json);
                    // A reply with a message key reaches code 0 even when the server reports an
                    // error, because no ok flag is read here.
                    Tools.showToast(context, "" + object.getString("message"));
                    activityView.MVPSuccess(0, "");
                } catch (JSONException e) {
                    e.printStackTrace();
                    activityView.MVPFail("");
                } catch (Exception e) {
                    MyLog.i(TAG,"Exception=" + e.getMessage());
                }
            }
            @Override
            public void failure(String s) {
                // Unlike the other failure paths, no toast is shown here; only MVPFail is sent and
                // the dialog is closed.
                activityView.MVPFail("");
                CommonDialog.closeProgressDialog(context);
            }
        });
    }
}
