package com.priderio.goodproduct.goods;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GoodsTest extends ServerTest {

    /** The first view under root showing exactly this text. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    public static void click(View root, String text) {
        click(withText(root, text));
    }

    public static void click(View v) {
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The item view at a position of a laid-out list. */
    public static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls a list to its end as a user's drag does and lets its 1 s load-more delay pass. */
    public static void loadMore(RecyclerView rv) {
        row(rv, 0);
        rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_DRAGGING);
        rv.onScrolled(0, 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    public static <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** Opens the activity an activity started last. */
    public static <T extends Activity> T next(Activity from, Class<T> c) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return open(c, i);
    }

    static GoodDetailsActivity details(String gId) throws Exception {
        GoodDetailsActivity d = open(GoodDetailsActivity.class, new Intent().putExtra("gId", gId));
        await(() -> text(d, R.id.mGoodsDetailsName).length() > 0);
        return d;
    }

    static String cart() throws Exception {
        return post("/cart/lists").toString();
    }

    @Test
    public void detailsFromHomeThenAddToCart() throws Exception {
        login();
        MainActivity main = open(MainActivity.class, new Intent());
        await(() -> text(main, R.id.TvIndexDefualtTitleOne).length() > 0);
        main.findViewById(R.id.ivIndexDefualtIntroOneValueOne).performClick();
        GoodDetailsActivity d = next(main, GoodDetailsActivity.class);
        await(() -> text(d, R.id.mGoodsDetailsName).length() > 0);
        assertEquals("优品无线蓝牙耳机", text(d, R.id.mGoodsDetailsName));
        assertEquals(1, ((ViewPager) d.findViewById(R.id.mLoopViewPagerDetails)).getAdapter().getCount());
        assertEquals("299.00", text(d, R.id.mGoodsDetailsPrice));
        assertEquals("¥399.00", text(d, R.id.mGoodsDetailsOldPrice));
        assertEquals("快递：12.00", text(d, R.id.mGoodsDetailsExpress));
        assertEquals("月销：860", text(d, R.id.mGoodsDetailsSale));
        assertEquals("商品评价（1）", text(d, R.id.rlGoodsDetailsAllCommentNum));
        assertEquals("降噪效果不错。", text(d, R.id.tvGoodsDetailsCommentContext));
        assertEquals("优品数码旗舰店", text(d, R.id.ivDetialShopName));
        assertEquals("3", text(d, R.id.tvGoodDetialAllGoods));
        assertEquals("http://api.shop.example/h5/goodsDetail/2/1", shadowOf((WebView) d.findViewById(R.id.wvGoodDetails)).getLastLoadedUrl());

        click(d, R.id.tvShopCar);
        Dialog spec = ShadowDialog.getLatestDialog();
        click(spec.findViewById(R.id.llGoodSpec), "黑色");
        click(spec, R.id.tvShopCar);
        await(() -> "加入购物车成功".equals(toast()));
        assertFalse(spec.isShowing());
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
        click(spec, R.id.tvShopMustPay);
        assertEquals("请选择相关属性", toast());
        assertNull(shadowOf(d).getNextStartedActivity());

        click(rows, "256G");
        assertEquals("￥2299.00", ((TextView) spec.findViewById(R.id.ivSpecPrice)).getText().toString());
        assertEquals("颜色:白色 内存:256G", ((TextView) spec.findViewById(R.id.ivSpecSelected)).getText().toString());
        for (int i = 0; i < 5; i++) spec.findViewById(R.id.id_iv_add).performClick();
        assertEquals("5", ((TextView) spec.findViewById(R.id.id_tv_count_now)).getText().toString());
        assertEquals("已经达到最大的库存", toast());
        click(spec, R.id.tvShopMustPay);
        Intent buy = shadowOf(d).getNextStartedActivity();
        assertEquals(SureOrderActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("1", buy.getStringExtra("goods_id"));
        assertEquals(5, buy.getIntExtra("num", 0));
        assertEquals(1, buy.getIntExtra("Buytype", 0));
        assertEquals(14, buy.getIntExtra("spec_id", 0));
        assertFalse(spec.isShowing());

        // goods without specs go to the cart with spec 0
        GoodDetailsActivity plain = details("3");
        click(plain, R.id.rlGoodsDetailspProperty);
        click(ShadowDialog.getLatestDialog(), R.id.tvShopCar);
        await(() -> "加入购物车成功".equals(toast()));
        assertTrue(cart().contains("\"goods_id\":3,\"store_id\":1,\"spec_id\":0"));
    }

    @Test
    public void collectNeedsLoginAndFollowsTheServer() throws Exception {
        GoodDetailsActivity guest = details("4");
        for (int id : new int[]{R.id.tvShopMustFocus, R.id.tvShopCar, R.id.tvShopMustPay, R.id.ivGoodDetailsCar}) {
            click(guest, id);
            assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        }

        login();
        GoodDetailsActivity d = details("4");
        assertEquals("收藏", text(d, R.id.tvShopMustFocus));
        click(d, R.id.tvShopMustFocus);
        await(() -> "收藏成功".equals(toast()));
        assertEquals(4, post("/goods/collectList").getJSONObject("data").getJSONArray("list").getJSONObject(0).getInt("goods_id"));
        assertEquals("已收藏", text(details("4"), R.id.tvShopMustFocus));
        click(d, R.id.tvShopMustFocus);
        await(() -> "取消收藏成功".equals(toast()));
        assertEquals("收藏", text(d, R.id.tvShopMustFocus));
        assertEquals(0, post("/goods/collectList").getJSONObject("data").getJSONArray("list").length());

        // a goods the server does not know: its message, and the page closes
        GoodDetailsActivity gone = open(GoodDetailsActivity.class, new Intent().putExtra("gId", "99"));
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
        assertEquals(2, attrs.getChildCount());
        assertEquals("6.5英寸", ((TextView) attrs.getChildAt(1).findViewById(R.id.tvAttrValus)).getText().toString());
        click(attr, R.id.btnGoodAddAttrSure);
        assertFalse(attr.isShowing());

        click(d, R.id.tvGoodsDetailsCommentLook);
        CommentListActivity comments = next(d, CommentListActivity.class);
        RecyclerView list = comments.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("手机很流畅，电池耐用。", ((TextView) withText(row(list, 0), "手机很流畅，电池耐用。")).getText().toString());
        loadMore(list);
        await(() -> "暂无评论".equals(toast()));
        assertEquals(1, list.getAdapter().getItemCount());

        click(d, R.id.tvGoodDetialInToShop);
        assertEquals("1", shadowOf(d).getNextStartedActivity().getStringExtra("pId"));
        click(d, R.id.ivGoodDetailsCar);
        Intent cart = shadowOf(d).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals(3, cart.getIntExtra("Fragment", 0));

        // share through an installed WeChat: the server's title and link
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(d.getPackageManager()).installPackage(wx);
        click(d, R.id.mGoodsDetailsShare);
        Dialog share = ShadowDialog.getLatestDialog();
        click(share, R.id.ll_wechat);
        Intent sent = shadowOf(d).getNextStartedActivity();
        while (!Intent.ACTION_SEND.equals(sent.getAction())) sent = shadowOf(d).getNextStartedActivity();
        assertEquals("优品X1 智能手机", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://api.shop.example/h5/goodsDetail/1?device=android"));
        assertEquals("分享成功", toast());
        assertFalse(share.isShowing());
    }

    static void click(Dialog d, int id) {
        click(d.findViewById(id));
    }
}
