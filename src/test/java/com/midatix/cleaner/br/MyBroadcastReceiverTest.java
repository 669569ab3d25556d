/*
 * Sends four system broadcasts to the app under Robolectric and checks what the
 * manifest-registered receiver posts for each. Each power or battery action must give exactly one
 * notification, id 1, with a fixed title and text, and a removed package must give none. Every
 * case clears the notification manager first, sends the intent, then idles the main looper so the
 * receiver has run before the count and extras are read.
 */
package com.midatix.cleaner.br;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyBroadcastReceiverTest {

    @Test
    public void manifestReceiverPostsNotificationOneForEachPowerEvent() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        String[][] cases = {
                {Intent.ACTION_POWER_CONNECTED, "电源已连接", "电池消耗太快了！立即优化以加快充电速度"},
                {Intent.ACTION_POWER_DISCONNECTED, "断电", "电池消耗太快了！立即优化以延长待机时间"},
                {Intent.ACTION_BATTERY_LOW, "电量低", "电池电量低！立即优化以延长待机时间"},
                // The package-removed filter reaches it too, but it posts nothing for that.
                {Intent.ACTION_PACKAGE_REMOVED, null, null}};
        for (String[] c : cases) {
            manager.cancelAll();
            // Only the case with no expected title, the package-removed one, gets a package: data
            // URI. The other actions are sent with no data.
            app.sendBroadcast(new Intent(c[0], c[1] == null ? Uri.parse("package:com.example.gone") : null));
            shadowOf(Looper.getMainLooper()).idle();
            // The action is the assertion message, so a failure names the broadcast; 0 is expected
            // when no title is listed, 1 otherwise.
            assertEquals(c[0], c[1] == null ? 0 : 1, shadowOf(manager).size());
            if (c[1] == null) continue;
            // The receiver posts under id 1, so that is the id looked up.
            Notification n = shadowOf(manager).getNotification(1);
            assertEquals(c[1], n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals(c[2], n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        }
    }
}
