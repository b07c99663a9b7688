/*
 * Tests the store pages and goods search against the test server. The store side covers store
 * home, its sorted and paged goods tabs, monthly new arrivals and the store details page. The
 * search side covers the search page's hot words and history and the result pages for goods and
 * for stores. names turns a goods list into one string so a whole order can be compared at once,
 * awaitNames waits until a list shows exactly that order, and startedGoods reads which goods a tap
 * opened. Some tests shrink the static ApiTool.page_size to force paging, and pageSize resets it
 * after each test so the change cannot carry into the next.
 */
package com.priderio.goodproduct.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.ServerTest;
import com.priderio.goodproduct.acitivity.GoodDetailsActivity;
import com.priderio.goodproduct.acitivity.LoginActivity;
import com.priderio.goodproduct.acitivity.MainActivity;
import com.priderio.goodproduct.acitivity.SearchGoodsActivity;
import com.priderio.goodproduct.acitivity.SearchResultActivity;
import com.priderio.goodproduct.acitivity.SearchResultStoreActivity;
import com.priderio.goodproduct.acitivity.ShopDetailsActivity;
import com.priderio.goodproduct.acitivity.ShopIndexActivity;
import com.priderio.goodproduct.bean.ShopIndexBean;
import com.priderio.goodproduct.fragment.ItemFragment;
import com.priderio.goodproduct.fragment.ItemMonthFragment;
import com.priderio.goodproduct.fragment.ShopIndexFragment;
import com.priderio.goodproduct.util.ApiTool;
import com.priderio.goodproduct.util.GsonTools;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StoreSearchTest extends ServerTest {

    @After
    public void pageSize() {
        // Resetting here restores the size even when a test fails before its own reset.
        ApiTool.page_size = 10;
    }

    /** The goods names a list shows, in order. */
    static String names(RecyclerView rv) {
        StringBuilder s = new StringBuilder();
        // Rows without the product name view add nothing, so only goods rows are listed, each
        // followed by ';', which is why expected strings end with one.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            TextView name = row(rv, i).findViewById(R.id.tvProductName);
            if (name != null) s.append(name.getText()).append(';');
        }
        return s.toString();
    }

    static void awaitNames(RecyclerView rv, String names) throws InterruptedException {
        // The whole string must match, so order and count both count, and a list still loading
        // keeps the wait going.
        await(() -> names.equals(names(rv)));
    }

    static String startedGoods(Activity a) {
        // The gId extra of the goods details activity that the last tap started.
        return started(a, GoodDetailsActivity.class).getStringExtra("gId");
    }

    @Test
    public void storeHomeFromGoodsDetails() throws Exception {
        login();
        GoodDetailsActivity d = open(GoodDetailsActivity.class, new Intent().putExtra("gId", "1"));
        await(() -> text(d, R.id.ivDetialShopName).length() > 0);
        click(d, R.id.tvGoodDetialInToShop);
        ShopIndexActivity s = next(d, ShopIndexActivity.class);
        // Waits for the store name before reading the rest of the header.
        await(() -> "优品数码旗舰店".equals(text(s, R.id.ivShopIndexName)));
        assertEquals("深圳优品科技有限公司", text(s, R.id.ivShopIndexShopName));
        RecyclerView home = fragment(s, ShopIndexFragment.class).getView().findViewById(R.id.recycler_view);
        // The home tab lists the store's three goods in the order the server returns them.
        assertEquals("优品无线蓝牙耳机;优品X1 智能手机;优品X1 手机壳;", names(home));
        // The recycler view is laid out before a row is looked up by its name and tapped.
        layout(home);
        row(home, "优品X1 智能手机").performClick();
        assertEquals("1", startedGoods(s));

        assertEquals("收藏", text(s, R.id.ivShopIndexFocus));
        // Collecting the store changes the label and puts store 1 at the head of the server's
        // store collect list.
        click(s, R.id.ivShopIndexFocus);
        await(() -> "收藏成功".equals(toast()));
        assertEquals(1, post("/store/collectList").getJSONObject("data").getJSONArray("list").getJSONObject(0).getInt("store_id"));
        assertEquals("取消收藏", text(s, R.id.ivShopIndexFocus));

        click(s, R.id.tvShopCar);
        // The cart button opens the main activity with Fragment 3, as the goods details page does.
        assertEquals(3, started(s, MainActivity.class).getIntExtra("Fragment", 0));

        click(s, R.id.tvShopDetails);
        ShopDetailsActivity details = next(s, ShopDetailsActivity.class);
        await(() -> "优品数码旗舰店".equals(text(details, R.id.tvShopDetailsName)));
        // The counts of all, new and hot goods come from the server's store details: three, two
        // and two.
        assertEquals("3", text(details, R.id.tvShopDetailAllshop));
        assertEquals("2", text(details, R.id.tvShopDetailNewshop));
        assertEquals("2", text(details, R.id.tvShopDetailHotshop));
        assertEquals("广东省深圳市", text(details, R.id.tvShopDetialIdInfoAArea));
        // The details page reads the collected state from the server, so it already shows the
        // store as collected.
        assertEquals("取消收藏", text(details, R.id.ivShopIndexFocus));
        click(details, R.id.ivShopIndexFocus);
        await(() -> "取消收藏成功".equals(toast()));
        // Its uncollected label is not the same text as on the store home.
        assertEquals("+收藏", text(details, R.id.ivShopIndexFocus));
        assertEquals(0, post("/store/collectList").getJSONObject("data").getJSONArray("list").length());
    }

    @Test
    public void storeGoodsSortPageNewByDateAndGuest() throws Exception {
        // Two goods per page, so the store's three goods need two pages.
        ApiTool.page_size = 2;
        ShopIndexActivity s = open(ShopIndexActivity.class, new Intent().putExtra("pId", "1"));
        // Both store pages are opened without a login, so their collect taps start the login
        // screen.
        click(s, R.id.ivShopIndexFocus);
        started(s, LoginActivity.class);
        ShopDetailsActivity d = open(ShopDetailsActivity.class, new Intent().putExtra("pId", "1"));
        click(d, R.id.ivShopIndexFocus);
        started(d, LoginActivity.class);

        click(s.findViewById(R.id.title_tabLayout), "全部商品");
        View allTab = fragment(s, ItemFragment.class).getView();
        RecyclerView all = allTab.findViewById(R.id.recycler_view);
        awaitNames(all, "优品X1 智能手机;优品无线蓝牙耳机;");
        loadMore(all);
        awaitNames(all, "优品X1 智能手机;优品无线蓝牙耳机;优品X1 手机壳;");
        // Back to ten before sorting, so each sorted reply holds all three goods in one page.
        ApiTool.page_size = 10;
        // The first price tap sorts cheapest first and the second reverses it, judged by the
        // goods' prices in the server data.
        click(allTab.findViewById(R.id.rlShopPrice));
        awaitNames(all, "优品X1 手机壳;优品无线蓝牙耳机;优品X1 智能手机;");
        click(allTab.findViewById(R.id.rlShopPrice));
        awaitNames(all, "优品X1 智能手机;优品无线蓝牙耳机;优品X1 手机壳;");
        // In the reversed order, row 1 is the earbuds, goods 2.
        row(all, 1).performClick();
        assertEquals("2", startedGoods(s));

        click(s.findViewById(R.id.title_tabLayout), "上新");
        ExpandableListView month = fragment(s, ItemMonthFragment.class).getView().findViewById(R.id.recycler_view_epablv);
        // The new-arrivals tab groups goods by date into three groups, newest first, as the first
        // and last headers show.
        await(() -> month.getExpandableListAdapter().getGroupCount() == 3);
        assertEquals("2024-06-10", month.getExpandableListAdapter().getGroup(0));
        assertEquals("2024-05-20", month.getExpandableListAdapter().getGroup(2));
        // Position 3 counts headers and children together, so it depends on the groups being
        // expanded and the first group holding one goods.
        month.performItemClick(null, 3, 0); // group 0, its goods, group 1, its first goods
        assertEquals("2", startedGoods(s));
    }

    @Test
    public void searchFromCategoryTab() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        // The category tab's search button leads to the search page.
        click(main, R.id.tvMainList);
        click(main, R.id.tvListSearch);
        SearchGoodsActivity search = next(main, SearchGoodsActivity.class);
        ViewGroup hot = search.findViewById(R.id.FlowlayoutHot);
        // The five hot words come from the server.
        await(() -> hot.getChildCount() == 5);
        type(search, R.id.etFg3Search, "手机");
        click(search, R.id.tvFg3Search);
        SearchResultActivity result = next(search, SearchResultActivity.class);
        // The keyword matches two goods; row 1 is the case, goods 3.
        awaitNames(list(result), "优品X1 智能手机;优品X1 手机壳;");
        row(list(result), 1).performClick();
        assertEquals("3", startedGoods(result));
    }

    @Test
    public void searchHistoryKeepsTwentyAndClearsAfterConfirm() throws Exception {
        StringBuilder old = new StringBuilder();
        // Twenty-five history words, more than the page shows.
        for (int i = 1; i <= 25; i++) old.append("词").append(i).append(',');
        Context app = RuntimeEnvironment.getApplication();
        // Written into the keyWords preferences under history as a comma-separated list with a
        // trailing comma; commit is synchronous, so the value is stored before the page opens.
        app.getSharedPreferences("keyWords", Context.MODE_PRIVATE).edit().putString("history", old.toString()).commit();
        SearchGoodsActivity search = open(SearchGoodsActivity.class, new Intent());
        ViewGroup near = search.findViewById(R.id.FlowlayoutNear);
        // The page shows the first twenty entries in their stored order.
        assertEquals(20, near.getChildCount());
        assertEquals("词1", ((TextView) near.getChildAt(0)).getText().toString());

        click(search, R.id.tvFg3Search);
        // An empty box is refused with a toast.
        assertEquals("请输入关键词", toast());
        ViewGroup hot = search.findViewById(R.id.FlowlayoutHot);
        await(() -> hot.getChildCount() == 5);
        click(hot, "耳机");
        Intent started = shadowOf(search).getNextStartedActivity();
        // Tapping a hot word starts the results page with that keyword; tapping a history word
        // afterwards leaves the history as it is.
        assertEquals("耳机", started.getStringExtra("keyword"));
        click(near, "词3");
        // Returning from the results page with result code 1 makes the page reload its history:
        // the searched hot word is now first, ahead of the old first entry, and the tapped history
        // word is still listed.
        shadowOf(search).receiveResult(started, 1, new Intent());
        assertEquals("耳机", ((TextView) near.getChildAt(0)).getText().toString());
        assertEquals("词1", ((TextView) near.getChildAt(1)).getText().toString());
        assertNotNull(withText(near, "词3"));

        click(search, R.id.ivFg3ClearSearch);
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.btnExitLoginCancel), "取消");
        // Cancelling the confirm dialog leaves the history shown.
        assertEquals(View.VISIBLE, near.getVisibility());
        click(search, R.id.ivFg3ClearSearch);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnExitLoginSure).performClick();
        // Confirming hides the history and stores an empty string under history instead of
        // removing the key.
        assertEquals(View.GONE, near.getVisibility());
        assertEquals("", app.getSharedPreferences("keyWords", Context.MODE_PRIVATE).getString("history", null));
    }

    @Test
    public void searchResultsSortPageAndStores() throws Exception {
        // Two per page, so the three matching goods need two pages.
        ApiTool.page_size = 2;
        SearchResultActivity r = open(SearchResultActivity.class, new Intent().putExtra("keyword", "优品"));
        RecyclerView rv = list(r);
        awaitNames(rv, "优品X1 智能手机;优品无线蓝牙耳机;");
        loadMore(rv);
        awaitNames(rv, "优品X1 智能手机;优品无线蓝牙耳机;优品X1 手机壳;");
        // Row 2 arrived with the second page and is goods 3.
        row(rv, 2).performClick();
        assertEquals("3", startedGoods(r));

        ApiTool.page_size = 10;
        // The price sort here behaves like the store tab's: cheapest first, then reversed.
        click(r, R.id.tvShopPrice);
        awaitNames(rv, "优品X1 手机壳;优品无线蓝牙耳机;优品X1 智能手机;");
        click(r, R.id.tvShopPrice);
        awaitNames(rv, "优品X1 智能手机;优品无线蓝牙耳机;优品X1 手机壳;");

        // The store tab swaps the same recycler view to store rows; the single match opens its
        // store home with pId 1.
        click(r, R.id.tvShopStore);
        await(() -> count(rv) == 1);
        assertEquals("优品数码旗舰店", text(row(rv, 0), R.id.title));
        row(rv, 0).performClick();
        assertEquals("1", started(r, ShopIndexActivity.class).getStringExtra("pId"));

        // a new keyword typed on the results page lists goods again
        EditText box = r.findViewById(R.id.etFg3Search);
        box.setText("芒果");
        shadowOf(r).setCurrentFocus(box); // the user's tap into the box
        // The search runs from the editor's search action, as the keyboard's search key sends it.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitNames(rv, "海南金煌芒果;");

        SearchResultStoreActivity stores = open(SearchResultStoreActivity.class, new Intent().putExtra("keyword", "好物"));
        // The store results page waits for its one store, then its progress dialog must be closed.
        await(() -> count(list(stores)) == 1);
        assertEquals("好物家居馆", text(row(list(stores), 0), R.id.title));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void gsonToolsListsKeepTheBeanAndItsNestedObjects() {
        String json = "[{\"info\":{\"store_name\":\"甲\"},\"list\":[]},{\"info\":{\"store_name\":\"乙\"},\"list\":[]}]";
        // Both Gson helpers must yield elements of the bean type with nested info filled in; the
        // second element is read to check past the first.
        assertEquals("乙", GsonTools.getListBean(json, ShopIndexBean.class).get(1).getInfo().getStore_name());
        assertEquals("乙", GsonTools.getObjList(json, ShopIndexBean.class).get(1).getInfo().getStore_name());
    }

    @Test
    public void storeGoodsListsEmptyWhileANewSortOrAnEmptyMonthLoads() throws Exception {
        ShopIndexActivity s = open(ShopIndexActivity.class, new Intent().putExtra("pId", "1"));
        click(s.findViewById(R.id.title_tabLayout), "全部商品");
        View allTab = fragment(s, ItemFragment.class).getView();
        RecyclerView all = allTab.findViewById(R.id.recycler_view);
        await(() -> count(all) == 3);
        // A row kept from the first load, tapped below after the list has been emptied for the new
        // sort.
        View first = row(all, 0);
        allTab.findViewById(R.id.rlShopSale).performClick(); // the reply is not in yet
        first.performClick(); // the row still drawn opens nothing
        assertNull(shadowOf(s).getNextStartedActivity());
        // The sale-sorted reply then fills the list back to three.
        await(() -> count(all) == 3);

        click(s.findViewById(R.id.title_tabLayout), "上新");
        ItemMonthFragment tab = fragment(s, ItemMonthFragment.class);
        ExpandableListView month = tab.getView().findViewById(R.id.recycler_view_epablv);
        await(() -> month.getExpandableListAdapter().getGroupCount() == 3);
        // A reply with an empty list is fed straight into the month tab's success callback and
        // must clear the three groups.
        tab.MVPSuccess(0, new JSONObject("{\"list\":[]}"));
        // The list is laid out again so its count reflects the emptied adapter.
        month.requestLayout();
        layout(month);
        assertEquals(0, month.getCount());
    }

    static void search(Activity a, String keyword) {
        EditText box = a.findViewById(R.id.etFg3Search);
        box.setText(keyword);
        // Focus is set on the box as the user's tap would set it before the search action fires.
        shadowOf(a).setCurrentFocus(box);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void theLayoutIconLeavesTheStoreTabForTheGoodsGrid() throws Exception {
        SearchResultActivity r = open(SearchResultActivity.class, new Intent().putExtra("keyword", "优品"));
        RecyclerView rv = list(r);
        awaitNames(rv, "优品X1 智能手机;优品无线蓝牙耳机;优品X1 手机壳;");
        click(r, R.id.tvShopStore);
        await(() -> count(rv) == 1);
        // The layout icon leaves the store rows and lists goods again for the same keyword.
        click(r, R.id.ivSearchResultType);
        awaitNames(rv, "优品X1 智能手机;优品无线蓝牙耳机;优品X1 手机壳;");
        row(rv, 1).performClick();
        assertEquals("2", startedGoods(r));
    }

    @Test
    public void aNewSearchWithNoResultsEmptiesTheList() throws Exception {
        SearchResultActivity goods = open(SearchResultActivity.class, new Intent().putExtra("keyword", "优品"));
        // Starts from the loaded first results, so an empty list afterwards comes from the new
        // search.
        rows(goods);
        search(goods, "无此商品");
        // A goods search with no results shows the no-more-data toast and drops the old rows.
        await(() -> "没有更多数据了".equals(toast()) && list(goods).getChildCount() == 0);
        SearchResultStoreActivity stores = open(SearchResultStoreActivity.class, new Intent().putExtra("keyword", "好物"));
        rows(stores);
        search(stores, "无此店铺");
        // The store page likewise drops its old rows when the new keyword finds no store.
        await(() -> list(stores).getChildCount() == 0);
    }

    static void progressClosed(Activity a) throws InterruptedException {
        SwipeRefreshLayout refresh = a.findViewById(R.id.refresh_layout);
        // The pull-to-refresh spinner and the progress dialog must both be closed once a request
        // fails.
        await(() -> !refresh.isRefreshing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFailedSearchClosesItsProgress() throws Exception {
        // Both result pages are opened while offline, so their first searches fail.
        offline(() -> {
            progressClosed(open(SearchResultActivity.class, new Intent().putExtra("keyword", "优品")));
            progressClosed(open(SearchResultStoreActivity.class, new Intent().putExtra("keyword", "好物")));
        });
    }
}
