package com.priderio.goodproduct.me;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.ServerTest;
import com.priderio.goodproduct.acitivity.CollectListactivity;
import com.priderio.goodproduct.acitivity.FootpPrintActivity;
import com.priderio.goodproduct.acitivity.MainActivity;
import com.priderio.goodproduct.fragment.FgCollectGoodList;
import com.priderio.goodproduct.fragment.FgCollectStoreList;
import com.priderio.goodproduct.util.ShareFileUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The Me tab, its links, the footprint and the favourites; the helpers of the Me-tab job tests. */
@RunWith(RobolectricTestRunner.class)
public class MeTest extends ServerTest {

    /** A fresh store for every test (the jobs change the user), the seeded user logged in. */
    @Before
    public void freshServer() throws Exception {
        stopServer();
        startServer();
        login();
    }

    /** MainActivity with the Me tab clicked, once /member/index has filled it. */
    public static ActivityController<MainActivity> meTab() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tvMainMe).performClick();
        shadowOf(getMainLooper()).idle();
        await(() -> !text(main.get(), R.id.tvMeNick).isEmpty());
        return main;
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Clicks a view and returns the activity that the click started. */
    public static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(a).getNextStartedActivity();
    }

    public static String screen(Intent intent) {
        return intent.getComponent().getShortClassName().replace(".acitivity.", "");
    }

    public static <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    public static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Swipes a row's menu open (as the library does at the end of a swipe) and taps its "删除". */
    public static void swipeMenu(RecyclerView list, int position) {
        SwipeMenuLayout row = (SwipeMenuLayout) row(list, position);
        row.smoothOpenRightMenu(0);
        row.computeScroll();
        ((ViewGroup) row.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_right)).getChildAt(0).performClick();
    }

    /** A tap on a row's content (with a swipe menu the library wraps it). */
    static void tap(RecyclerView list, int position) {
        ((ViewGroup) row(list, position).findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_content)).getChildAt(0).performClick();
    }

    /** An address through the stand-in; returns its id. */
    public static int addAddress(String name) throws Exception {
        post("/profile/address", "type", "1", "realname", name, "mobile", "13911112222", "province", "广东省",
                "city", "深圳市", "area", "南山区", "address", "科技园1号");
        JSONArray all = post("/profile/addressList").getJSONArray("data");
        return all.getJSONObject(all.length() - 1).getInt("id");
    }

    static int order(int addressId) throws Exception {
        return post("/order/goodsAdd", "goods_id", "3", "num", "1", "shipping_id", "1", "address_id", "" + addressId).getInt("data");
    }

    @Test
    public void meTabShowsTheMemberAndOpensEachLink() throws Exception {
        int address = addAddress("张三");
        order(address);
        post("/test/orderStatus", "id", "" + order(address), "status", "2");
        post("/test/orderStatus", "id", "" + order(address), "status", "4");
        MainActivity main = meTab().get();
        assertEquals("小明 合伙人 128.50", text(main, R.id.tvMeNick) + " " + text(main, R.id.tvMeLevel) + " " + text(main, R.id.tvFgMeMoney));
        int[] badges = {R.id.TVFgMeWaitToPayNum, R.id.TVFgMeWaitToSetShopNum, R.id.TVFgMeGetToShopNum, R.id.TVFgMeWaitCommentNum,
                R.id.tvFgmeMessage, R.id.llFgmeMyApplyShop};
        int[] shown = {View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE};
        for (int i = 0; i < badges.length; i++) assertEquals(shown[i], main.findViewById(badges[i]).getVisibility());
        assertEquals("1", text(main, R.id.TVFgMeWaitCommentNum));

        int[] orderTabs = {R.id.tvFgMeAllOrder, R.id.TVFgMeWaitToPay, R.id.TVFgMeWaitToSetShop, R.id.TVFgMeGetToShop, R.id.TVFgMeWaitComment};
        for (int i = 0; i < orderTabs.length; i++) {
            Intent next = click(main, orderTabs[i]);
            assertEquals("OrderListActivity " + i, screen(next) + " " + next.getIntExtra("type", -1));
        }
        int[] links = {R.id.ivFgmeHead, R.id.TVFgMeGiveMyMoney, R.id.tvFgmeMyfoot, R.id.tvFgmeMyCollect, R.id.tvFgmeMyAddress,
                R.id.tvFgmeMyAccountSecurity, R.id.ivFgmeSet, R.id.tvFgmeMyAccountSet, R.id.ivFgmeMessage, R.id.llFgmeMyShare};
        String[] screens = {"MyInfoEditActivity", "CustomerServiceListActivity", "FootpPrintActivity", "CollectListactivity",
                "AddressManageActivity", "AccountSecurityActivity", "SetActivity", "SetActivity", "MessageCenterActivity", "ShareToFriendActivity"};
        for (int i = 0; i < links.length; i++) assertEquals(screens[i], screen(click(main, links[i])));
        Intent withdraw = click(main, R.id.llFgMeWithDraw);
        assertEquals("OnlinebankingActivity 128.50", screen(withdraw) + " " + withdraw.getStringExtra("getAllMoney"));
        // the footprint screen keeps no data: its grid stays empty
        FootpPrintActivity foot = open(FootpPrintActivity.class, click(main, R.id.tvFgmeMyfoot));
        assertEquals(0, rows(foot.findViewById(R.id.recycler_view)));
    }

    @Test
    public void storeOwnerSeesTheStoreApplyLink() throws Exception {
        ShareFileUtils.setString("Authorization", post("/user/login", "mobile", "13800000002", "password", "test123")
                .getJSONObject("data").getString("token"));
        MainActivity main = meTab().get();
        assertEquals("会员 0.00", text(main, R.id.tvMeLevel) + " " + text(main, R.id.tvFgMeMoney));
        Intent apply = click(main, R.id.llFgmeMyApplyShop);
        assertEquals("WebActivity 5", screen(apply) + " " + apply.getIntExtra("type", -1));
    }

    static RecyclerView list(CollectListactivity a, Class<? extends Fragment> tab) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.recycler_view);
        }
        return null;
    }

    static String ids(String path, String key) throws Exception {
        JSONArray l = post(path).getJSONObject("data").getJSONArray("list");
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < l.length(); i++) ids.append(l.getJSONObject(i).getInt(key)).append(' ');
        return ids.toString().trim();
    }

    @Test
    public void favouriteGoodsAndStoresOpenAndDelete() throws Exception {
        for (String id : new String[]{"1", "2", "3"}) post("/goods/collect", "id", id);
        for (String id : new String[]{"1", "2"}) post("/store/collect", "id", id);
        CollectListactivity collect = open(CollectListactivity.class, click(meTab().get(), R.id.tvFgmeMyCollect));
        RecyclerView goods = list(collect, FgCollectGoodList.class), stores = list(collect, FgCollectStoreList.class);
        await(() -> rows(goods) == 3 && rows(stores) == 2);
        assertEquals("优品X1 手机壳 ￥39.00", text(row(goods, 0), R.id.title) + " " + text(row(goods, 0), R.id.ivCollectGoodPrice));
        assertEquals("好物家居馆", text(row(stores, 0), R.id.title));

        tap(goods, 1);
        Intent detail = shadowOf(collect).getNextStartedActivity();
        assertEquals("GoodDetailsActivity 2", screen(detail) + " " + detail.getStringExtra("gId"));
        tap(stores, 1);
        Intent store = shadowOf(collect).getNextStartedActivity();
        assertEquals("ShopIndexActivity 1", screen(store) + " " + store.getStringExtra("pId"));

        swipeMenu(goods, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExitLoginSure).performClick();
        await(() -> rows(goods) == 2);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("优品X1 智能手机", text(row(goods, 1), R.id.title));
        assertEquals("3 1", ids("/goods/collectList", "goods_id"));
        swipeMenu(stores, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExitLoginSure).performClick();
        await(() -> rows(stores) == 1);
        assertEquals("优品数码旗舰店", text(row(stores, 0), R.id.title));
        assertEquals("1", ids("/store/collectList", "store_id"));
    }

    @Test
    public void scrollingToTheEndOfFavouritesLoadsTheNextPage() throws Exception {
        for (int id = 1; id <= 7; id++) post("/goods/collect", "id", "" + id);
        for (int id = 1; id <= 3; id++) post("/store/collect", "id", "" + id);
        CollectListactivity collect = open(CollectListactivity.class, new Intent());
        RecyclerView goods = list(collect, FgCollectGoodList.class), stores = list(collect, FgCollectStoreList.class);
        await(() -> rows(goods) == 7 && rows(stores) == 3);
        for (RecyclerView l : new RecyclerView[]{goods, stores}) {
            ShadowToast.reset();
            // a user's drag reaching the end, then the screen's one-second delay
            l.scrollToPosition(rows(l) - 1);
            shadowOf(getMainLooper()).idle();
            l.onScrollStateChanged(RecyclerView.SCROLL_STATE_DRAGGING);
            l.onScrolled(0, 10);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            // page 2 is empty; the page shown is not loaded again
            await(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        }
        assertEquals(7, rows(goods));
        assertEquals(3, rows(stores));
    }
}
