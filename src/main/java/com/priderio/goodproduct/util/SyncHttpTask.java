/*
 * Runs HTTP calls on background threads and returns their results through a CallBack on the
 * handler's thread. doGet, doPostTask and doFile each build an OkHttp request with the stored
 * Authorization value, run it on the instance's pool through one shared client, and pack the
 * outcome into a Message whose what code is 0 for a successful body, 1 for an HTTP error and 2 for
 * an I/O failure. The handler turns that code into success or failure after checking success
 * bodies for a status that ends the login session.
 */
package com.priderio.goodproduct.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.dilaog.CommonDialog;

import java.io.File;
import java.io.IOException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SyncHttpTask {
    private static final String TAG = "SYNCHTTPTASK";
    /**
     * Set by each doGet, doPostTask or doFile call and read by the handler when a result arrives,
     * so a message is reported to whichever callback was stored last.
     */
    private CallBack callBack;
    /**
     * Used by the handler for toasts, closing the progress dialog and logout; doGet does not set
     * it.
     */
    private Context context;
    private ExecutorService executor;
    private static OkHttpClient client;
    public static final int HTTP_CLIENT_TIMEOUT = 408;    //client 超时

    public SyncHttpTask() {
        MyLog.i(TAG, "SyncHttpTask");
        // Each instance has its own cached pool, which starts a thread per request when none is
        // idle and reuses finished ones.
        executor = Executors.newCachedThreadPool();
    }

    /**
     * Lazily creates the single client shared by all instances; the second check inside the lock
     * means only the first caller to enter builds it.
     */
    public static OkHttpClient getInstance() {
        if (client == null) {
            synchronized (SyncHttpTask.class) {
                if (client == null)
                    // the system property api.base (e.g. the shop server stand-in's address) moves every request onto it
                    client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .url(Tools.onApiBase(chain.request().url().toString())).build())).build();
            }
        }
        return client;
    }

    //okHttp Get请求
    public void doGet(String url, CallBack callBack) {
        this.callBack = callBack;
        MyLog.i(TAG, "doPostTask" + "+url=" + url);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                MyLog.i(TAG, "run()");
                // Obtained from the handler so sendMessage later delivers it to that handler's
                // thread.
                final Message message = handler.obtainMessage();
                Request request = new Request.Builder()
                        .url(url)
                        .addHeader("Authorization", ShareFileUtils.getString("Authorization", ""))
                        .build();

                Call call = getInstance().newCall(request);

                try {
                    Response response = call.execute();
                    // the body can only be read once
                    String result = response.body().string();
                    MyLog.i(TAG, "解密前返回数据:" + result);
                    // Both outcomes carry the body text; any exception, timeouts included, becomes
                    // what 1, so doGet results never reach the handler's timeout branch.
                    if (response.isSuccessful()) {
                        message.what = 0;
                        message.obj = result;
                    } else {
                        message.what = 1;
                        message.obj = result;
                    }
                } catch (Exception e) {
                    message.what = 1;
                    message.obj = e.toString();
                    e.printStackTrace();
                    MyLog.i(TAG, "catch");
                }
                // The handler was created on the thread that built this instance, so the callback
                // runs there rather than on the pool thread.
                handler.sendMessage(message);

            }
        });

    }


    /**
     * Sends mapParams as a form-encoded POST; without a network it shows a toast, closes the
     * progress dialog and returns without calling callBack, so the caller hears nothing back.
     */
    public void doPostTask(Context context, String url, final HashMap<String, Object> mapParams, CallBack callBack) {
        //网络判断
        MyLog.i(TAG, "Tools.hasNetwork" );
        if (!Tools.hasNetwork(context)) {
            if (context != null) {
                Tools.showToast(context, context.getString(R.string.network_no_connect));
                CommonDialog.closeProgressDialog(context);
            }
            return;
        }
        // Stored only after the network check passes, so an offline call leaves the previous
        // callback and context in place.
        this.callBack = callBack;
        this.context = context;
        MyLog.i(TAG, "doPostTask" + "+url=" + url + "+mapParams=" + mapParams);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                MyLog.i(TAG, "run()");
                final Message message = handler.obtainMessage();
                Request request = new Request.Builder()
                        .url(url)
                        .addHeader("Authorization", ShareFileUtils.getString("Authorization", ""))
                        .addHeader("from_client", "1")
                        .post(noEncryptParams(mapParams).build())
                        .build();
                MyLog.i(TAG , "Authorization header added");

                try {
                    Response response = getInstance().newCall(request).execute();
                    String result = response.body().string();
                    if (response.isSuccessful()) {
                        MyLog.i(TAG, "response.isSuccessful()" + "=" + result);
                        message.what = 0;
                        message.obj = result;
                    } else {
                        MyLog.i(TAG, "!response.isSuccessful()" );
                        message.what = 1;
                        // The status code is boxed as an Integer, so the failure callback receives
                        // only text such as 404, not the response body.
                        message.obj = response.code();
                    }
                } catch (IOException e) {
                    // Code 2 lets the handler tell I/O failures apart; it searches this exception
                    // text for the word timeout.
                    message.what = 2;
                    message.obj = e.toString();
                    e.printStackTrace();
                    MyLog.i(TAG ,"IOException="+e.getMessage());


                }
                handler.sendMessage(message);
            }
        });
    }

    /**
     * Uploads the file at pathName as a multipart part named fileKey with the name fileName,
     * followed by each mapParams entry as a text field; the network check and result codes match
     * doPostTask.
     */
    public void doFile(Context context, String url, final HashMap<String, Object> mapParams,
                       final String fileKey, final String pathName, final String fileName, CallBack callBack) {
        //网络判断
        if (!Tools.hasNetwork(context)) {
            if (context != null) {
                Tools.showToast(context, context.getString(R.string.network_no_connect));
                CommonDialog.closeProgressDialog(context);
            }
            return;
        }
        this.callBack = callBack;
        this.context = context;
        MyLog.i(TAG, "doPostTask" + "+url=" + url);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                MyLog.i(TAG, "run()");
                final Message message = handler.obtainMessage();
                MediaType mediaType = MediaType.parse(judgeType(pathName));
                // The file is read only when the body is written during execute, so a missing file
                // surfaces as an IOException in the try below.
                MultipartBody.Builder builder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart(fileKey, fileName, RequestBody.create(mediaType, new File(pathName)));
                Set<String> strings = mapParams.keySet();
                for (String key : strings) {
                    // A null value is sent as the text null because of the string concatenation.
                    builder.addFormDataPart(key, "" + mapParams.get(key));
                }
                Request request = new Request.Builder()
                        .addHeader("Authorization", ShareFileUtils.getString("Authorization", ""))
                        .url(url)
                        .post(builder.build())
                        .build();
                try {
                    Response response = getInstance().newCall(request).execute();
                    String result = response.body().string();
                    if (response.isSuccessful()) {
                        MyLog.i(TAG, "response.isSuccessful()" + "=" + result);
                        message.what = 0;
                        message.obj = result;
                    } else {
                        MyLog.i(TAG, "!response.isSuccessful()" );
                        message.what = 1;
                        message.obj = response.code();
                    }
                } catch (IOException e) {
                    message.what = 2;
                    message.obj = e.toString();
                    e.printStackTrace();
                    MyLog.i(TAG ,"IOException="+e.getMessage());


                }
                handler.sendMessage(message);
            }
        });
    }

    private void uploadMultiFile() {
        File file = new File("fileDir", "test.jpg");

        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"),
                file);

        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image", "test.jpg", fileBody)
                .build();

        Request request = new Request.Builder()
                .url("upload url")
                .post(requestBody)
                .build();

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();

        client.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        MyLog.e(TAG, "uploadMultiFile() e=" + e);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        MyLog.i(TAG, "uploadMultiFile() response=" + response.body().string());
                    }
                });

    }

    /**
     * Builds one form field per map entry in the map's iteration order; for example {page=1,
     * key=null} yields page with 1 and key with the literal text null.
     */
    private FormBody.Builder noEncryptParams(HashMap<String, Object> params) {
        FormBody.Builder builder = new FormBody.Builder();
        Set<String> strings = params.keySet();
        for (String key : strings) {
            builder.add(key, "" + params.get(key));
        }
        return builder;
    }

    /**
     * Looks up the MIME type for the path in the platform's file-name table and falls back to
     * application/octet-stream for an unknown extension, so the part always gets a type.
     */
    private static String judgeType(String pathName) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(pathName);
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    /**
     * Maps each message code to a callback; nothing happens when no callBack is set.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            MyLog.i(TAG, "handleMessage");
            if (callBack != null) {

                if (msg.what == 0) {
                    try {
                        MyLog.i(TAG, "success=" + msg.obj.toString());
                        // A body that is not a JSON object, or lacks a numeric status, throws and
                        // is reported through failure with the raw text.
                        JSONObject json = new JSONObject(msg.obj.toString());
                        // Status 5 or 100 ends the session: stored preferences are cleared and the
                        // user is logged out with the server message, only when logged in; either
                        // way the callback is skipped.
                        if (json.getInt("status") == 5 || json.getInt("status") == 100) {
                            if (ApiTool.isLogin()) {
                                ShareFileUtils.clear();
                                Tools.Logout(context, json.getString("message"));//退出登录
                            }
                            return;
                        }
                        callBack.success(msg.obj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callBack.failure(msg.obj.toString());
                    } catch (Exception e) {
                        MyLog.i(TAG, "Exception=" + e.getMessage());
                        callBack.failure(msg.obj.toString());
                    }
                } else if (msg.what == 2) {
                    // Timeouts show the no-internet toast and close the dialog instead of calling
                    // back, so the caller's failure handler does not run for them.
                    if (msg.obj.toString().contains("timeout")) {
                        if (context != null) {
                            Tools.showToast(context, context.getString(R.string.no_internet_hint));
                            CommonDialog.closeProgressDialog(context);
                        }
                    } else {
                        callBack.failure(msg.obj.toString());
                    }
                } else {
                    // Code 1 lands here: for doGet the text is the response body or exception, for
                    // the POST methods it is the HTTP status code.
                    MyLog.i(TAG, "failure=" + msg.obj.toString());
                    callBack.failure(msg.obj.toString());
                }
            }
        }
    };

    /**
     * Both methods receive plain text; on failure it may be a body, an exception description or a
     * status code.
     */
    public interface CallBack {
        void success(String message);

        void failure(String message);
    }
}
