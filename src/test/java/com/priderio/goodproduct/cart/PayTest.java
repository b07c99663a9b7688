/*
 * Drives the order pay screen against the test server for each payment channel and checks three
 * things: what the app says, which screen opens next, and the order's status on the server
 * afterwards. payScreen logs in and creates a fresh unpaid order for each test, so tests share no
 * order. order reads that order back through the id on the pay screen's intent. weChatAnswers
 * builds the reply WeChat would send, so the app's WeChat entry activity can be opened with it.
 */
package com.priderio.goodproduct.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.ServerTest;
import com.priderio.goodproduct.acitivity.MainActivity;
import com.priderio.goodproduct.acitivity.OrderListActivity;
import com.priderio.goodproduct.acitivity.OrderPayActivity;
import com.priderio.goodproduct.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PayTest extends ServerTest {

    /** A new unpaid order of one 手机壳 (39.00 + 普通快递 6.00) and the pay screen as the confirm screen opens it. */
    static OrderPayActivity payScreen() throws Exception {
        login();
        // The order id the server returns is kept on the screen's own intent, which is where
        // order() and the cancel step read it back.
        return open(OrderPayActivity.class, new Intent().putExtra("orderId", newOrder("3", "2", 1)).putExtra("allPrice", "45.0"));
    }

    static JSONObject order(OrderPayActivity pay) throws Exception {
        // Asks the server for the order each time, so assertions see the status stored there
        // rather than anything the screen holds.
        return post("/order/detail", "id", pay.getIntent().getStringExtra("orderId")).getJSONObject("data");
    }

    /** The pay result as WeChat delivers it to the app's WXPayEntryActivity, through the SDK's message channel. */
    static Intent weChatAnswers(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        // The response goes into the Bundle through the SDK's own toBundle, so the entry activity
        // decodes the same fields a real reply carries.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle b = new Bundle();
        resp.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Addressing the message to this app's WXPayEntryActivity makes the channel start that
        // activity inside the app under test.
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=stand-in";
        args.bundle = b;
        args.flags = -1;
        // Asserting the send's result makes a failed delivery fail here instead of leaving no
        // started intent to hand back.
        assertTrue(MMessageActV2.send(app, args));
        // The channel answers by starting an activity, so the started intent is taken from the
        // shadow application and returned for the test to open.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void alipayAnswersNotPaidSoTheAppSaysSoAndOpensTheOrders() throws Exception {
        OrderPayActivity pay = payScreen();
        // Alipay is chosen explicitly; the WeChat test below confirms without touching a selector,
        // so WeChat is the screen's choice when none is made.
        click(pay, R.id.iv_select_pay_ali);
        click(pay, R.id.tv_pay_sure);
        // The pay answer arrives after a server round trip, so the test waits for the screen to
        // finish before checking its effects.
        await(pay::isFinishing);
        assertTrue(toast().startsWith("支付失败"));
        // The -1 default tells a missing extra apart from the type 0 the screen sets on the order
        // list it opens.
        assertEquals(0, started(pay, OrderListActivity.class).getIntExtra("type", -1));
        // The order keeps status 1, so the failed payment changed nothing on the server.
        assertEquals(1, order(pay).getInt("status"));
    }

    @Test
    public void wechatGetsTheServersPayRequestAndItsAnswerOpensTheOrders() throws Exception {
        installWeChat();
        OrderPayActivity pay = payScreen();
        Application app = RuntimeEnvironment.getApplication();
        click(pay, R.id.tv_pay_sure);
        // The request to WeChat is sent only after the server returns pay parameters, so the test
        // waits until some activity has been started.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent toWeChat = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // The prepay id equals the order's sn with a wx prefix, which ties the request to the
        // parameters the server made for this order.
        assertEquals("wx" + order(pay).getString("order_sn"), toWeChat.getStringExtra("_wxapi_payreq_prepayid"));
        assertEquals("Sign=WXPay", toWeChat.getStringExtra("_wxapi_payreq_packagevalue"));

        // A cancel from WeChat shows the cancel toast, finishes the entry activity and leads
        // through the main activity to the order list.
        WXPayEntryActivity entry = open(WXPayEntryActivity.class, weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL));
        assertEquals("支付取消", toast());
        assertTrue(entry.isFinishing());
        assertEquals(0, started(next(entry, MainActivity.class), OrderListActivity.class).getIntExtra("type", -1));
        assertEquals(1, order(pay).getInt("status"));
    }

    @Test
    public void anOrderNoLongerUnpaidGetsNoPayParameters() throws Exception {
        installWeChat();
        OrderPayActivity pay = payScreen();
        // The order is cancelled on the server behind the open pay screen, so both channels then
        // ask for parameters of an order that is no longer unpaid.
        post("/order/cancel", "id", pay.getIntent().getStringExtra("orderId"));
        click(pay, R.id.iv_select_pay_ali);
        click(pay, R.id.tv_pay_sure);
        await(() -> "订单不存在或已支付".equals(toast()));
        // The refusal leaves the screen open so the user can try another channel.
        assertFalse(pay.isFinishing());
        click(pay, R.id.iv_select_pay_weixin);
        click(pay, R.id.tv_pay_sure);
        // the answer has no "data": the presenter logs the parse failure and sends nothing to WeChat
        await(() -> ShadowLog.getLogsForTag("OrderPresenter").stream().anyMatch(l -> l.msg.startsWith("e=")));
        // Nothing was started, so no pay request reached WeChat.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(pay.isFinishing());
    }
}
