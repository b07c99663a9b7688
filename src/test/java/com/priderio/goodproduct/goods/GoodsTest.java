/*
 * Exercises the goods details page against the test server. It checks the fields the page shows
 * from the server's reply, and the spec dialog that must be filled before adding to the cart or
 * buying. It also covers collecting, the parameters dialog, comments, the links to the store, cart
 * and share, and how the page handles an unknown goods. details opens the page for a goods id and
 * waits until the reply is bound, and cart reads the cart back from the server so each addition is
 * checked where it lands. Tests that act as a user call login first, while the guest checks run
 * before it.
 */
package com.priderio.goodproduct.goods;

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
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.ServerTest;
import com.priderio.goodproduct.acitivity.CommentListActivity;
import com.priderio.goodproduct.acitivity.GoodDetailsActivity;
import com.priderio.goodproduct.acitivity.LoginActivity;
import com.priderio.goodproduct.acitivity.MainActivity;
import com.priderio.goodproduct.acitivity.ShopIndexActivity;
import com.priderio.goodproduct.acitivity.SureOrderActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GoodsTest extends ServerTest {

    static GoodDetailsActivity details(String gId) throws Exception {
        // The name field stays empty until the server's reply is bound, so a non-empty name is the
        // sign that the other fields can be read.
        GoodDetailsActivity d = open(GoodDetailsActivity.class, new Intent().putExtra("gId", gId));
        await(() -> text(d, R.id.mGoodsDetailsName).length() > 0);
        return d;
    }

    static String cart() throws Exception {
        // The whole reply as text, so a test can look for one entry's ids without knowing where it
        // sits in the list.
        return post("/cart/lists").toString();
    }

    @Test
    public void detailsFromHomeThenAddToCart() throws Exception {
        login();
        MainActivity main = open(MainActivity.class, new Intent());
        // Waits for the home data before tapping the first goods image in its first section.
        await(() -> text(main, R.id.TvIndexDefualtTitleOne).length() > 0);
        main.findViewById(R.id.ivIndexDefualtIntroOneValueOne).performClick();
        GoodDetailsActivity d = next(main, GoodDetailsActivity.class);
        await(() -> text(d, R.id.mGoodsDetailsName).length() > 0);
        assertEquals("优品无线蓝牙耳机", text(d, R.id.mGoodsDetailsName));
        // The image pager holds a single page for this goods.
        assertEquals(1, ((ViewPager) d.findViewById(R.id.mLoopViewPagerDetails)).getAdapter().getCount());
        assertEquals("299.00", text(d, R.id.mGoodsDetailsPrice));
        // The old price carries the currency sign, while the current price above does not.
        assertEquals("¥399.00", text(d, R.id.mGoodsDetailsOldPrice));
        assertEquals("快递：12.00", text(d, R.id.mGoodsDetailsExpress));
        assertEquals("月销：860", text(d, R.id.mGoodsDetailsSale));
        assertEquals("商品评价（1）", text(d, R.id.rlGoodsDetailsAllCommentNum));
        assertEquals("降噪效果不错。", text(d, R.id.tvGoodsDetailsCommentContext));
        assertEquals("优品数码旗舰店", text(d, R.id.ivDetialShopName));
        assertEquals("3", text(d, R.id.tvGoodDetialAllGoods));
        assertEquals("http://api.shop.example/h5/goodsDetail/2/1", shadowOf((WebView) d.findViewById(R.id.wvGoodDetails)).getLastLoadedUrl());

        // The page's add-to-cart button opens the spec dialog, and the same id inside the dialog
        // confirms it.
        click(d, R.id.tvShopCar);
        Dialog spec = ShadowDialog.getLatestDialog();
        click(spec.findViewById(R.id.llGoodSpec), "黑色");
        click(spec, R.id.tvShopCar);
        await(() -> "加入购物车成功".equals(toast()));
        assertFalse(spec.isShowing());
        // The cart entry carries the spec id chosen in the dialog as well as the goods and store
        // ids.
        assertTrue(cart(), cart().contains("\"goods_id\":2,\"store_id\":1,\"spec_id\":22"));
    }

    @Test
    public void specDialogNeedsEveryRowAndKeepsToStock() throws Exception {
        login();
        GoodDetailsActivity d = details("1");
        click(d, R.id.tvShopMustPay);
        Dialog spec = ShadowDialog.getLatestDialog();
        View rows = spec.findViewById(R.id.llGoodSpec);
        click(rows, "白色");
        // Only one of the two spec rows is chosen, so confirming is refused with a toast and
        // nothing is started.
        click(spec, R.id.tvShopMustPay);
        assertEquals("请选择相关属性", toast());
        assertNull(shadowOf(d).getNextStartedActivity());

        click(rows, "256G");
        // Once both rows are chosen, the dialog shows that combination's price and both choices
        // with their row labels.
        assertEquals("￥2299.00", ((TextView) spec.findViewById(R.id.ivSpecPrice)).getText().toString());
        assertEquals("颜色:白色 内存:256G", ((TextView) spec.findViewById(R.id.ivSpecSelected)).getText().toString());
        // Five taps end at a count of five with the stock toast, so the count stops at this
        // combination's stock.
        for (int i = 0; i < 5; i++) spec.findViewById(R.id.id_iv_add).performClick();
        assertEquals("5", ((TextView) spec.findViewById(R.id.id_tv_count_now)).getText().toString());
        assertEquals("已经达到最大的库存", toast());
        click(spec, R.id.tvShopMustPay);
        // Buying now goes straight to the confirm-order screen with the goods id, count, chosen
        // spec id and a Buytype of 1, skipping the cart.
        Intent buy = started(d, SureOrderActivity.class);
        assertEquals("1", buy.getStringExtra("goods_id"));
        assertEquals(5, buy.getIntExtra("num", 0));
        assertEquals(1, buy.getIntExtra("Buytype", 0));
        assertEquals(14, buy.getIntExtra("spec_id", 0));
        // The dialog closes once the confirm screen is started.
        assertFalse(spec.isShowing());

        // goods without specs go to the cart with spec 0
        GoodDetailsActivity plain = details("3");
        // The property row opens the same spec dialog, which is confirmed here without choosing
        // anything.
        click(plain, R.id.rlGoodsDetailspProperty);
        click(ShadowDialog.getLatestDialog(), R.id.tvShopCar);
        await(() -> "加入购物车成功".equals(toast()));
        assertTrue(cart().contains("\"goods_id\":3,\"store_id\":1,\"spec_id\":0"));
    }

    @Test
    public void collectNeedsLoginAndFollowsTheServer() throws Exception {
        GoodDetailsActivity guest = details("4");
        // Without a login, each of collect, add to cart, buy now and the cart icon starts the
        // login screen instead of acting.
        for (int id : new int[]{R.id.tvShopMustFocus, R.id.tvShopCar, R.id.tvShopMustPay, R.id.ivGoodDetailsCar}) {
            click(guest, id);
            started(guest, LoginActivity.class);
        }

        login();
        GoodDetailsActivity d = details("4");
        assertEquals("收藏", text(d, R.id.tvShopMustFocus));
        click(d, R.id.tvShopMustFocus);
        await(() -> "收藏成功".equals(toast()));
        // The collect is checked on the server: goods 4 heads the collect list.
        assertEquals(4, post("/goods/collectList").getJSONObject("data").getJSONArray("list").getJSONObject(0).getInt("goods_id"));
        // A freshly opened page reads the collected state from the server, so its label already
        // reads as collected.
        assertEquals("已收藏", text(details("4"), R.id.tvShopMustFocus));
        click(d, R.id.tvShopMustFocus);
        await(() -> "取消收藏成功".equals(toast()));
        assertEquals("收藏", text(d, R.id.tvShopMustFocus));
        // Uncollecting empties the server's list again, so the test leaves no collect behind.
        assertEquals(0, post("/goods/collectList").getJSONObject("data").getJSONArray("list").length());

        // a goods the server does not know: its message, and the page closes
        GoodDetailsActivity gone = open(GoodDetailsActivity.class, new Intent().putExtra("gId", "99"));
        // The reply arrives asynchronously, so the test waits for the page to finish before
        // reading the toast.
        await(gone::isFinishing);
        assertEquals("商品不存在", toast());
    }

    @Test
    public void parametersCommentsStoreCartAndShare() throws Exception {
        login();
        GoodDetailsActivity d = details("1");
        click(d, R.id.rlGoodsDetailspParameter);
        Dialog attr = ShadowDialog.getLatestDialog();
        ViewGroup attrs = attr.findViewById(R.id.llGoodAddAttr);
        // The parameters dialog adds one row per attribute in the reply, and goods 1 has two.
        assertEquals(2, attrs.getChildCount());
        assertEquals("6.5英寸", text(attrs.getChildAt(1), R.id.tvAttrValus));
        click(attr, R.id.btnGoodAddAttrSure);
        assertFalse(attr.isShowing());

        click(d, R.id.tvGoodsDetailsCommentLook);
        CommentListActivity comments = next(d, CommentListActivity.class);
        RecyclerView list = list(comments);
        await(() -> count(list) == 1);
        assertNotNull(withText(row(list, 0), "手机很流畅，电池耐用。"));
        // The second page of comments is empty, so the list keeps its one row and the
        // empty-comments toast is shown.
        loadMore(list);
        await(() -> "暂无评论".equals(toast()));
        assertEquals(1, count(list));

        click(d, R.id.tvGoodDetialInToShop);
        assertEquals("1", started(d, ShopIndexActivity.class).getStringExtra("pId"));
        click(d, R.id.ivGoodDetailsCar);
        // The cart icon opens the main activity with a Fragment extra of 3, the same value the
        // store page passes.
        assertEquals(3, started(d, MainActivity.class).getIntExtra("Fragment", 0));

        // share through an installed WeChat: the server's title and link
        installWeChat();
        click(d, R.id.mGoodsDetailsShare);
        click(ShadowDialog.getLatestDialog(), R.id.ll_wechat);
        // The share goes out as a plain send intent: the goods title as subject and text ending
        // with the goods link.
        Intent sent = shadowOf(d).getNextStartedActivity();
        assertEquals("优品X1 智能手机", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://api.shop.example/h5/goodsDetail/1?device=android"));
    }

    @Test
    public void tapsBeforeTheDetailsOpenNothingAndAReplyWithoutShareStillShows() throws Exception {
        login();
        GoodDetailsActivity d = open(GoodDetailsActivity.class, new Intent().putExtra("gId", "999"));
        await(() -> "商品不存在".equals(toast()));
        // Goods 999 is unknown, so the page holds no details, and tapping the parameter, property,
        // cart and buy controls must not throw.
        for (int id : new int[]{R.id.rlGoodsDetailspParameter, R.id.rlGoodsDetailspProperty, R.id.tvShopCar, R.id.tvShopMustPay}) click(d, id);
        JSONObject reply = post("/goods/detail", "id", "5");
        reply.remove("share");
        // The reply for goods 5, with its share block removed, is fed straight into the page's
        // success callback to show that the missing share data does not stop the name being bound.
        d.MVPSuccess(0, reply.toString());
        assertEquals("多功能收纳箱", text(d, R.id.mGoodsDetailsName));
    }
}
