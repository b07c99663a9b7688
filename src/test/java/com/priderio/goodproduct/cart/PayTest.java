package com.priderio.goodproduct.cart;

import static com.priderio.goodproduct.cart.CartCheckoutTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.widget.TextView;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PayTest extends ServerTest {

    /** A new unpaid order of one 手机壳 (39.00 + 普通快递 6.00) and the pay screen as the confirm screen opens it. */
    static OrderPayActivity payScreen() throws Exception {
        login();
        CartCheckoutTest.ensureAddress();
        int address = post("/profile/addressList").getJSONArray("data").getJSONObject(0).getInt("id");
        String id = post("/order/goodsAdd", "goods_id", "3", "num", "1", "shipping_id", "2", "address_id", "" + address).getString("data");
        return Robolectric.buildActivity(OrderPayActivity.class,
                new Intent().putExtra("orderId", id).putExtra("allPrice", "45.0")).setup().get();
    }

    static JSONObject order(OrderPayActivity pay) throws Exception {
        return post("/order/detail", "id", pay.getIntent().getStringExtra("orderId")).getJSONObject("data");
    }

    /** Puts a WeChat app on the device as the served SDK checks it: WeChat's signature and its pay entry. */
    static void installWeChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sig.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature((String) sig.get(null))};
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.packageName = "com.tencent.mm";
        wx.applicationInfo.metaData = new Bundle();
        wx.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        shadowOf(app.getPackageManager()).installPackage(wx);
    }

    /** The pay result as WeChat delivers it to the app's WXPayEntryActivity, through the SDK's message channel. */
    static Intent weChatAnswers(int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle b = new Bundle();
        resp.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=stand-in";
        args.bundle = b;
        args.flags = -1;
        assertTrue(MMessageActV2.send(app, args));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void alipayAnswersNotPaidSoTheAppSaysSoAndOpensTheOrders() throws Exception {
        OrderPayActivity pay = payScreen();
        assertEquals("¥45.0", ((TextView) pay.findViewById(R.id.tv_pay_top_sure)).getText().toString());
        click(pay.findViewById(R.id.iv_select_pay_ali));
        click(pay.findViewById(R.id.tv_pay_sure));
        await(pay::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付失败"));
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("type", -1));
        assertEquals(1, order(pay).getInt("status"));
    }

    @Test
    public void wechatGetsTheServersPayRequestAndItsAnswerOpensTheOrders() throws Exception {
        installWeChat();
        OrderPayActivity pay = payScreen();
        Application app = RuntimeEnvironment.getApplication();
        click(pay.findViewById(R.id.tv_pay_sure));
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent toWeChat = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertEquals("wx" + order(pay).getString("order_sn"), toWeChat.getStringExtra("_wxapi_payreq_prepayid"));
        assertEquals("Sign=WXPay", toWeChat.getStringExtra("_wxapi_payreq_packagevalue"));

        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class,
                weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL)).setup().get();
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        Intent toMain = shadowOf(entry).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        Intent toOrders = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), toOrders.getComponent().getClassName());
        assertEquals(0, toOrders.getIntExtra("type", -1));
        assertEquals(1, order(pay).getInt("status"));
    }

    @Test
    public void anOrderNoLongerUnpaidGetsNoPayParameters() throws Exception {
        installWeChat();
        OrderPayActivity pay = payScreen();
        post("/order/cancel", "id", pay.getIntent().getStringExtra("orderId"));
        click(pay.findViewById(R.id.iv_select_pay_ali));
        click(pay.findViewById(R.id.tv_pay_sure));
        await(() -> "订单不存在或已支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        click(pay.findViewById(R.id.iv_select_pay_weixin));
        click(pay.findViewById(R.id.tv_pay_sure));
        // the answer has no "data": the presenter logs the parse failure and sends nothing to WeChat
        await(() -> ShadowLog.getLogsForTag("OrderPresenter").stream().anyMatch(l -> l.msg.startsWith("e=")));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(pay.isFinishing());
    }
}
