/*
 * Checks the status notifications that MainActivity's receiver posts. Setting up the activity
 * registers the receiver. The check helper then sends one broadcast, drains the looper, and
 * asserts that the notification with the given id is ongoing, has the expected title and text, and
 * that both its tap and its first action open the expected activity. Power and battery events
 * share notification 2, a removed package posts notification 3, and an action the receiver listens
 * for without handling posts nothing.
 */
package com.midatix.cleaner;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.midatix.cleaner.activity.ClearRubbishActivity;
import com.midatix.cleaner.activity.PowerSavingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StatusBroadcastReceiverTest {
    /**
     * The application context receives the broadcasts, and its notification manager is the one the
     * receiver posts to.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The shadow records every posted notification by id, which the checks read back.
     */
    private final ShadowNotificationManager shadow = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    private static String target(PendingIntent intent) {
        // The saved intent inside a PendingIntent names the activity that a tap would launch.
        return shadowOf(intent).getSavedIntent().getComponent().getClassName();
    }

    /** Sends the broadcast; notification id must then be ongoing, with its title and text, its tap and action opening the screen. */
    private void check(Intent broadcast, int id, int titleRes, int textRes, Class<?> opens) {
        app.sendBroadcast(broadcast);
        // The broadcast is delivered on the main looper, so it must be drained before the
        // notification can exist.
        shadowOf(Looper.getMainLooper()).idle();
        Notification n = shadow.getNotification(id);
        assertEquals(app.getString(titleRes), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(textRes), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // FLAG_ONGOING_EVENT means the notification cannot be swiped away.
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(opens.getName(), target(n.contentIntent));
        // Only the first action is checked; both it and the tap must lead to the same screen.
        assertEquals(opens.getName(), target(n.actions[0].actionIntent));
    }

    @Test
    public void mainActivityRegistersItAndEachEventPostsItsNotification() {
        // Setup runs the activity to resumed, which registers the receiver for the actions below.
        Robolectric.buildActivity(MainActivity.class).setup();
        check(new Intent(Intent.ACTION_POWER_CONNECTED), 2, R.string.power_saving, R.string.battery_connected, PowerSavingActivity.class);
        // Battery low and power disconnected replace notification 2.
        check(new Intent(Intent.ACTION_BATTERY_LOW), 2, R.string.power_saving, R.string.battery_low, PowerSavingActivity.class);
        check(new Intent(Intent.ACTION_POWER_DISCONNECTED), 2, R.string.power_saving, R.string.battery_disconnected, PowerSavingActivity.class);

        // An action it listens for but does not handle posts nothing.
        int before = shadow.size();
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_DATA_CLEARED));
        shadowOf(Looper.getMainLooper()).idle();
        // An unchanged count shows that no notification was added or posted under a new id.
        assertEquals(before, shadow.size());

        // The removed package arrives as a package: URI in the data, as the system sends it.
        check(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone")), 3,
                R.string.clear_rubbish, R.string.clear_rubbish_info, ClearRubbishActivity.class);
    }
}
