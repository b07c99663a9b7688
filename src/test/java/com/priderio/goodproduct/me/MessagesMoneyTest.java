/*
 * Tests the message centre and withdrawals against a test server that is restarted before each
 * test. The first test follows the unread badge from the Me tab into the message kinds and one
 * message list, then checks that reading the messages hides the badge and that a swipe deletes one
 * message on the server too. The others fill in the withdraw form with the code the server issued,
 * check the balance and the capital details afterwards, and check that bad phones and a wrong code
 * are refused while the balance stays the same.
 */
package com.priderio.goodproduct.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class MessagesMoneyTest extends ServerTest {

    @Before
    public void freshServer() throws Exception {
        restartServer();
    }

    @Test
    public void readingMessagesClearsTheBadgeAndDeleteRemovesOne() throws Exception {
        ActivityController<MainActivity> me = meTab();
        assertEquals(View.VISIBLE, me.get().findViewById(R.id.tvFgmeMessage).getVisibility());
        MessageCenterActivity centre = open(me.get(), R.id.ivFgmeMessage, MessageCenterActivity.class);
        RecyclerView kinds = list(centre);
        // There are two kinds: notices, which have unread messages and show a count, and order
        // messages, which show none.
        await(() -> count(kinds) == 2);
        View notices = row(kinds, 0);
        assertEquals("通知消息", text(notices, R.id.tv_title));
        assertEquals("618购物节全场满减，快来看看吧。", text(notices, R.id.tv_context));
        assertEquals(View.VISIBLE, notices.findViewById(R.id.tvMessageNum).getVisibility());
        assertEquals("订单消息", text(row(kinds, 1), R.id.tv_title));
        assertEquals(View.GONE, row(kinds, 1).findViewById(R.id.tvMessageNum).getVisibility());

        notices.performClick();
        Intent listIntent = started(centre, MessageActivity.class);
        // The notices row opens the list with type 1, the same type used to query the server at
        // the end.
        assertEquals(1, listIntent.getIntExtra("type", 0));
        RecyclerView list = list(open(MessageActivity.class, listIntent));
        await(() -> count(list) == 2);
        assertEquals("618购物节全场满减，快来看看吧。", text(row(list, 0), R.id.title));
        assertEquals("欢迎来到好产品商城！", text(row(list, 1), R.id.title));

        // Resuming makes the Me tab load again; once the notices list has been opened, the badge
        // must hide.
        me.pause().resume();
        await(() -> me.get().findViewById(R.id.tvFgmeMessage).getVisibility() == View.GONE);

        // Swiping row 0 deletes the newest message and leaves the other.
        swipeMenu(list, 0);
        await(() -> count(list) == 1);
        assertEquals("删除成功", toast());
        assertEquals("欢迎来到好产品商城！", text(row(list, 0), R.id.title));
        // The server's notice list is queried directly to show that the delete was stored, not
        // only removed from the view.
        JSONArray left = post("/message/lists", "type", "1").getJSONObject("data").getJSONArray("list");
        assertEquals(1, left.length());
    }

    @Test
    public void withdrawWithAnSmsCodeThenSeeItInTheCapitalDetails() throws Exception {
        ActivityController<MainActivity> me = meTab();
        OnlinebankingActivity withdraw = open(me.get(), R.id.llFgMeWithDraw, OnlinebankingActivity.class);
        type(withdraw, R.id.etOnlinbakeingWeixin, "wx_xiaoming");
        type(withdraw, R.id.etOnlinbakeingPhone, "13800000001");
        withdraw.findViewById(R.id.btnOnlinbakeingVeri).performClick();
        // The code button stops being clickable after the send, so the code is read only once the
        // request has gone out.
        await(() -> !withdraw.findViewById(R.id.btnOnlinbakeingVeri).isClickable());
        // The code the test server issued for this phone is read back, so the right code is typed.
        type(withdraw, R.id.etOnlinbakeingVeri, ShopServer.smsCode("13800000001"));
        // The "all" control fills in the whole balance of 128.50.
        withdraw.findViewById(R.id.tvOnlinbakeingAll).performClick();
        assertEquals("128.50", text(withdraw, R.id.etOnlinbakeingAll));
        withdraw.findViewById(R.id.btnOnlinbakeing).performClick();
        await(withdraw::isFinishing);
        assertEquals("提现申请已提交", toast());

        me.pause().resume();
        // Withdrawing the whole balance leaves 0.00.
        await(() -> text(me.get(), R.id.tvFgMeMoney).equals("0.00"));

        RecyclerView records = list(open(withdraw, R.id.tv_title_right, CapitalDetailsActivity.class));
        // Three records, newest first: the withdrawal, then the earlier entries.
        await(() -> count(records) == 3);
        View last = row(records, 0);
        assertEquals("提现", text(last, R.id.tvCaptialType));
        // The withdrawal shows as a negative amount, and its use line names the account typed
        // above.
        assertEquals("-128.50", text(last, R.id.tvCaptialPrice));
        assertEquals("提现到微信 wx_xiaoming", text(last, R.id.tvCaptialUse));
        assertEquals("订单返利", text(row(records, 1), R.id.tvCaptialType));
        assertEquals("78.50", text(row(records, 1), R.id.tvCaptialPrice));
        assertEquals("2024-06-02", text(row(records, 1), R.id.tvCaptialTime));
    }

    @Test
    public void withdrawRefusesBadPhoneAndAServerRefusal() throws Exception {
        // The screen is opened directly, with the balance passed as an extra instead of through
        // the Me tab.
        OnlinebankingActivity withdraw = open(OnlinebankingActivity.class, new Intent().putExtra("getAllMoney", "128.50"));
        // Each case is phone, expected toast; an empty phone and a ten-digit one are both refused
        // before any code is requested.
        String[][] phones = {{"", "手机号不能为空"}, {"1380000000", "请输入正确的手机号"}};
        for (String[] p : phones) {
            type(withdraw, R.id.etOnlinbakeingPhone, p[0]);
            withdraw.findViewById(R.id.btnOnlinbakeingVeri).performClick();
            assertEquals(p[1], toast());
        }
        type(withdraw, R.id.etOnlinbakeingPhone, "13800000001");
        withdraw.findViewById(R.id.btnOnlinbakeingVeri).performClick();
        await(() -> "验证码已发送".equals(toast()));
        // This code was not issued by the server, so the server refuses the withdrawal.
        type(withdraw, R.id.etOnlinbakeingVeri, "000000");
        type(withdraw, R.id.etOnlinbakeingAll, "100");
        withdraw.findViewById(R.id.btnOnlinbakeing).performClick();
        await(() -> "验证码错误".equals(toast()));
        assertFalse(withdraw.isFinishing());
        // After the refusal, the balance stored on the server is still the full amount.
        assertEquals("128.50", post("/member/index").getJSONObject("data").getString("user_money"));
    }
}
