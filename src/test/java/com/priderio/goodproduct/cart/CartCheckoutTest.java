/*
 * Exercises the cart tab and checkout against the test server's catalogue. Each cart is reset
 * through direct posts, then the cart tab, the order confirmation and the payment screen are
 * driven through their views. Totals on screen are checked against hand-worked prices, and each
 * order is read back from the server to confirm the amount, shipping, note and address that were
 * sent. cartLines flattens the server's per-store answer so tests can compare line counts after
 * deletions and checkouts.
 */
package com.priderio.goodproduct.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.ServerTest;
import com.priderio.goodproduct.acitivity.AddressManageActivity;
import com.priderio.goodproduct.acitivity.GoodDetailsActivity;
import com.priderio.goodproduct.acitivity.MainActivity;
import com.priderio.goodproduct.acitivity.OrderPayActivity;
import com.priderio.goodproduct.acitivity.ShopIndexActivity;
import com.priderio.goodproduct.acitivity.SureOrderActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Every test logs in through freshCart or login; those using freshCart start with exactly the
 * listed lines in the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class CartCheckoutTest extends ServerTest {

    /** The stand-in's cart lines of the logged-in user. */
    static JSONArray cartLines() throws Exception {
        // The server groups cart lines by store, and this collects each store's goods, in order,
        // into one array. A data value that is not an array gives an empty result.
        JSONArray lines = new JSONArray();
        Object stores = post("/cart/lists").get("data");
        if (stores instanceof JSONArray)
            for (int i = 0; i < ((JSONArray) stores).length(); i++) {
                JSONArray goods = ((JSONArray) stores).getJSONObject(i).getJSONArray("goods");
                for (int j = 0; j < goods.length(); j++) lines.put(goods.getJSONObject(j));
            }
        return lines;
    }

    /**
     * Wraps any failure in an AssertionError so the check can sit inside an await lambda without a
     * throws clause. Only the first line is read, which fits carts whose first line is the goods
     * being changed.
     */
    static int firstLineNum() {
        try {
            return cartLines().getJSONObject(0).getInt("goods_num");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Arguments come in triples of goods_id, spec_id and num; a count not divisible by three
     * throws ArrayIndexOutOfBoundsException on the last triple. Existing lines are removed in one
     * post of comma-joined ids with the trailing comma kept, e.g. ids 11 and 12 send "11,12,", and
     * an empty cart skips the delete.
     */
    static void freshCart(String... goodsSpecNum) throws Exception {
        login();
        JSONArray lines = cartLines();
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < lines.length(); i++) ids.append(lines.getJSONObject(i).getInt("id")).append(",");
        if (ids.length() > 0) post("/cart/del", "ids", ids.toString());
        for (int i = 0; i < goodsSpecNum.length; i += 3)
            post("/cart/add", "goods_id", goodsSpecNum[i], "spec_id", goodsSpecNum[i + 1], "num", goodsSpecNum[i + 2]);
    }

    /**
     * Opens MainActivity on its default tab and then taps the cart tab.
     */
    static MainActivity cartTab() {
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.tvMainShop);
        return main;
    }

    @Test
    public void cartTabSelectsCountsAndDeletesGoods() throws Exception {
        freshCart("3", "0", "2", "5", "0", "1");   // 手机壳 39.00 ×2 (优品数码旗舰店), 收纳箱 49.90 ×1 (好物家居馆)
        MainActivity main = cartTab();
        ExpandableListView list = main.findViewById(R.id.id_elv_listview);
        // The last store's goods is awaited so that every row exists before any is touched.
        await(() -> row(list, "多功能收纳箱") != null);
        assertNotNull(row(list, "优品数码旗舰店"));
        assertNotNull(row(list, "好物家居馆"));
        TextView total = main.findViewById(R.id.id_tv_totalPrice);
        TextView checkout = main.findViewById(R.id.id_tv_totalCount_jiesuan);

        // Selecting the 39.00 line of quantity 2 gives 2 × 39.00 = 78.00 with one checked line.
        click(row(list, "优品X1 手机壳").findViewById(R.id.id_cb_select_child));
        assertEquals("合计：￥78.00", total.getText().toString());
        assertEquals("结算(1)", checkout.getText().toString());

        View add = row(list, "优品X1 手机壳").findViewById(R.id.id_iv_add);
        assertTrue(add.isShown());
        click(add);
        assertEquals("合计：￥117.00", total.getText().toString());
        await(() -> firstLineNum() == 3);
        click(row(list, "优品X1 手机壳").findViewById(R.id.id_iv_reduce));
        assertEquals("合计：￥78.00", total.getText().toString());
        await(() -> firstLineNum() == 2);

        // Select-all adds the 49.90 line: 78.00 + 49.90 = 127.90 over two lines.
        click(main, R.id.id_cb_select_all);
        assertEquals("合计：￥127.90", total.getText().toString());
        assertEquals("结算(2)", checkout.getText().toString());
    }

    @Test
    public void cartTapsOpenGoodsAndStoreCheckoutNeedsASelectionDeleteNeedsAConfirm() throws Exception {
        freshCart("3", "0", "1", "5", "0", "1");
        MainActivity main = cartTab();
        ExpandableListView list = main.findViewById(R.id.id_elv_listview);
        await(() -> row(list, "多功能收纳箱") != null);
        View checkout = main.findViewById(R.id.id_tv_totalCount_jiesuan);
        // With nothing selected, checkout starts no activity.
        click(checkout);
        assertNull(shadowOf(main).getNextStartedActivity());

        View goods = row(list, "优品X1 手机壳");
        // A goods row opens its detail with gId "3", and a store row opens the store page with pId
        // "2", the ids the server gives these entries.
        list.performItemClick(goods, list.getPositionForView(goods), 0);
        assertEquals("3", started(main, GoodDetailsActivity.class).getStringExtra("gId"));
        View store = row(list, "好物家居馆");
        list.performItemClick(store, list.getPositionForView(store), 0);
        assertEquals("2", started(main, ShopIndexActivity.class).getStringExtra("pId"));

        click(row(list, "优品X1 手机壳").findViewById(R.id.id_cb_select_child));
        click(main, R.id.idTvCartManager);
        View delete = main.findViewById(R.id.id_tv_totalCount_Delete);
        click(delete);
        // Cancelling the confirm dialog leaves both lines on the server.
        click(ShadowDialog.getLatestDialog(), R.id.btnExitLoginCancel);
        assertEquals(2, cartLines().length());
        click(delete);
        click(ShadowDialog.getLatestDialog(), R.id.btnExitLoginSure);
        await(() -> row(list, "优品X1 手机壳") == null && row(list, "多功能收纳箱") != null);
        assertEquals(1, cartLines().length());
        // Checkout stays visible after the deletion, yet with nothing selected it still starts
        // nothing.
        assertEquals(View.VISIBLE, checkout.getVisibility());
        click(checkout);
        assertNull(shadowOf(main).getNextStartedActivity());

        // Deleting every line shows the empty-cart view, hides the list and empties the server
        // cart.
        click(main, R.id.id_cb_select_all);
        click(main, R.id.idTvCartManager);
        click(delete);
        click(ShadowDialog.getLatestDialog(), R.id.btnExitLoginSure);
        await(() -> main.findViewById(R.id.id_rl_cart_is_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(0, cartLines().length());
    }

    @Test
    public void checkoutFromTheCartOrdersTheSelectedStoreAndOpensPayment() throws Exception {
        freshCart("3", "0", "2", "4", "41", "1");   // 手机壳 39.00 ×2 (store 1), 台灯 159.00 (store 2)
        address();
        MainActivity main = cartTab();
        ExpandableListView list = main.findViewById(R.id.id_elv_listview);
        await(() -> row(list, "北欧简约台灯") != null);
        // Only the first store is selected, so checkout is type 2 and the confirmation lists that
        // store alone.
        click(row(list, "优品数码旗舰店").findViewById(R.id.id_cb_select_parent));
        SureOrderActivity sure = open(main, R.id.id_tv_totalCount_jiesuan, SureOrderActivity.class);
        assertEquals(2, sure.getIntent().getIntExtra("Buytype", 0));
        ViewGroup stores = sure.findViewById(R.id.elvShopList);
        await(() -> row(stores, "优品数码旗舰店") != null);
        assertNull(row(stores, "好物家居馆"));
        assertEquals("张三", text(sure, R.id.TvAddressName));
        assertEquals("共2件，合计￥90.0", text(sure, R.id.tvSureOrderAllInfo));   // 78 + 顺丰 12
        View store = row(stores, "优品数码旗舰店");
        click(store.findViewById(R.id.llExpressType));
        Dialog shipping = ShadowDialog.getLatestDialog();
        click(row(shipping.findViewById(R.id.llGoodAddAttr), "普通快递"));
        // Ordinary shipping brings the total from 90.0 to 84.0, so that option costs 6 here: 78 +
        // 6 = 84.0.
        assertEquals("共2件，合计￥84.0", text(sure, R.id.tvSureOrderAllInfo));
        ((TextView) store.findViewById(R.id.etOrderNote)).setText("请用纸箱");
        // Submitting finishes the confirmation and starts OrderPayActivity. The order read back
        // holds the amount, shipping name, note and recipient as chosen, and the cart keeps only
        // the unselected goods 4 line.
        click(sure, R.id.tvSureOrderId);
        await(sure::isFinishing);

        Intent toPay = started(sure, OrderPayActivity.class);
        JSONObject order = post("/order/detail", "id", toPay.getStringExtra("orderId")).getJSONObject("data");
        assertEquals("84.00", order.getString("order_amount"));
        assertEquals("普通快递", order.getString("shipping_name"));
        assertEquals("请用纸箱", order.getString("note"));
        assertEquals("张三", order.getString("realname"));
        JSONArray left = cartLines();
        assertEquals(1, left.length());
        assertEquals(4, left.getJSONObject(0).getInt("goods_id"));
        // The payment screen shows the amount with one decimal place, 84.0, where the server's
        // order has 84.00.
        assertEquals("¥84.0", text(open(OrderPayActivity.class, toPay), R.id.tv_pay_top_sure));
    }

    @Test
    public void buyingOneGoodsOrdersItWithTheChosenShippingAndNote() throws Exception {
        login();
        address();
        GoodDetailsActivity detail = open(GoodDetailsActivity.class, new Intent().putExtra("gId", "7"));
        await(() -> text(detail, R.id.mGoodsDetailsName).equals("新鲜椰子 4个装"));
        // The first buy tap opens the spec dialog, whose plus raises the quantity to 2 before its
        // own buy button goes on to a type 1 confirmation.
        click(detail, R.id.tvShopMustPay);
        Dialog spec = ShadowDialog.getLatestDialog();
        click(spec, R.id.id_iv_add);
        click(spec, R.id.tvShopMustPay);
        SureOrderActivity sure = next(detail, SureOrderActivity.class);
        assertEquals(1, sure.getIntent().getIntExtra("Buytype", 0));
        await(() -> text(sure, R.id.tv_items_child).equals("新鲜椰子 4个装"));
        assertEquals("x2", text(sure, R.id.id_tv_count_now));
        assertEquals("共2件，合计￥105.0", text(sure, R.id.tvSureOrderAllInfo));   // 45 ×2 + 冷链 15
        click(sure, R.id.llExpressType);
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.llGoodAddAttr), "冷链快递"));
        assertEquals("冷链快递", text(sure, R.id.tvExpressType));
        ((TextView) sure.findViewById(R.id.etOrderNote)).setText("周末送");
        click(sure, R.id.tvSureOrderId);
        await(sure::isFinishing);

        Intent toPay = started(sure, OrderPayActivity.class);
        // The intent carries the total as the string "105.0", while the server's order has 105.00
        // and a goods_num of 2.
        assertEquals("105.0", toPay.getStringExtra("allPrice"));
        JSONObject order = post("/order/detail", "id", toPay.getStringExtra("orderId")).getJSONObject("data");
        assertEquals("105.00", order.getString("order_amount"));
        assertEquals(2, order.getJSONArray("goods").getJSONObject(0).getInt("goods_num"));
        assertEquals("周末送", order.getString("note"));
    }

    @Test
    public void theAddressComesBackFromTheAddressListOrIsNeeded() throws Exception {
        freshCart("5", "0", "1");
        address();
        addAddress("李四");
        // A type 1 intent names goods 5 with quantity 1. The screen first shows the default
        // address's name, before any pick.
        Intent buy = new Intent().putExtra("Buytype", 1).putExtra("goods_id", "5").putExtra("num", 1);
        SureOrderActivity sure = open(SureOrderActivity.class, buy);
        await(() -> text(sure, R.id.TvAddressName).equals("张三"));
        click(sure, R.id.rlSureOrderAddress);
        Intent toAddresses = started(sure, AddressManageActivity.class);
        AddressManageActivity addresses = open(AddressManageActivity.class, toAddresses);
        ViewGroup rows = addresses.findViewById(R.id.recycler_view);
        await(() -> row(rows, "李四") != null);
        // Tapping a row finishes the address list. Its result code and intent are handed to the
        // confirmation with receiveResult, because the two activities were built separately.
        click(row(rows, "李四"));
        assertTrue(addresses.isFinishing());
        shadowOf(sure).receiveResult(toAddresses, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("李四", text(sure, R.id.TvAddressName));
        click(sure, R.id.tvSureOrderId);
        await(sure::isFinishing);
        // The order read back holds the picked name, so the choice reached the server.
        JSONObject order = post("/order/detail", "id", shadowOf(sure).getNextStartedActivity().getStringExtra("orderId")).getJSONObject("data");
        assertEquals("李四", order.getString("realname"));

        SureOrderActivity none = open(SureOrderActivity.class, buy);
        await(() -> !text(none, R.id.TvAddressName).isEmpty());
        click(none, R.id.rlSureOrderAddress);
        toAddresses = started(none, AddressManageActivity.class);
        addresses = open(AddressManageActivity.class, toAddresses);
        // Leaving the list by its back button returns without a pick. The confirmation then shows
        // its add-address prompt, and submitting only toasts and starts nothing.
        click(addresses.findViewById(R.id.title_bar).findViewById(R.id.iv_title_left_back));
        shadowOf(none).receiveResult(toAddresses, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals(View.VISIBLE, none.findViewById(R.id.addAddressSureOrder).getVisibility());
        click(none, R.id.tvSureOrderId);
        assertEquals("收货地址不能为空", toast());
        assertNull(shadowOf(none).getNextStartedActivity());
    }

    @Test
    public void buyingOneGoodsShowsTheServersRefusal() throws Exception {
        login();
        int id = address();
        SureOrderActivity sure = open(SureOrderActivity.class, new Intent().putExtra("Buytype", 1).putExtra("goods_id", "5").putExtra("num", 1));
        await(() -> !text(sure, R.id.TvAddressName).isEmpty());
        // Deleting the address after it is shown makes the server refuse the order. The refusal is
        // toasted, the latest dialog is no longer showing, and the screen stays open for another
        // try.
        post("/profile/addressDel", "id", "" + id);   // gone meanwhile, as from another phone
        click(sure, R.id.tvSureOrderId);
        await(() -> "收货地址不存在".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(sure.isFinishing());
    }

    @Test
    public void aStoreRowReusedForAnotherStoreShowsEachStoresOwnNoteAndShipping() throws Exception {
        freshCart("3", "0", "1", "5", "0", "1");   // 手机壳 (优品数码旗舰店), 收纳箱 (好物家居馆)
        address();
        MainActivity main = cartTab();
        ExpandableListView list = main.findViewById(R.id.id_elv_listview);
        await(() -> row(list, "好物家居馆") != null);
        click(row(list, "优品数码旗舰店").findViewById(R.id.id_cb_select_parent));
        click(row(list, "好物家居馆").findViewById(R.id.id_cb_select_parent));
        SureOrderActivity sure = open(main, R.id.id_tv_totalCount_jiesuan, SureOrderActivity.class);
        RecyclerView stores = sure.findViewById(R.id.elvShopList);
        // Both stores are selected, so two rows are awaited; row 0 holds 好物家居馆, as the later
        // assertion shows.
        await(() -> count(stores) == 2);
        View first = row(stores, 0);
        click(first.findViewById(R.id.llExpressType));
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.llGoodAddAttr), "满额包邮"));
        ((TextView) first.findViewById(R.id.etOrderNote)).setText("请用纸箱");

        // the row's view reused for the other store, as a scroll does, and back
        RecyclerView.ViewHolder holder = stores.findViewHolderForAdapterPosition(0);
        // Binding position 1 into row 0's holder shows the other store's title with an empty note,
        // hence the trailing space in the expected text. Binding 0 back must restore that row's
        // own shipping and note, so each store's choices must be kept outside the row's views.
        stores.getAdapter().bindViewHolder(holder, 1);
        assertEquals("优品数码旗舰店 ", text(holder.itemView, R.id.tv_title_parent) + " " + text(holder.itemView, R.id.etOrderNote));
        stores.getAdapter().bindViewHolder(holder, 0);
        assertEquals("好物家居馆 满额包邮 请用纸箱", text(holder.itemView, R.id.tv_title_parent) + " "
                + text(holder.itemView, R.id.tvExpressType) + " " + text(holder.itemView, R.id.etOrderNote));
    }

    @Test
    public void buyingSeveralAtAFractionalPriceTotalsToTheCent() throws Exception {
        login();
        address();
        // Nine units at 49.90 make 449.10; the expected 457.1 shows the total comes out exact to
        // the cent, shown with one decimal as on the other totals.
        Intent buy = new Intent().putExtra("Buytype", 1).putExtra("goods_id", "5").putExtra("num", 9);
        SureOrderActivity sure = open(SureOrderActivity.class, buy);
        await(() -> text(sure, R.id.tv_items_child).equals("多功能收纳箱"));
        assertEquals("共9件，合计￥457.1", text(sure, R.id.tvSureOrderAllInfo));   // 49.90 ×9 + 普通快递 8
    }
}
