package com.priderio.goodproduct;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.priderio.goodproduct.util.ShareFileUtils;
import com.priderio.goodproduct.util.SyncHttpTask;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.Request;
import shopserver.ShopServer;

/** Base of the job tests: the shop's server stand-in in-process on a free loopback port, the app pointed at it. */
public abstract class ServerTest {
    protected static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ShopServer.start(0);
        System.setProperty("api.base", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        System.clearProperty("api.base");
    }

    /** SyncHttpTask answers on the main looper from its own threads: idle it until the condition holds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(getMainLooper()).idle();
        assertTrue("no answer in time", done.getAsBoolean());
    }

    /** Posts a form to the stand-in as the app would (Authorization from the stored login) and returns its JSON. */
    public static JSONObject post(String path, String... keyValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) form.add(keyValues[i], keyValues[i + 1]);
        ShareFileUtils.init(RuntimeEnvironment.getApplication());
        Request request = new Request.Builder().url("http://api.shop.example" + path)
                .addHeader("Authorization", ShareFileUtils.getString("Authorization", ""))
                .post(form.build()).build();
        return new JSONObject(SyncHttpTask.getInstance().newCall(request).execute().body().string());
    }

    /** Logs a seeded user in (13800000001 / abc123) and stores the token as LoginActivity does. */
    public static void login() throws Exception {
        ShareFileUtils.init(RuntimeEnvironment.getApplication());
        ShareFileUtils.setString("Authorization", "");
        String token = post("/user/login", "mobile", "13800000001", "password", "abc123")
                .getJSONObject("data").getString("token");
        ShareFileUtils.setString("Authorization", token);
    }
}
