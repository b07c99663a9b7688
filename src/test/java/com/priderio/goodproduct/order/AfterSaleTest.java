/*
 * Tests after-sale requests on orders created on a test server, logging in before each test.
 * requestScreen walks from an order's detail through the type choice to the request form, pick and
 * photoChoice drive the dialogs that form opens, and newestRequest reads the first request back
 * from the server. The tests submit a refund, and a return with photos from the gallery and the
 * camera that each pass through a crop, then list, open and cancel a request, and finally check
 * that, offline, the choices and a gallery pick with no picture open nothing.
 */
package com.priderio.goodproduct.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.ServerTest;
import com.priderio.goodproduct.acitivity.CustomerDetailsActivity;
import com.priderio.goodproduct.acitivity.CustomerServiceDetailsActivity;
import com.priderio.goodproduct.acitivity.CustomerServiceListActivity;
import com.priderio.goodproduct.acitivity.CustomerServiceTyPeActivity;
import com.priderio.goodproduct.acitivity.MainActivity;
import com.priderio.goodproduct.acitivity.OrderDetailsActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest extends ServerTest {

    @Before
    public void loggedIn() throws Exception {
        login();
    }

    /** The request screen of the first goods of a paid order, reached from its detail and the type choice. */
    static CustomerServiceDetailsActivity requestScreen(String orderId, int typeChoice) throws Exception {
        // The order detail takes the order id as an int extra, so the string id is parsed.
        OrderDetailsActivity detail = open(OrderDetailsActivity.class, new Intent().putExtra("pId", Integer.parseInt(orderId)));
        View afterSale = rows(detail).getChildAt(0).findViewById(R.id.tvDetailsOrderTk);
        // The after-sale link must be visible on the first goods row before it is clicked.
        assertEquals(View.VISIBLE, afterSale.getVisibility());
        click(afterSale);
        CustomerServiceTyPeActivity type = next(detail, CustomerServiceTyPeActivity.class);
        await(() -> text(type, R.id.tv_items_child).equals("优品X1 手机壳"));
        // typeChoice is the view tapped on the type screen, e.g. llCustomerOrderTk for a refund
        // and llCustomerOrderTkAndTh for a refund with return.
        CustomerServiceDetailsActivity request = open(type, typeChoice, CustomerServiceDetailsActivity.class);
        await(() -> text(request, R.id.tv_items_child).equals("优品X1 手机壳"));
        return request;
    }

    /** Picks a row of the reason or goods-state dialog. */
    static void pick(Activity a, int field, String choice) {
        click(a, field);
        ViewGroup rows = ShadowDialog.getLatestDialog().findViewById(R.id.llGoodAddAttr);
        // The row whose text equals choice is found in the dialog's row container, its title is
        // tapped, and the dialog is then confirmed.
        click(row(rows, choice).findViewById(R.id.tvAttrTitle));
        click(ShadowDialog.getLatestDialog(), R.id.btnGoodAddAttrSure);
    }

    static View photoChoice(String text) {
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // The choices sit in the first child of the dialog's content and are found by their text.
        return row((ViewGroup) content.getChildAt(0), text);
    }

    static JSONObject newestRequest() throws Exception {
        // Index 0 is taken as the newest request, which relies on the order of the server's list.
        return post("/order/tkOrderList").getJSONObject("data").getJSONArray("list").getJSONObject(0);
    }

    @Test
    public void aRefundIsRequestedForOneGoodsOfAPaidOrder() throws Exception {
        String id = newOrder("3", "1", 2);
        CustomerServiceDetailsActivity request = requestScreen(id, R.id.llCustomerOrderTk);
        assertEquals("申请退款", text(request, R.id.title_name_text));
        assertEquals("¥39.00", text(request, R.id.CustomerDetailsPrice));
        // The maximum equals the 39.00 goods price and names the 12.00 postage that is included in
        // it.
        assertEquals("最多¥39.00，含发货邮费¥12.00", text(request, R.id.CustomerDetailsPriceHint));
        // Submitting too early is refused, first for the missing reason and, once that is chosen,
        // for the missing goods state.
        click(request, R.id.tvCustomerMustSummit);
        assertEquals("请选择退款原因", toast());
        pick(request, R.id.llCustomerOrderTk, "拍错了/多拍了");
        assertEquals("拍错了/多拍了", text(request, R.id.CustomerDetailsTk));
        click(request, R.id.tvCustomerMustSummit);
        assertEquals("请选择货物状态", toast());
        pick(request, R.id.llCustomerGoodStatus, "未收到货");
        click(request, R.id.tvCustomerMustSummit);
        await(request::isFinishing);

        assertEquals("申请已提交", toast());
        // After the submit, MainActivity is started with the Fragment extra set to 4.
        assertEquals(4, started(request, MainActivity.class).getIntExtra("Fragment", 0));
        JSONObject tk = newestRequest();
        assertEquals(Integer.parseInt(id), tk.getInt("order_id"));
        // Type 1 is a refund; the return in the next test is stored as type 2.
        assertEquals(1, tk.getInt("type"));
        assertEquals("拍错了/多拍了", tk.getString("reason"));
        assertEquals("未收到货", tk.getString("gstatus"));
    }

    @Test
    public void aReturnCarriesAPhotoFromTheGalleryOrCameraCropped() throws Exception {
        String id = newOrder("3", "1", 3);
        CustomerServiceDetailsActivity request = requestScreen(id, R.id.llCustomerOrderTkAndTh);
        assertEquals("申请退款退货", text(request, R.id.title_name_text));
        // The goods-state row is hidden for a return, so the submit succeeds without one.
        assertEquals(View.GONE, request.findViewById(R.id.llCustomerGoodStatus).getVisibility());
        pick(request, R.id.llCustomerOrderTk, "收到商品破损");

        click(request, R.id.addImg);
        click(photoChoice("从相册选择"));
        Intent gallery = shadowOf(request).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        Uri picked = Uri.fromFile(new File(request.getCacheDir(), "picked.jpg"));
        // The gallery result returns a file URI, and the screen must start a crop on that same
        // URI.
        shadowOf(request).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(request).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(picked, crop.getData());

        click(request, R.id.addImg);
        click(photoChoice("拍照"));
        Intent camera = shadowOf(request).getNextStartedActivity();
        // The camera result carries no data, so the crop that follows must use the output URI
        // named in the camera intent.
        Uri shot = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        shadowOf(request).receiveResult(camera, Activity.RESULT_OK, null);
        crop = shadowOf(request).getNextStartedActivity();
        assertEquals(shot, crop.getData());
        // A file is written for the crop before its result is delivered, so the screen has an
        // image to show and send.
        writePhoto(crop);
        shadowOf(request).receiveResult(crop, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, request.findViewById(R.id.ivContactAddPic).getVisibility());
        // With a picture set, the preview shows and the add button hides.
        assertEquals(View.GONE, request.findViewById(R.id.addImg).getVisibility());

        click(request, R.id.tvCustomerMustSummit);
        await(request::isFinishing);
        JSONObject tk = newestRequest();
        assertEquals("收到商品破损", tk.getString("reason"));
        assertEquals(2, tk.getInt("type"));
        // The stored image must lie under the server's upload path, which shows the photo was
        // uploaded with the request.
        assertTrue(tk.getString("tk_img").startsWith("http://api.shop.example/upload/"));
    }

    @Test
    public void theRequestsListOpensADetailAndCancelsARequest() throws Exception {
        String id = newOrder("3", "1", 2);
        // The request is made for one goods line of the order, so the line id is read from the
        // order detail.
        String line = "" + post("/order/detail", "id", id).getJSONObject("data").getJSONArray("goods").getJSONObject(0).getInt("id");
        post("/order/tkAdd", "id", line, "type", "1", "reason", "不想要了", "gstatus", "未收到货");
        MainActivity main = open(MainActivity.class, new Intent());
        click(main, R.id.tvMainMe);
        CustomerServiceListActivity list = open(main, R.id.TVFgMeGiveMyMoney, CustomerServiceListActivity.class);
        RecyclerView rows = list.findViewById(R.id.lvCustomeList);
        await(() -> rows.getChildCount() > 0);
        View newest = rows.getChildAt(0);
        assertEquals("退款中", text(newest, R.id.tvOrderItemFuncHint));
        assertEquals("优品X1 手机壳", text(newest, R.id.tv_items_child));

        click(newest);
        CustomerDetailsActivity detail = next(list, CustomerDetailsActivity.class);
        await(() -> text(detail, R.id.tvCustomerDetailsStatus).equals("退款中"));
        assertEquals("退款原因：不想要了", text(detail, R.id.tvCustomerDetailsReason));
        assertEquals("商品价格：¥39.00", text(detail, R.id.tvCustomerDetailsMoney));

        // A pending refund row offers a cancel action, which is confirmed in the dialog that
        // opens.
        assertEquals(View.VISIBLE, newest.findViewById(R.id.tvOrderItemFunc).getVisibility());
        click(newest.findViewById(R.id.tvOrderItemFunc));
        click(ShadowDialog.getLatestDialog(), R.id.btnExitLoginSure);
        // The list screen closes after a cancel that succeeded.
        await(list::isFinishing);
        assertEquals("撤销成功", toast());
        assertEquals("已取消退款", newestRequest().getString("status_text"));
    }

    @Test
    public void choicesBeforeTheDetailsAndAnEmptyGalleryPickOpenNothing() throws Exception {
        offline(() -> {
            CustomerServiceDetailsActivity request = open(CustomerServiceDetailsActivity.class, new Intent().putExtra("type", 1).putExtra("id", 1));
            // Offline, the details never load, so tapping the reason and goods-state rows below
            // must open nothing.
            await(() -> "请求失败，请稍后重试".equals(toast()));
            click(request, R.id.llCustomerOrderTk);
            click(request, R.id.llCustomerGoodStatus);

            click(request, R.id.addImg);
            click(photoChoice("从相册选择"));
            // The gallery returns without a usable picture, so the screen shows a toast and starts
            // no crop.
            pickMissingPicture(request);
            assertEquals("图片没找到", toast());
            assertNull(shadowOf(request).getNextStartedActivity());
        });
    }
}
