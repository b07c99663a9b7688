package com.priderio.goodproduct;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.priderio.goodproduct.acitivity.MainActivity;
import com.priderio.goodproduct.util.ShareFileUtils;
import com.priderio.goodproduct.util.SyncHttpTask;
import com.sun.net.httpserver.HttpServer;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.Request;
import shopserver.ShopServer;

/** Base of the job tests: the shop's server stand-in in-process on a free loopback port, the app pointed at it. */
public abstract class ServerTest {
    protected static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port.
        server = ShopServer.start(0);
        // Tools.onApiBase reads this property on each request, so setting it here sends the app's
        // requests and images to this server.
        System.setProperty("api.base", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        // Cleared so later test classes start without the override.
        System.clearProperty("api.base");
    }

    /** A fresh stand-in store (for tests that change the user), the seeded user logged in. */
    public static void restartServer() throws Exception {
        // The new server gets a new port and a fresh store. startServer rewrites api.base, and the
        // old token no longer applies, hence the new login.
        stopServer();
        startServer();
        login();
    }

    /** SyncHttpTask answers on the main looper from its own threads: idle it until the condition holds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds of a 10 ms sleep, roughly 10 s of real time, before failing.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle so callbacks posted just as the condition became true have run.
        shadowOf(getMainLooper()).idle();
        assertTrue("no answer in time", done.getAsBoolean());
    }

    /** Posts a form to the stand-in as the app would (Authorization from the stored login) and returns its JSON. */
    public static JSONObject post(String path, String... keyValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // keyValues alternate key and value. An odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keyValues.length; i += 2) form.add(keyValues[i], keyValues[i + 1]);
        ShareFileUtils.init(RuntimeEnvironment.getApplication());
        // Any host works here, because SyncHttpTask moves requests onto api.base.
        Request request = new Request.Builder().url("http://api.shop.example" + path)
                .addHeader("Authorization", ShareFileUtils.getString("Authorization", ""))
                .post(form.build()).build();
        // execute runs synchronously on the test thread. No looper idling is needed.
        return new JSONObject(SyncHttpTask.getInstance().newCall(request).execute().body().string());
    }

    /** Logs a seeded user in (13800000001 / abc123) and stores the token as LoginActivity does. */
    public static void login() throws Exception {
        login("13800000001", "abc123");
    }

    public static void login(String mobile, String password) throws Exception {
        ShareFileUtils.init(RuntimeEnvironment.getApplication());
        // Clears the old token so the login call is sent without it.
        ShareFileUtils.setString("Authorization", "");
        String token = post("/user/login", "mobile", mobile, "password", password).getJSONObject("data").getString("token");
        // Stored under the same key the app reads, so screens opened afterwards send this token.
        ShareFileUtils.setString("Authorization", token);
    }

    /** Nothing stored: no login. */
    public static void logOut() {
        ShareFileUtils.init(RuntimeEnvironment.getApplication());
        ShareFileUtils.clear();
    }

    /** The id of the user's first address; adds 张三's (then the default) if there is none. */
    public static int address() throws Exception {
        // After adding, the list is read again so the id comes from the server.
        if (post("/profile/addressList").getJSONArray("data").length() == 0) addAddress("张三");
        return post("/profile/addressList").getJSONArray("data").getJSONObject(0).getInt("id");
    }

    /** Adds an address through the stand-in; returns its id. */
    public static int addAddress(String name) throws Exception {
        post("/profile/address", "type", "1", "realname", name, "mobile", "13900000000", "province", "广东省",
                "city", "深圳市", "area", "南山区", "street", "粤海街道", "address", "科技园1号");
        JSONArray all = post("/profile/addressList").getJSONArray("data");
        // Relies on the server listing a new address last.
        return all.getJSONObject(all.length() - 1).getInt("id");
    }

    /** A new order of one goods (shipping id of its store), moved on to the given state as the shop would. */
    public static String newOrder(String goods, String shipping, int status) throws Exception {
        String id = post("/order/goodsAdd", "goods_id", goods, "num", "1", "shipping_id", shipping, "address_id", "" + address()).getString("data");
        // The order moves one status at a time from 2 up to status. A status of 1 or less leaves
        // it as created.
        for (int s = 2; s <= status; s++) post("/test/orderStatus", "id", id, "status", "" + s);
        return id;
    }

    public static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    public static void click(View v) {
        v.performClick();
        // Idles so work posted by the click handler runs before the caller checks.
        idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static void click(Dialog d, int id) {
        click(d.findViewById(id));
    }

    public static void click(View root, String text) {
        click(withText(root, text));
    }

    /** Clicks and waits for the toast it ends in. */
    public static String toastOf(Activity a, int id) throws Exception {
        // Reset first so an older toast cannot satisfy the wait.
        ShadowToast.reset();
        click(a, id);
        await(() -> ShadowToast.getLatestToast() != null);
        return toast();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static <T extends Activity> T open(Class<T> c, Intent i) {
        // setup() runs create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** The intent an activity started last, asserted to open that screen. */
    public static Intent started(Activity from, Class<?> screen) {
        // getNextStartedActivity consumes the intent, so a second call returns the next one or
        // null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The screen an activity started last, asserted to be of that class and set up. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        return open(screen, started(from, screen));
    }

    /** Clicks a view and opens the screen it starts. */
    public static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        click(from, id);
        return next(from, screen);
    }

    public static Fragment shownTab(MainActivity main) {
        // Idles first so pending fragment transactions are committed.
        idle();
        // Returns the first visible fragment, or null if none is visible.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.isVisible()) return f;
        return null;
    }

    public static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return c.cast(f);
        return null;
    }

    /** MainActivity with the Me tab clicked, once /member/index has filled it. */
    public static ActivityController<MainActivity> meTab() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.tvMainMe);
        // A non-empty nickname is the sign that /member/index has answered.
        await(() -> !text(main.get(), R.id.tvMeNick).isEmpty());
        return main;
    }

    /** The first view under root showing exactly this text. */
    public static View withText(View root, String text) {
        // Searches depth-first for an exact match after toString, and returns null if nothing
        // matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** The direct child of a list whose views show this text, or null. */
    public static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) if (withText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        return null;
    }

    /** Measures and lays a view out on a 480 px wide screen. */
    public static void layout(View v) {
        // The exact 4000 px height lets a RecyclerView bind many rows in one pass.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 4000);
    }

    /** The item view at a position of a (laid-out) list. */
    public static View row(RecyclerView rv, int position) {
        layout(rv);
        // Throws NullPointerException when that position was not laid out within the 4000 px.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    public static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recycler_view);
    }

    /** The screen's list once it shows a row. */
    public static RecyclerView rows(Activity a) throws InterruptedException {
        RecyclerView rv = list(a);
        await(() -> rv.getChildCount() > 0);
        return rv;
    }

    /** Scrolls a list to its end as a user's drag does and lets its 1 s load-more delay pass. */
    public static void loadMore(RecyclerView rv) {
        // Lays the list out first so there are rows for the scroll to start from.
        row(rv, 0);
        // A dragging state followed by a 1 px scroll is what starts the list's end-of-list check.
        // The 1000 ms then passes in fake time.
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_DRAGGING);
        rv.onScrolled(0, 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /** Swipes a row's menu open (as the library does at the end of a swipe) and taps its "删除". */
    public static void swipeMenu(RecyclerView list, int position) {
        SwipeMenuLayout row = (SwipeMenuLayout) row(list, position);
        // A duration of 0 plus computeScroll finishes opening at once, so the menu's buttons are
        // in place for the click.
        row.smoothOpenRightMenu(0);
        row.computeScroll();
        ((ViewGroup) row.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_right)).getChildAt(0).performClick();
    }

    /** Taps an item (0 camera, 1 gallery) of the photo source sheet. */
    public static void choosePhotoSource(int item) {
        // Assumes the sheet's content has a single group holding the items in order.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(item).performClick();
    }

    /** Runs the steps with the app pointed at a closed loopback port, as when the network is down. */
    public static void offline(Steps steps) throws Exception {
        String base = System.getProperty("api.base");
        // Opens and then closes a socket to get a port nothing listens on, so connections to it
        // are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("api.base", "http://127.0.0.1:" + closed.getLocalPort());
        }
        try {
            steps.run();
        } finally {
            // The previous base is restored even when the steps throw.
            System.setProperty("api.base", base);
        }
    }

    public interface Steps {
        void run() throws Exception;
    }

    /** Answers the gallery request that a screen started last with a picture the media store has no row for. */
    public static void pickMissingPicture(Activity a) {
        Intent gallery = shadowOf(a).getNextStartedActivity();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The cursor has a DATA column but no rows, so the app's lookup of the picked picture
        // finds nothing.
        RoboCursor none = new RoboCursor();
        none.setColumnNames(Collections.singletonList(MediaStore.Images.Media.DATA));
        none.setResults(new Object[0][]);
        shadowOf(a.getContentResolver()).setCursor(picked, none);
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
    }

    /** A small PNG written where an intent's EXTRA_OUTPUT points, as the camera or the cropper does. */
    public static byte[] writePhoto(Intent intent) throws Exception {
        Bitmap image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // One coloured pixel keeps the image non-uniform, so the written bytes can be compared
        // exactly.
        image.setPixel(3, 3, 0xffff0000);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        File file = new File(((Uri) intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // Creates the target directory, which may not exist yet in the test file system.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), png.toByteArray());
        return png.toByteArray();
    }

    /** Puts a WeChat app on the device as the served SDK checks it: WeChat's signature and its pay entry. */
    public static void installWeChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The signature is read by reflection from the SDK's own constant, so the fake package
        // always matches what the SDK checks.
        Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sig.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature((String) sig.get(null))};
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = "com.tencent.mm";
        wx.applicationInfo.metaData = new Bundle();
        wx.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        shadowOf(app.getPackageManager()).installPackage(wx);
    }
}
