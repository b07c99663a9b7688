package com.priderio.goodproduct.home;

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
        idle();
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
            started(open(MainActivity.class, opened), MessageCenterActivity.class);
        }
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void broadcastsWithoutExtrasAndOtherActionsStartNothing() {
        send(push("NOTIFICATION_OPENED"));
        send(push("REGISTRATION"));
        assertTrue(ShadowLog.getLogsForTag("MYRECEIVER").isEmpty());
        for (String action : new String[]{"REGISTRATION", "MESSAGE_RECEIVED", "NOTIFICATION_RECEIVED", "ACTION_RICHPUSH_CALLBACK", "CONNECTION"})
            send(push(action).putExtra("cn.jpush.android.EXTRA", EXTRA).putExtra("cn.jpush.android.NOTIFICATION_ID", 9));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
