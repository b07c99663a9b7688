package com.priderio.goodproduct.account;

import static com.priderio.goodproduct.account.AccountTest.click;
import static com.priderio.goodproduct.account.AccountTest.open;
import static com.priderio.goodproduct.account.AccountTest.toastOf;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.ServerTest;
import com.priderio.goodproduct.acitivity.AboutActivity;
import com.priderio.goodproduct.acitivity.FeedbackActivity;
import com.priderio.goodproduct.acitivity.MainActivity;
import com.priderio.goodproduct.acitivity.MyInfoEditActivity;
import com.priderio.goodproduct.acitivity.SetActivity;
import com.priderio.goodproduct.acitivity.UpdateWordActivity;
import com.priderio.goodproduct.acitivity.WebActivity;
import com.priderio.goodproduct.dilaog.umengShareDialog;
import com.priderio.goodproduct.util.ShareFileUtils;
import com.priderio.goodproduct.util.SyncHttpTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.Request;

/** Issue 6: the settings screen, the about screen and the web pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends ServerTest {
    static final String HOST = "http://api.shop.example";

    static WebActivity web(Intent intent) {
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    static String loaded(WebActivity web) throws Exception {
        WebView view = web.findViewById(R.id.wvWebAddShare);
        await(() -> shadowOf(view).getLastLoadedUrl() != null);
        return shadowOf(view).getLastLoadedUrl();
    }

    /** The page as the stand-in serves it to the WebView. */
    static String page(String url) throws Exception {
        return SyncHttpTask.getInstance().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }

    @Test
    public void settingsRowsFromTheMeTab() throws Exception {
        login();
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[3 * 1024 * 1024]);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("Fragment", 4)).setup().get();
        click(main, R.id.tvFgmeMyAccountSet);
        SetActivity set = open(main, SetActivity.class);
        TextView cache = set.findViewById(R.id.tvUserCache);
        assertTrue(cache.getText().toString().startsWith("3."));
        assertEquals("清除成功", toastOf(set, R.id.llUserCache));
        assertEquals("0.00M", cache.getText().toString());
        assertFalse(junk.exists());

        assertEquals("已经是最新版本", toastOf(set, R.id.llUserVersion));

        SwitchCompat push = set.findViewById(R.id.switchTrack);
        assertTrue(push.isChecked());
        push.performClick();
        SetActivity again = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertFalse(((SwitchCompat) again.findViewById(R.id.switchTrack)).isChecked());

        int[] rows = {R.id.llUserInfo, R.id.llUserUpdateWord, R.id.llUserFeedback};
        Class<?>[] screens = {MyInfoEditActivity.class, UpdateWordActivity.class, FeedbackActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(set, rows[i]);
            assertEquals(screens[i].getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        }
        click(set, R.id.llUserAboutOur);
        AboutActivity about = open(set, AboutActivity.class);
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.title_bar).findViewById(R.id.tv_title_text)).getText().toString());
    }

    @Test
    public void webPagesLoadWhatTheStandInServes() throws Exception {
        ShareFileUtils.init(RuntimeEnvironment.getApplication());
        ShareFileUtils.setString("Authorization", post("/user/login", "mobile", "13800000002", "password", "test123")
                .getJSONObject("data").getString("token"));
        // store apply (type 5) from the Me tab of a store owner
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("Fragment", 4)).setup().get();
        View apply = main.findViewById(R.id.llFgmeMyApplyShop);
        await(() -> apply.getVisibility() == View.VISIBLE);
        click(main, R.id.llFgmeMyApplyShop);
        String[][] pages = {{"5", "/member/storeApply", "商家入驻"}, {"2", "/common/aboutus", "关于我们"},
                {"3", "/common/equity", "我的权益"}, {"4", "/member/friend/R2", "邀请好友"}};
        for (String[] p : pages) {
            WebActivity web = p[0].equals("5") ? open(main, WebActivity.class) : web(new Intent().putExtra("type", Integer.parseInt(p[0])));
            assertEquals(HOST + p[1] + "?device=android", loaded(web));
            assertTrue(page(loaded(web)).contains("<title>" + p[2] + "</title>"));
        }

        // a plain URL (type 0): loaded as given, no share
        WebActivity plain = web(new Intent().putExtra("type", 0).putExtra("url", HOST + "/h5/newsDetail/1"));
        assertEquals(HOST + "/h5/newsDetail/1", loaded(plain));
        assertEquals(View.GONE, plain.findViewById(R.id.ivWebAddShareFunction).getVisibility());

        // a banner page (type 7): loaded with the device mark, shared from the share icon
        WebActivity banner = web(new Intent().putExtra("type", 7).putExtra("url", HOST + "/h5/newsDetail/1")
                .putExtra("title", "618购物节").putExtra("shareContext", "全场满减").putExtra("shareImg", HOST + "/img/adv3.png"));
        assertEquals(HOST + "/h5/newsDetail/1?device=android", loaded(banner));
        click(banner, R.id.ivWebAddShareFunction);
        assertTrue(ShadowDialog.getLatestDialog() instanceof umengShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // the page's file input: the picked image goes back to the page, a cancel gives it none
        WebView view = banner.findViewById(R.id.wvWebAddShare);
        Uri[][] picked = new Uri[1][];
        ValueCallback<Uri[]> input = value -> picked[0] = value;
        assertTrue(shadowOf(view).getWebChromeClient().onShowFileChooser(view, input, null));
        Intent chooser = shadowOf(banner).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(banner).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/7")));
        assertArrayEquals(new Uri[]{Uri.parse("content://media/7")}, picked[0]);
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, input, null);
        shadowOf(banner).receiveResult(shadowOf(banner).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, picked[0].length);
    }
}
