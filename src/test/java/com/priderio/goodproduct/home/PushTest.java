package com.priderio.goodproduct.home;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.priderio.goodproduct.ServerTest;
import com.priderio.goodproduct.acitivity.MainActivity;
import com.priderio.goodproduct.acitivity.MessageCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Issue 5: the push receivers (MyReceiver, MyJPushMessageReceiver) fed as the JPush service broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends ServerTest {
    static final String EXTRA = "{\"type\":\"1\"}";
    final Application app = RuntimeEnvironment.getApplication();

    Intent push(String action) {
        return new Intent("cn.jpush.android.intent." + action).addCategory(app.getPackageName());
    }

    void send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(getMainLooper()).idle();
    }

    static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void notificationTapOpensMainWhichOpensTheMessageCentre() {
        send(push("NOTIFICATION_OPENED").putExtra("cn.jpush.android.NOTIFICATION_ID", 7)
                .putExtra("cn.jpush.android.EXTRA", EXTRA));
        for (int i = 0; i < 2; i++) {
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
            assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            if (opened.getBooleanExtra("is_jpush", false)) {  // MyReceiver: its own extras, in a fresh task
                assertEquals(EXTRA, opened.getStringExtra("jpush"));
                assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            } else {  // MyJPushMessageReceiver: the push bundle as it came
                assertEquals(7, opened.getIntExtra("cn.jpush.android.NOTIFICATION_ID", 0));
                assertEquals(EXTRA, opened.getStringExtra("cn.jpush.android.EXTRA"));
            }
            MainActivity main = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
            assertEquals(MessageCenterActivity.class.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void otherActionsAreReadAndLoggedByBothReceivers() {
        send(push("REGISTRATION").putExtra("cn.jpush.android.REGISTRATION_ID", "reg-1"));
        send(push("MESSAGE_RECEIVED").putExtra("cn.jpush.android.MESSAGE", "订单已发货"));
        send(push("NOTIFICATION_RECEIVED").putExtra("cn.jpush.android.NOTIFICATION_ID", 9));
        send(push("ACTION_RICHPUSH_CALLBACK").putExtra("cn.jpush.android.EXTRA", EXTRA));
        send(push("CONNECTION").putExtra("cn.jpush.android.CONNECTION_CHANGE", true));
        for (String tag : new String[]{"MYRECEIVER", "MYJPUSHMESSAGERECEIVER"}) {
            assertTrue(logged(tag, "接收Registration Id : reg-1"));
            assertTrue(logged(tag, "自定义消息: 订单已发货"));
            assertTrue(logged(tag, "通知的ID: 9"));
            assertTrue(logged(tag, "RICH PUSH CALLBACK: " + EXTRA));
            assertTrue(logged(tag, "connected state change to true"));
        }
        assertTrue(logged("MYRECEIVER", "key:cn.jpush.android.EXTRA, value: [type - 1]"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aBroadcastWithoutExtrasIsDroppedQuietly() {
        send(push("NOTIFICATION_OPENED"));
        send(push("REGISTRATION"));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("MYRECEIVER").isEmpty());
    }
}
