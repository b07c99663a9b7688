/*
 * Drives the app's push broadcast handling under Robolectric by sending intents whose action is
 * the push prefix plus a suffix, with the app package as category, then checks which activity, if
 * any, starts. A notification-opened broadcast with extras must start MainActivity once, on a new
 * cleared task and carrying the payload, and that MainActivity must in turn open
 * MessageCenterActivity. An opened broadcast without extras, and every other action even with full
 * extras, must start nothing.
 */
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

/** Issue 5: the registered push receiver (MyReceiver) fed as the JPush service broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends ServerTest {
    /**
     * The payload is passed through unchanged, so the first test compares it with the "jpush"
     * extra of the started activity.
     */
    static final String EXTRA = "{\"type\":\"1\"}";
    final Application app = RuntimeEnvironment.getApplication();

    Intent push(String action) {
        return new Intent("cn.jpush.android.intent." + action).addCategory(app.getPackageName());
    }

    void send(Intent intent) {
        app.sendBroadcast(intent);
        // Idling after each broadcast lets the receiver and any activity it starts run before the
        // caller asserts.
        idle();
    }

    @Test
    public void notificationTapOpensMainOnceWhichOpensTheMessageCentre() {
        send(push("NOTIFICATION_OPENED").putExtra("cn.jpush.android.NOTIFICATION_ID", 7)
                .putExtra("cn.jpush.android.EXTRA", EXTRA));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("is_jpush", false));
        assertEquals(EXTRA, opened.getStringExtra("jpush"));
        // Masks out only the two task flags, so other flags on the intent do not affect the check,
        // yet both must be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                opened.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // A second started activity would mean one tap launched MainActivity twice.
        assertNull(shadowOf(app).getNextStartedActivity());
        MainActivity main = open(MainActivity.class, opened);
        started(main, MessageCenterActivity.class);
        // MainActivity must open the message centre once and nothing more.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void broadcastsWithoutExtrasAndOtherActionsStartNothing() {
        send(push("NOTIFICATION_OPENED"));
        send(push("REGISTRATION"));
        // Neither broadcast may make the receiver log under this tag.
        assertTrue(ShadowLog.getLogsForTag("MYRECEIVER").isEmpty());
        // These actions carry the same extras as a real tap, so starting nothing shows that the
        // action alone decides.
        for (String action : new String[]{"REGISTRATION", "MESSAGE_RECEIVED", "NOTIFICATION_RECEIVED", "ACTION_RICHPUSH_CALLBACK", "CONNECTION"})
            send(push(action).putExtra("cn.jpush.android.EXTRA", EXTRA).putExtra("cn.jpush.android.NOTIFICATION_ID", 9));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
