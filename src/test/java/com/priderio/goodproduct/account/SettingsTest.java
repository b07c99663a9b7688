/*
 * Checks the settings screen and WebActivity against the test server. The settings test works
 * through one SetActivity: cache size and clearing, the version check, the stored push switch, the
 * about page and the rows that open other screens. The web test checks which URL each page type
 * loads and how the page's file input gets its answer.
 */
package com.priderio.goodproduct.account;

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
import com.priderio.goodproduct.acitivity.FeedbackActivity;
import com.priderio.goodproduct.acitivity.MainActivity;
import com.priderio.goodproduct.acitivity.MyInfoEditActivity;
import com.priderio.goodproduct.acitivity.SetActivity;
import com.priderio.goodproduct.acitivity.UpdateWordActivity;
import com.priderio.goodproduct.acitivity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** Issue 6: the settings screen and the web pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends ServerTest {
    /**
     * Shared base of the server's page links; every expected URL is built from it.
     */
    static final String HOST = "http://api.shop.example";

    /**
     * Waits until the WebView has loaded any URL and returns the last one, so a later reload would
     * be the one compared.
     */
    static String loaded(WebActivity web) throws Exception {
        WebView view = web.findViewById(R.id.wvWebAddShare);
        await(() -> shadowOf(view).getLastLoadedUrl() != null);
        return shadowOf(view).getLastLoadedUrl();
    }

    @Test
    public void settingsRowsFromTheMeTab() throws Exception {
        login();
        // A 3 MiB file in the cache directory makes the size label start with "3." and gives the
        // clear row something to delete.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[3 * 1024 * 1024]);
        }
        MainActivity main = open(MainActivity.class, new Intent().putExtra("Fragment", 4));
        SetActivity set = open(main, R.id.tvFgmeMyAccountSet, SetActivity.class);
        TextView cache = set.findViewById(R.id.tvUserCache);
        assertTrue(cache.getText().toString().startsWith("3."));
        assertEquals("清除成功", toastOf(set, R.id.llUserCache));
        assertEquals("0.00M", cache.getText().toString());
        assertFalse(junk.exists());

        assertEquals("已经是最新版本", toastOf(set, R.id.llUserVersion));

        // The switch starts on. After one tap a fresh SetActivity shows it off, so the choice is
        // stored and not just held by the screen.
        SwitchCompat push = set.findViewById(R.id.switchTrack);
        assertTrue(push.isChecked());
        push.performClick();
        SetActivity again = open(SetActivity.class, new Intent());
        assertFalse(((SwitchCompat) again.findViewById(R.id.switchTrack)).isChecked());

        // about us (type 2): the link that the stand-in answers for /common/aboutus
        assertEquals(HOST + "/common/aboutus?device=android", loaded(open(set, R.id.llUserAboutOur, WebActivity.class)));

        // rows[i] must open screens[i]; the two arrays are paired by index and need the same
        // length.
        int[] rows = {R.id.llUserInfo, R.id.llUserUpdateWord, R.id.llUserFeedback};
        Class<?>[] screens = {MyInfoEditActivity.class, UpdateWordActivity.class, FeedbackActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(set, rows[i]);
            started(set, screens[i]);
        }
    }

    @Test
    public void webPagesLoadWhatTheStandInServes() throws Exception {
        // store apply (type 5, a page the server names) from the Me tab of a store owner
        login("13800000002", "test123");
        // The apply row becomes visible only after the tab's data arrives, so the test waits
        // before tapping it.
        MainActivity main = open(MainActivity.class, new Intent().putExtra("Fragment", 4));
        View apply = main.findViewById(R.id.llFgmeMyApplyShop);
        await(() -> apply.getVisibility() == View.VISIBLE);
        assertEquals(HOST + "/member/storeApply?device=android", loaded(open(main, R.id.llFgmeMyApplyShop, WebActivity.class)));

        // a plain URL (type 0): loaded as given, no share
        WebActivity plain = open(WebActivity.class, new Intent().putExtra("type", 0).putExtra("url", HOST + "/h5/newsDetail/1"));
        assertEquals(HOST + "/h5/newsDetail/1", loaded(plain));
        assertEquals(View.GONE, plain.findViewById(R.id.ivWebAddShareFunction).getVisibility());

        // a banner page (type 7): loaded with the device mark
        WebActivity banner = open(WebActivity.class, new Intent().putExtra("type", 7).putExtra("url", HOST + "/h5/newsDetail/1"));
        assertEquals(HOST + "/h5/newsDetail/1?device=android", loaded(banner));

        // the page's file input: the picked image goes back to the page, a cancel gives it none
        WebView view = banner.findViewById(R.id.wvWebAddShare);
        // A one-element array lets the lambda keep the callback's value, since a captured local
        // must be effectively final.
        Uri[][] picked = new Uri[1][];
        ValueCallback<Uri[]> input = value -> picked[0] = value;
        // The chrome client takes the request by returning true and starts a chooser for a result.
        assertTrue(shadowOf(view).getWebChromeClient().onShowFileChooser(view, input, null));
        Intent chooser = shadowOf(banner).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // An OK result with a data Uri reaches the page as a one-element array. The second round
        // cancels with no data, and the page gets an empty array, not null.
        shadowOf(banner).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/7")));
        assertArrayEquals(new Uri[]{Uri.parse("content://media/7")}, picked[0]);
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, input, null);
        shadowOf(banner).receiveResult(shadowOf(banner).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(0, picked[0].length);
    }
}
