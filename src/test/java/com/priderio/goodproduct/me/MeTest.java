/*
 * Tests the Me tab and the screens it links to, against a test server that is restarted before
 * each test. It checks the member header and the order-count badges, the order links and the type
 * each one passes, the favourites screen with its goods and stores tabs, loading further pages at
 * the end of a list, and destroying that screen right after a pull to refresh. Helpers reach row
 * content through the swipe library's wrapper and read favourite ids back from the server, so
 * deletes in the UI are checked against stored data.
 */
package com.priderio.goodproduct.me;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.ServerTest;
import com.priderio.goodproduct.acitivity.CollectListactivity;
import com.priderio.goodproduct.acitivity.FootpPrintActivity;
import com.priderio.goodproduct.acitivity.GoodDetailsActivity;
import com.priderio.goodproduct.acitivity.MainActivity;
import com.priderio.goodproduct.acitivity.OrderListActivity;
import com.priderio.goodproduct.acitivity.ShopIndexActivity;
import com.priderio.goodproduct.fragment.FgCollectGoodList;
import com.priderio.goodproduct.fragment.FgCollectStoreList;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

/** The Me tab, its links, the footprint and the favourites. */
@RunWith(RobolectricTestRunner.class)
public class MeTest extends ServerTest {

    @Before
    public void freshServer() throws Exception {
        restartServer();
    }

    /** A tap on a row's content (with a swipe menu the library wraps it). */
    static void tap(RecyclerView list, int position) {
        ((ViewGroup) row(list, position).findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_content)).getChildAt(0).performClick();
    }

    @Test
    public void meTabShowsTheMemberAndOpensEachLink() throws Exception {
        // No order is created with status 3, so the third badge stays hidden while the others
        // show; the waiting-comment badge reads 1.
        for (int status : new int[]{1, 2, 4}) newOrder("3", "1", status);
        MainActivity main = meTab().get();
        assertEquals("小明 合伙人 128.50", text(main, R.id.tvMeNick) + " " + text(main, R.id.tvMeLevel) + " " + text(main, R.id.tvFgMeMoney));
        int[] badges = {R.id.TVFgMeWaitToPayNum, R.id.TVFgMeWaitToSetShopNum, R.id.TVFgMeGetToShopNum, R.id.TVFgMeWaitCommentNum,
                R.id.tvFgmeMessage, R.id.llFgmeMyApplyShop};
        // The expected visibility for each id in badges, matched by position.
        int[] shown = {View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE};
        for (int i = 0; i < badges.length; i++) assertEquals(shown[i], main.findViewById(badges[i]).getVisibility());
        assertEquals("1", text(main, R.id.TVFgMeWaitCommentNum));

        int[] orderTabs = {R.id.tvFgMeAllOrder, R.id.TVFgMeWaitToPay, R.id.TVFgMeWaitToSetShop, R.id.TVFgMeGetToShop, R.id.TVFgMeWaitComment};
        for (int i = 0; i < orderTabs.length; i++) {
            click(main, orderTabs[i]);
            // Each order link passes its position in orderTabs as the type extra, from 0 for all
            // orders up to 4.
            assertEquals(i, started(main, OrderListActivity.class).getIntExtra("type", -1));
        }
        // the other links are opened by the tests of their screens
        click(main, R.id.tvFgmeMyfoot);
        started(main, FootpPrintActivity.class);
    }

    static RecyclerView list(CollectListactivity a, Class<? extends Fragment> tab) {
        // Both tab fragments hold a list under the same id, so the fragment class decides which
        // list is returned.
        return fragment(a, tab).getView().findViewById(R.id.recycler_view);
    }

    static String ids(String path, String key) throws Exception {
        JSONArray l = post(path).getJSONObject("data").getJSONArray("list");
        StringBuilder ids = new StringBuilder();
        // The ids are joined in the server's order with single spaces, e.g. "3 1"; an empty list
        // gives an empty string.
        for (int i = 0; i < l.length(); i++) ids.append(l.getJSONObject(i).getInt(key)).append(' ');
        return ids.toString().trim();
    }

    @Test
    public void favouriteGoodsAndStoresOpenAndDelete() throws Exception {
        for (String id : new String[]{"1", "2", "3"}) post("/goods/collect", "id", id);
        for (String id : new String[]{"1", "2"}) post("/store/collect", "id", id);
        CollectListactivity collect = open(meTab().get(), R.id.tvFgmeMyCollect, CollectListactivity.class);
        RecyclerView goods = list(collect, FgCollectGoodList.class), stores = list(collect, FgCollectStoreList.class);
        await(() -> count(goods) == 3 && count(stores) == 2);
        assertEquals("优品X1 手机壳 ￥39.00", text(row(goods, 0), R.id.title) + " " + text(row(goods, 0), R.id.ivCollectGoodPrice));
        assertEquals("好物家居馆", text(row(stores, 0), R.id.title));

        tap(goods, 1);
        // The lists show the newest favourite first: goods rows are ids 3, 2 and 1, so row 1 opens
        // goods 2, and store row 1 is store 1.
        assertEquals("2", started(collect, GoodDetailsActivity.class).getStringExtra("gId"));
        tap(stores, 1);
        assertEquals("1", started(collect, ShopIndexActivity.class).getStringExtra("pId"));

        // Deleting goods row 1 after the confirm removes goods 2, leaving ids 3 and 1 in that
        // order.
        swipeMenu(goods, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExitLoginSure).performClick();
        await(() -> count(goods) == 2);
        assertEquals("取消收藏成功", toast());
        assertEquals("优品X1 智能手机", text(row(goods, 1), R.id.title));
        assertEquals("3 1", ids("/goods/collectList", "goods_id"));
        // Store row 0 is store 2, the newest, so store 1 is what remains.
        swipeMenu(stores, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExitLoginSure).performClick();
        await(() -> count(stores) == 1);
        assertEquals("优品数码旗舰店", text(row(stores, 0), R.id.title));
        assertEquals("1", ids("/store/collectList", "store_id"));
    }

    @Test
    public void scrollingToTheEndOfFavouritesLoadsTheNextPage() throws Exception {
        // Seven goods and three stores fill only the first page, so the second and third pages are
        // empty.
        for (int id = 1; id <= 7; id++) post("/goods/collect", "id", "" + id);
        for (int id = 1; id <= 3; id++) post("/store/collect", "id", "" + id);
        CollectListactivity collect = open(CollectListactivity.class, new Intent());
        RecyclerView goods = list(collect, FgCollectGoodList.class), stores = list(collect, FgCollectStoreList.class);
        await(() -> count(goods) == 7 && count(stores) == 3);
        for (RecyclerView l : new RecyclerView[]{goods, stores})
            for (int i = 0; i < 2; i++) {
                // Earlier toasts are cleared, so each wait below can only end on the toast from
                // this load.
                ShadowToast.reset();
                loadMore(l);
                // pages 2 and 3 are empty; the page shown is not loaded again
                await(() -> "暂无数据".equals(toast()));
            }
        // The counts are unchanged: the empty pages added nothing, and the first page was not
        // added again.
        assertEquals(7, count(goods));
        assertEquals(3, count(stores));
    }

    @Test
    public void leavingFavouritesRightAfterAPullDoesNotCrash() throws Exception {
        ActivityController<CollectListactivity> collect = Robolectric.buildActivity(CollectListactivity.class).setup();
        // The private listener is read by reflection, so the refresh can be fired as a pull would
        // fire it, without a gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        for (Class<? extends Fragment> tab : Arrays.asList(FgCollectGoodList.class, FgCollectStoreList.class))
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(fragment(collect.get(), tab).getView().findViewById(R.id.refresh_layout))).onRefresh();
        collect.pause().stop().destroy();
        // Advancing the main looper by a second lets late responses arrive after the destroy; the
        // test passes if nothing throws.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
    }
}
