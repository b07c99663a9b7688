package com.priderio.goodproduct.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.ServerTest;
import com.priderio.goodproduct.acitivity.AboutActivity;
import com.priderio.goodproduct.acitivity.GoodDetailsActivity;
import com.priderio.goodproduct.acitivity.InfomationDetailsWebActivity;
import com.priderio.goodproduct.acitivity.LoginActivity;
import com.priderio.goodproduct.acitivity.MainActivity;
import com.priderio.goodproduct.acitivity.MessageCenterActivity;
import com.priderio.goodproduct.acitivity.SearchGoodsActivity;
import com.priderio.goodproduct.acitivity.ShopIndexActivity;
import com.priderio.goodproduct.acitivity.WebActivity;
import com.priderio.goodproduct.bean.GoodIndexBean;
import com.priderio.goodproduct.fragment.FragmentChamber;
import com.priderio.goodproduct.fragment.FragmentIndex;
import com.priderio.goodproduct.fragment.FragmentList;
import com.priderio.goodproduct.fragment.FragmentShop;
import com.priderio.goodproduct.util.ActivityTool;
import com.priderio.goodproduct.util.ApiTool;
import com.priderio.goodproduct.util.ShareFileUtils;
import com.priderio.goodproduct.util.SyncHttpTask;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Issue 5: the shell (tabs, launch extras), the version check, the forced logout and the home tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends ServerTest {

    /**
     * Every test starts logged out, so a test that needs a session calls login() itself, and the
     * shop tab's login prompt can be checked.
     */
    @Before
    public void loggedOut() {
        logOut();
    }

    static MainActivity main() {
        return open(MainActivity.class, new Intent());
    }

    @Test
    public void tabsSwitchAndTheCartAsksForTheLogin() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.tvMainList).performClick();
        assertTrue(shownTab(main) instanceof FragmentList);
        main.findViewById(R.id.tvMainChamber).performClick();
        assertTrue(shownTab(main) instanceof FragmentChamber);
        // While logged out, the shop tab starts the login screen and the tab shown stays where it
        // was; only after login() does the same tap switch tabs.
        main.findViewById(R.id.tvMainShop).performClick();
        started(main, LoginActivity.class);
        assertTrue(shownTab(main) instanceof FragmentChamber);
        login();
        main.findViewById(R.id.tvMainShop).performClick();
        assertTrue(shownTab(main) instanceof FragmentShop);
        main.findViewById(R.id.tvMainIndex).performClick();
        assertTrue(shownTab(main) instanceof FragmentIndex);
    }

    @Test
    public void homeShowsBannerSectionsNewsAndBadgeAndRoutesTaps() throws Exception {
        login();
        JSONArray adv = post("/index/adv").getJSONArray("data");
        JSONObject index = post("/index/index").getJSONObject("data");
        MainActivity main = main();
        ViewPager banner = main.findViewById(R.id.mLoopViewPager);
        TextView firstTile = main.findViewById(R.id.TvIndexDefualtIntroOneValueTypeOne);
        View badge = shownTab(main).getView().findViewById(R.id.tvFgmeMessage);
        // The banner, the first tile and the badge come from separate requests, so the wait holds
        // until all three are filled.
        await(() -> banner.getAdapter() != null && firstTile.length() > 0 && badge.getVisibility() == View.VISIBLE);
        // A visible badge has no size until layout has run, and idle() runs it before the size
        // check.
        idle();
        assertTrue(badge.getWidth() > 0 && badge.getHeight() > 0);
        assertEquals(adv.length(), banner.getAdapter().getCount());
        assertEquals(index.getJSONArray("index").getJSONObject(0).getJSONArray("values").getJSONObject(0).getString("name"),
                firstTile.getText().toString());

        // banner: each advert by its jump type (2 goods, 3 store, 1 web page with share, 6 outside link)
        for (int i = 0; i < adv.length(); i++) {
            // instantiateItem builds the page for position i directly, so every advert can be
            // tapped without swiping the pager.
            View page = (View) banner.getAdapter().instantiateItem(banner, i);
            page.findViewById(R.id.ivIndexAnnunciateItem).performClick();
            JSONObject a = adv.getJSONObject(i);
            String value = a.getString("jump_value"), url = a.getString("jump_url");
            // An advert with any other jump type is tapped, but nothing is checked for it.
            switch (a.getInt("jump_type")) {
                case 2:
                    assertEquals(value, started(main, GoodDetailsActivity.class).getStringExtra("gId"));
                    break;
                case 3:
                    assertEquals(value, started(main, ShopIndexActivity.class).getStringExtra("pId"));
                    break;
                case 1:
                    Intent web = started(main, WebActivity.class);
                    assertEquals(7, web.getIntExtra("type", -1));
                    assertEquals(url, web.getStringExtra("url"));
                    break;
                case 6:
                    // The outside link leaves the app as an ACTION_VIEW intent rather than naming
                    // a screen, so it is read straight off the shadow.
                    Intent view = shadowOf(main).getNextStartedActivity();
                    assertEquals(Intent.ACTION_VIEW, view.getAction());
                    assertEquals(url, view.getDataString());
                    break;
            }
        }
        // section tiles: a goods (1), a store (2) and a news (3) entry
        main.findViewById(R.id.ivIndexDefualtIntroOneValueOne).performClick();
        // Tiles map to the "index" entries by position: the first tile to entry 0, the fifth
        // section to entry 4, the hot item to entry 11, each by its entry's first value.
        assertEquals(index.getJSONArray("index").getJSONObject(0).getJSONArray("values").getJSONObject(0).getString("jump_value"),
                started(main, GoodDetailsActivity.class).getStringExtra("gId"));
        main.findViewById(R.id.ivIndexDefualtIntroFiveValueOne).performClick();
        assertEquals(index.getJSONArray("index").getJSONObject(4).getJSONArray("values").getJSONObject(0).getString("jump_value"),
                started(main, ShopIndexActivity.class).getStringExtra("pId"));
        main.findViewById(R.id.ivIndexHotItemTitleIntroFour).performClick();
        assertEquals(index.getJSONArray("index").getJSONObject(11).getJSONArray("values").getJSONObject(0).getString("jump_url"),
                started(main, InfomationDetailsWebActivity.class).getStringExtra("url"));
        // news flipper: two news a page, each title opens its detail page
        ViewFlipper news = main.findViewById(R.id.marquee_view);
        JSONArray items = index.getJSONArray("news");
        // Two news a page, rounded up: 5 news make 3 pages and 4 make 2.
        assertEquals((items.length() + 1) / 2, news.getChildCount());
        news.getChildAt(0).findViewById(R.id.tv_items_viewFlipper_name_two).performClick();
        // The second slot of page 0 shows news 1, so its id, as a string, is what the detail page
        // gets.
        assertEquals("" + items.getJSONObject(1).getInt("id"),
                started(main, InfomationDetailsWebActivity.class).getStringExtra("infoId"));
        // the unread badge goes once the messages are read
        post("/message/lists", "type", "1");
        post("/message/lists", "type", "2");
        ((FragmentIndex) shownTab(main)).GetMessageNum();
        await(() -> badge.getVisibility() == View.GONE);
        // message icon and search box
        main.findViewById(R.id.tvIndexMessage).performClick();
        started(main, MessageCenterActivity.class);
        main.findViewById(R.id.tvIndexSearch).performClick();
        started(main, SearchGoodsActivity.class);
        // pull to refresh reloads the adverts (new indicator dots) and the sections (news refilled)
        View dot = ((ViewGroup) main.findViewById(R.id.llviewpagerIndex)).getChildAt(0);
        pullDown(main.findViewById(R.id.refresh_layout));
        // The page count must equal the earlier one: a refresh that appended instead of refilling
        // would double it.
        await(() -> news.getChildCount() == (items.length() + 1) / 2
                && ((ViewGroup) main.findViewById(R.id.llviewpagerIndex)).getChildAt(0) != dot);
    }

    /** The end of a pull: SwipeRefreshLayout calls its listener once its spinner animation (not run here) has ended. */
    static void pullDown(View v) throws Exception {
        // The listener is read from SwipeRefreshLayout's own field, so this breaks if the library
        // renames mListener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(v)).onRefresh();
    }

    @Test
    public void versionCheckShowsTheUpdateOnlyWhenTheServerHasANewerVersion() throws Exception {
        main();
        // The check has to have answered before the absence of a dialog and a toast proves
        // anything, so the wait is for its logged response.
        await(() -> ShadowLog.getLogsForTag("ACTIVITYTOOL").stream().anyMatch(l -> l.msg.startsWith("response=")));
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getLatestToast());

        // With version code 0, the server's version is newer, so the next launch must offer the
        // update.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 0;
        MainActivity old = main();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本:1.0", ((TextView) dialog.findViewById(R.id.tv_update_app_title)).getText().toString());
        assertEquals("1.首页改版\n2.修复已知问题", ((TextView) dialog.findViewById(R.id.tv_update_app_context)).getText().toString());
        dialog.findViewById(R.id.btnMustUpdate).performClick();
        // The update button opens the app's store page; the other button only closes the dialog.
        assertEquals("market://details?id=com.priderio.goodproduct", shadowOf(old).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.btnPauseNoUpdate).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forcedUpdateCannotBeDismissedAndAFailedCheckToasts() throws Exception {
        MainActivity main = main();
        // Update type 2 is the forced one: no postpone button, and back leaves the dialog open.
        ActivityTool.showModifyDialogs(main, "2.0", "必须更新", 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.btnPauseNoUpdate).getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        // The toast is reset first, so an earlier toast cannot satisfy the wait.
        offline(() -> {
            ShadowToast.reset();
            ActivityTool.UpdateVersionFromServer(main, false);
            await(() -> ShadowToast.getLatestToast() != null);
            assertEquals("请求失败，请稍后重试", toast());
        });
    }

    @Test
    public void status100WhileLoggedInLogsOutWithTheServersMessage() throws Exception {
        // The server answers this token with status 100, which must clear the login, toast the
        // server's message and open the login screen.
        ShareFileUtils.setString("Authorization", "an-expired-token");
        MainActivity main = main();
        await(() -> !ApiTool.isLogin());
        assertEquals("请先登录", toast());
        started(main, LoginActivity.class);
    }

    @Test
    public void status5WhileLoggedInLogsOutAndTheCallerGetsNoAnswer() throws Exception {
        // A second server on a free loopback port (port 0) answers every path with status 5.
        HttpServer other = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        other.createContext("/", ex -> {
            byte[] b = "{\"status\":5,\"message\":\"账号已在其他设备登录\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        other.start();
        login();
        // The test relies on requests going to api.base rather than to the host in the URL below;
        // finally puts the old value back for later tests.
        String base = System.getProperty("api.base");
        System.setProperty("api.base", "http://127.0.0.1:" + other.getAddress().getPort());
        try {
            Activity screen = open(AboutActivity.class, new Intent());
            // An array, so the callback can set it; on status 5 neither success nor failure may
            // run.
            boolean[] answered = {false};
            new SyncHttpTask().doPostTask(screen, "http://api.shop.example/member/index", new HashMap<>(), new SyncHttpTask.CallBack() {
                public void success(String s) { answered[0] = true; }
                public void failure(String s) { answered[0] = true; }
            });
            await(() -> !ApiTool.isLogin());
            assertFalse(answered[0]);
            assertEquals("账号已在其他设备登录", toast());
            started(screen, LoginActivity.class);
        } finally {
            System.setProperty("api.base", base);
            other.stop(0);
        }
    }

    @Test
    public void anOddNewsListLeavesTheLastCardsSecondSlotUntappable() throws Exception {
        MainActivity main = main();
        TextView firstTile = main.findViewById(R.id.TvIndexDefualtIntroOneValueTypeOne);
        await(() -> firstTile.length() > 0);
        JSONObject index = post("/index/index").getJSONObject("data");
        // Removing index 3 from the four news leaves three: 2 pages, the second with only one
        // title.
        index.getJSONArray("news").remove(3);
        ((FragmentIndex) shownTab(main)).MVPSuccess(1, new Gson().fromJson(index.toString(), GoodIndexBean.class));
        ViewFlipper news = main.findViewById(R.id.marquee_view);
        assertEquals(2, news.getChildCount());
        // performClick returns false when no listener is set, so the empty slot has none.
        assertFalse(news.getChildAt(1).findViewById(R.id.tv_items_viewFlipper_name_two).performClick());
    }
}
