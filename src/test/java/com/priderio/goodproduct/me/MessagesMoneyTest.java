package com.priderio.goodproduct.me;

import static com.priderio.goodproduct.me.AddressTest.type;
import static com.priderio.goodproduct.me.MeTest.click;
import static com.priderio.goodproduct.me.MeTest.meTab;
import static com.priderio.goodproduct.me.MeTest.open;
import static com.priderio.goodproduct.me.MeTest.row;
import static com.priderio.goodproduct.me.MeTest.rows;
import static com.priderio.goodproduct.me.MeTest.swipeMenu;
import static com.priderio.goodproduct.me.MeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.priderio.goodproduct.R;
import com.priderio.goodproduct.ServerTest;
import com.priderio.goodproduct.acitivity.CapitalDetailsActivity;
import com.priderio.goodproduct.acitivity.MainActivity;
import com.priderio.goodproduct.acitivity.MessageActivity;
import com.priderio.goodproduct.acitivity.MessageCenterActivity;
import com.priderio.goodproduct.acitivity.OnlinebankingActivity;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MessagesMoneyTest extends ServerTest {

    @Before
    public void freshServer() throws Exception {
        stopServer();
        startServer();
        login();
    }

    @Test
    public void readingMessagesClearsTheBadgeAndDeleteRemovesOne() throws Exception {
        ActivityController<MainActivity> me = meTab();
        assertEquals(View.VISIBLE, me.get().findViewById(R.id.tvFgmeMessage).getVisibility());
        MessageCenterActivity centre = open(MessageCenterActivity.class, click(me.get(), R.id.ivFgmeMessage));
        RecyclerView kinds = centre.findViewById(R.id.recycler_view);
        await(() -> rows(kinds) == 2);
        View notices = row(kinds, 0);
        assertEquals("通知消息", text(notices, R.id.tv_title));
        assertEquals("618购物节全场满减，快来看看吧。", text(notices, R.id.tv_context));
        assertEquals(View.VISIBLE, notices.findViewById(R.id.tvMessageNum).getVisibility());
        assertEquals("订单消息", text(row(kinds, 1), R.id.tv_title));
        assertEquals(View.GONE, row(kinds, 1).findViewById(R.id.tvMessageNum).getVisibility());

        notices.performClick();
        Intent listIntent = shadowOf(centre).getNextStartedActivity();
        assertEquals(1, listIntent.getIntExtra("type", 0));
        MessageActivity messages = open(MessageActivity.class, listIntent);
        RecyclerView list = messages.findViewById(R.id.recycler_view);
        await(() -> rows(list) == 2);
        assertEquals("618购物节全场满减，快来看看吧。", text(row(list, 0), R.id.title));
        assertEquals("欢迎来到好产品商城！", text(row(list, 1), R.id.title));

        me.pause().resume();
        await(() -> me.get().findViewById(R.id.tvFgmeMessage).getVisibility() == View.GONE);

        swipeMenu(list, 0);
        await(() -> rows(list) == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("欢迎来到好产品商城！", text(row(list, 0), R.id.title));
        JSONArray left = post("/message/lists", "type", "1").getJSONObject("data").getJSONArray("list");
        assertEquals(1, left.length());
    }

    @Test
    public void withdrawWithAnSmsCodeThenSeeItInTheCapitalDetails() throws Exception {
        ActivityController<MainActivity> me = meTab();
        OnlinebankingActivity withdraw = open(OnlinebankingActivity.class, click(me.get(), R.id.llFgMeWithDraw));
        type(withdraw, R.id.etOnlinbakeingWeixin, "wx_xiaoming");
        type(withdraw, R.id.etOnlinbakeingPhone, "13800000001");
        withdraw.findViewById(R.id.btnOnlinbakeingVeri).performClick();
        await(() -> !withdraw.findViewById(R.id.btnOnlinbakeingVeri).isClickable());
        type(withdraw, R.id.etOnlinbakeingVeri, ShopServer.smsCode("13800000001"));
        withdraw.findViewById(R.id.tvOnlinbakeingAll).performClick();
        assertEquals("128.50", text(withdraw, R.id.etOnlinbakeingAll));
        withdraw.findViewById(R.id.btnOnlinbakeing).performClick();
        await(withdraw::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());

        me.pause().resume();
        await(() -> text(me.get(), R.id.tvFgMeMoney).equals("0.00"));

        CapitalDetailsActivity details = open(CapitalDetailsActivity.class, click(withdraw, R.id.tv_title_right));
        RecyclerView records = details.findViewById(R.id.recycler_view);
        await(() -> rows(records) == 3);
        View last = row(records, 0);
        assertEquals("提现", text(last, R.id.tvCaptialType));
        assertEquals("-128.50", text(last, R.id.tvCaptialPrice));
        assertEquals("提现到微信 wx_xiaoming", text(last, R.id.tvCaptialUse));
        assertEquals("订单返利", text(row(records, 1), R.id.tvCaptialType));
        assertEquals("78.50", text(row(records, 1), R.id.tvCaptialPrice));
        assertEquals("2024-06-02", text(row(records, 1), R.id.tvCaptialTime));
    }

    @Test
    public void withdrawRefusesBadPhoneWrongCodeAndTooMuch() throws Exception {
        OnlinebankingActivity withdraw = open(OnlinebankingActivity.class, new Intent().putExtra("getAllMoney", "128.50"));
        String[][] phones = {{"", "手机号不能为空"}, {"1380000000", "请输入正确的手机号"}};
        for (String[] p : phones) {
            type(withdraw, R.id.etOnlinbakeingPhone, p[0]);
            withdraw.findViewById(R.id.btnOnlinbakeingVeri).performClick();
            assertEquals(p[1], ShadowToast.getTextOfLatestToast());
        }
        type(withdraw, R.id.etOnlinbakeingPhone, "13800000001");
        withdraw.findViewById(R.id.btnOnlinbakeingVeri).performClick();
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String[][] tries = {{"000000", "100", "验证码错误"}, {ShopServer.smsCode("13800000001"), "200", "余额不足"}};
        for (String[] t : tries) {
            type(withdraw, R.id.etOnlinbakeingVeri, t[0]);
            type(withdraw, R.id.etOnlinbakeingAll, t[1]);
            withdraw.findViewById(R.id.btnOnlinbakeing).performClick();
            await(() -> t[2].equals(ShadowToast.getTextOfLatestToast()));
        }
        assertFalse(withdraw.isFinishing());
        assertEquals("128.50", post("/member/index").getJSONObject("data").getString("user_money"));
    }
}
