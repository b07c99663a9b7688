/*
 * Drives the order screens of the shop app under Robolectric against the test server that
 * ServerTest provides, logging in before each test. Each test creates orders at a chosen stage
 * with newOrder or the /test/orderStatus endpoint, then opens the list, details, pay, logistics or
 * comment screen. It clicks the row or screen buttons and checks two things: the views and the
 * intents each screen starts, and the state the server reports afterwards through /order/detail.
 * Orders are read back by numeric id, which travels between screens as an int extra parsed from
 * the string id that newOrder returns.
 */
package com.priderio.goodproduct.order;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.ServerTest;
import com.priderio.goodproduct.acitivity.CommentActivity;
import com.priderio.goodproduct.acitivity.CommentListActivity;
import com.priderio.goodproduct.acitivity.LogisticsDetailsActivity;
import com.priderio.goodproduct.acitivity.MainActivity;
import com.priderio.goodproduct.acitivity.OrderDetailsActivity;
import com.priderio.goodproduct.acitivity.OrderListActivity;
import com.priderio.goodproduct.acitivity.OrderPayActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OrderTest extends ServerTest {

    @Before
    public void loggedIn() throws Exception {
        login();
    }

    /**
     * Asks the server for one order. On success the fields sit under "data"; for a deleted order
     * the tests read the top-level "status" instead.
     */
    static JSONObject detail(String id) throws Exception {
        return post("/order/detail", "id", id);
    }

    /**
     * True only for VISIBLE, so both GONE and INVISIBLE buttons count as hidden.
     */
    static boolean shown(View v, int id) {
        return v.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The order list a counter of the Me tab opens. */
    static OrderListActivity ordersFromMeTab(int counter) {
        // Each call opens a new MainActivity, so a test can reopen a list after an earlier one has
        // finished.
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.tvMainMe);
        return open(main, counter, OrderListActivity.class);
    }

    static void confirmDialog() {
        // The cancel and delete dialogs share this confirm button id, so one helper confirms both.
        click(ShadowDialog.getLatestDialog(), R.id.btnExitLoginSure);
    }

    @Test
    public void unpaidOrdersFromTheMeTabCanBePaidOpenedOrCancelled() throws Exception {
        String id = newOrder("3", "2", 1);   // 39.00 + 普通快递 6.00
        OrderListActivity list = ordersFromMeTab(R.id.TVFgMeWaitToPay);
        RecyclerView rv = rows(list);
        View row = rv.getChildAt(0);
        assertEquals("等待付款", text(row, R.id.tv_title_parent_right));
        // The row total is goods plus shipping, 39.00 + 6.00 = 45.00, and the same string is
        // handed to the pay screen below.
        assertEquals("45.00", text(row, R.id.tvOrderItemPrice));
        assertTrue(shown(row, R.id.tvOrderItemPay) && shown(row, R.id.tvOrderItemCancel));
        // An unpaid row offers only pay and cancel; any delete, logistics, comment or receipt
        // button showing would fail here.
        assertFalse(shown(row, R.id.tvOrderItemDelete) || shown(row, R.id.tvOrderItemLogistics)
                || shown(row, R.id.tvOrderItemComment) || shown(row, R.id.tvOrderItemSureGetGoods));

        click(row.findViewById(R.id.tvOrderItemPay));
        Intent pay = started(list, OrderPayActivity.class);
        assertEquals(id, pay.getStringExtra("orderId"));
        assertEquals("45.00", pay.getStringExtra("allPrice"));
        // Clicking the row body rather than a button opens the details screen, keyed by the order
        // id as an int.
        click(row.findViewById(R.id.llBottomChild));
        assertEquals(Integer.parseInt(id), started(list, OrderDetailsActivity.class).getIntExtra("pId", 0));

        // The count is taken before cancelling so the await can tell that exactly one row has been
        // removed.
        int before = rv.getAdapter().getItemCount();
        click(row.findViewById(R.id.tvOrderItemCancel));
        confirmDialog();
        await(() -> rv.getAdapter().getItemCount() == before - 1);
        // Status 5 is what a cancelled order reports; the stale-receipt test reuses it.
        assertEquals(5, detail(id).getJSONObject("data").getInt("status"));
    }

    @Test
    public void shippedOrdersShowLogisticsAndConfirmReceiptReceivedOnesAreCommentedOrDeleted() throws Exception {
        // Created with 3, the order shows in the shipped list with the logistics and receipt
        // buttons.
        String shipped = newOrder("5", "3", 3);
        OrderListActivity list = ordersFromMeTab(R.id.TVFgMeGetToShop);
        View row = rows(list).getChildAt(0);
        assertEquals("卖家已发货", text(row, R.id.tv_title_parent_right));
        assertTrue(shown(row, R.id.tvOrderItemLogistics) && shown(row, R.id.tvOrderItemSureGetGoods));
        assertFalse(shown(row, R.id.tvOrderItemPay) || shown(row, R.id.tvOrderItemCancel) || shown(row, R.id.tvOrderItemDelete));
        click(row.findViewById(R.id.tvOrderItemLogistics));
        RecyclerView steps = rows(next(list, LogisticsDetailsActivity.class));
        assertNotNull(row(steps, "卖家已发货，普通快递运输中"));
        assertNotNull(row(steps, "订单已提交"));
        click(row.findViewById(R.id.tvOrderItemSureGetGoods));
        // Confirming receipt closes the whole list screen rather than removing one row, so the
        // test waits for it to finish.
        await(list::isFinishing);
        assertEquals("确认收货成功", toast());
        // Status 4 is the received state; the reused-row test steps an order up to it as well.
        assertEquals(4, detail(shipped).getJSONObject("data").getInt("status"));

        // A fresh list under the to-comment counter; its first row is the order just received, as
        // the comment intent's id confirms.
        list = ordersFromMeTab(R.id.TVFgMeWaitComment);
        RecyclerView rv = rows(list);
        row = rv.getChildAt(0);
        assertEquals("交易成功", text(row, R.id.tv_title_parent_right));
        assertTrue(shown(row, R.id.tvOrderItemComment) && shown(row, R.id.tvOrderItemDelete) && shown(row, R.id.tvOrderItemLogistics));
        click(row.findViewById(R.id.tvOrderItemComment));
        assertEquals(Integer.parseInt(shipped), started(list, CommentActivity.class).getIntExtra("id", 0));
        int before = rv.getAdapter().getItemCount();
        click(row.findViewById(R.id.tvOrderItemDelete));
        confirmDialog();
        await(() -> rv.getAdapter().getItemCount() == before - 1);
        // After deletion the detail call itself fails, so the top-level status is read, not the
        // "data" block.
        assertEquals(1, detail(shipped).getInt("status"));   // 订单不存在
    }

    @Test
    public void confirmingReceiptOfAnOrderThatMovedOnMeanwhileIsRefused() throws Exception {
        String id = newOrder("3", "1", 3);
        OrderListActivity list = ordersFromMeTab(R.id.TVFgMeGetToShop);
        View row = rows(list).getChildAt(0);
        // The server moves the order to status 5 while the list still shows it as shipped, so the
        // click acts on stale data.
        post("/test/orderStatus", "id", id, "status", "5");
        click(row.findViewById(R.id.tvOrderItemSureGetGoods));
        await(() -> "订单状态已改变，请刷新".equals(toast()));
        // The refused confirmation must leave the server's status at the 5 set above.
        assertEquals(5, detail(id).getJSONObject("data").getInt("status"));
    }

    @Test
    public void orderDetailShowsTheOrderPaysWithItsAmountAndCancels() throws Exception {
        // The expected amount due is 45.00 + 15.00 = 60.00.
        String id = newOrder("7", "5", 1);   // 45.00 + 冷链 15.00
        Intent show = new Intent().putExtra("pId", Integer.parseInt(id));
        OrderDetailsActivity detail = open(OrderDetailsActivity.class, show);
        // Waits for the store name because the details load asynchronously; the asserts below
        // would otherwise read empty views.
        await(() -> text(detail, R.id.tvOrderDetailsStore).equals("鲜果生活铺"));
        JSONObject order = detail(id).getJSONObject("data");
        assertEquals("等待付款", text(detail, R.id.tvOrderDetailsType));
        assertEquals("订单编号：" + order.getString("order_sn"), text(detail, R.id.tvOrderDetailsId));
        assertEquals("60.00", text(detail, R.id.mustPayPrice));
        assertEquals("￥15.00", text(detail, R.id.tvShippingPrice));
        assertEquals("收货人：张三", text(detail, R.id.TvAddressName));
        assertNotNull(row(rows(detail), "新鲜椰子 4个装"));
        // The per-goods tvDetailsOrderTk view stays GONE on an unpaid order.
        assertEquals(View.GONE, rows(detail).getChildAt(0).findViewById(R.id.tvDetailsOrderTk).getVisibility());

        OrderPayActivity pay = open(detail, R.id.tvOrderItemPay, OrderPayActivity.class);
        // The pay screen shows the same 60.00 with a ¥ prefix.
        assertEquals("¥60.00", text(pay, R.id.tv_pay_top_sure));
        assertEquals(id, pay.getIntent().getStringExtra("orderId"));

        // A second details screen for the same order; the cancel button only appears once its data
        // has loaded.
        OrderDetailsActivity again = open(OrderDetailsActivity.class, show);
        await(() -> again.findViewById(R.id.tvOrderItemCancel).getVisibility() == View.VISIBLE);
        click(again, R.id.tvOrderItemCancel);
        assertEquals("确定取消订单吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_app_context)).getText().toString());
        confirmDialog();
        await(again::isFinishing);
        assertEquals(5, detail(id).getJSONObject("data").getInt("status"));
    }

    @Test
    public void commentingAReceivedOrderShowsInTheGoodsComments() throws Exception {
        String id = newOrder("7", "5", 4);
        CommentActivity comment = open(CommentActivity.class, new Intent().putExtra("id", Integer.parseInt(id)));
        View goods = rows(comment).getChildAt(0);
        // A rank is chosen first so that the empty text alone causes the refusal below.
        click(goods.findViewById(R.id.tvCommentGoodComment));
        click(comment, R.id.btnAddComment);
        await(() -> "评论内容不能为空".equals(toast()));
        assertFalse(comment.isFinishing());
        ((TextView) goods.findViewById(R.id.etCommentComment)).setText("椰汁很甜，个个新鲜");
        click(comment, R.id.btnAddComment);
        await(comment::isFinishing);
        assertEquals("评价成功", toast());
        // The server still reports is_pj as 0 after the comment is saved.
        assertEquals(0, detail(id).getJSONObject("data").getInt("is_pj"));

        // Goods id 7 is the goods the order was created with, so the new comment must appear in
        // its comment list.
        CommentListActivity comments = open(CommentListActivity.class, new Intent().putExtra("gId", "7"));
        await(() -> row(list(comments), "椰汁很甜，个个新鲜") != null);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageOfOrders() throws Exception {
        // Page size 1000 fetches every unpaid order in one call so all of them can be cancelled,
        // leaving exactly the 12 new ones.
        JSONArray unpaid = post("/order/orderList", "type", "1", "page_size", "1000").getJSONObject("data").getJSONArray("list");
        for (int i = 0; i < unpaid.length(); i++) post("/order/cancel", "id", "" + unpaid.getJSONObject(i).getInt("id"));
        for (int i = 0; i < 12; i++) newOrder("3", "1", 1);
        OrderListActivity list = ordersFromMeTab(R.id.TVFgMeWaitToPay);
        RecyclerView rv = rows(list);
        // The first page holds 10 of the 12 orders; scrolling to the last loaded row, index 9,
        // must load the remaining 2.
        assertEquals(10, rv.getAdapter().getItemCount());
        rv.smoothScrollToPosition(9);
        // Idling the main looper lets the smooth scroll run to its end before the adapter count is
        // checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> rv.getAdapter().getItemCount() == 12);
    }

    static int icon(View row, int id) {
        // Reads the left compound drawable (index 0) of the TextView and returns the resource id
        // Robolectric recorded it was created from.
        return shadowOf(((TextView) row.findViewById(id)).getCompoundDrawables()[0]).getCreatedFromResId();
    }

    @Test
    public void aCommentRowReusedForAnotherGoodsShowsAndKeepsEachGoodsOwnNoteAndRank() throws Exception {
        post("/cart/add", "goods_id", "5", "spec_id", "0", "num", "1");
        post("/cart/add", "goods_id", "4", "spec_id", "41", "num", "1");
        JSONArray goods = post("/cart/lists").getJSONArray("data").getJSONObject(0).getJSONArray("goods");
        String cart = goods.getJSONObject(0).getInt("id") + "," + goods.getJSONObject(1).getInt("id");
        // Both cart lines go into one order with shipping 3; "data" of the reply is the new order
        // id.
        String id = post("/order/cartAdd", "address_id", "" + address(), "jdata", "[{\"cart_id\":[" + cart + "],\"shipping_id\":3}]").getString("data");
        // Steps the order through statuses 2, 3 and 4 in turn, ending at the received state that
        // commenting needs.
        for (int s = 2; s <= 4; s++) post("/test/orderStatus", "id", id, "status", "" + s);
        CommentActivity comment = open(CommentActivity.class, new Intent().putExtra("id", Integer.parseInt(id)));
        RecyclerView rv = rows(comment);
        // Waits until both goods rows are bound before one is edited.
        await(() -> count(rv) == 2);
        View first = row(rv, 0);
        click(first.findViewById(R.id.tvCommentBadComment));
        ((TextView) first.findViewById(R.id.etCommentComment)).setText("有点旧");

        // the row's view reused for the second goods, as a scroll does
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(0);
        // Binding the holder to position 1 imitates recycling; the rank and note typed for goods 0
        // must not carry over into goods 1.
        rv.getAdapter().bindViewHolder(holder, 1);
        assertEquals("", text(holder.itemView, R.id.etCommentComment));
        // hping_2 is the good-rank icon when nothing is chosen for that goods.
        assertEquals(R.drawable.hping_2, icon(holder.itemView, R.id.tvCommentGoodComment));
        ((TextView) holder.itemView.findViewById(R.id.etCommentComment)).setText("很好用");
        // Binding back to position 0 must bring back the first goods' own note and bad rank. The
        // adapter has to keep them per position, not in the view.
        rv.getAdapter().bindViewHolder(holder, 0);
        assertEquals("有点旧", text(holder.itemView, R.id.etCommentComment));
        assertEquals(R.drawable.cping_0, icon(holder.itemView, R.id.tvCommentBadComment));
        assertEquals(R.drawable.hping, icon(holder.itemView, R.id.tvCommentGoodComment));
        click(comment, R.id.btnAddComment);
        await(comment::isFinishing);
    }

    @Test
    public void reviewingAnOrderNotYetReceivedIsRefused() throws Exception {
        // Created with 3, a shipped but not received order, so the comment screen refuses it as
        // soon as it opens.
        String id = newOrder("7", "5", 3);
        open(CommentActivity.class, new Intent().putExtra("id", Integer.parseInt(id)));
        await(() -> "该订单不能评价".equals(toast()));
    }
}
