/*
 * Turns system broadcasts for low battery, charger connect, charger disconnect and package removal
 * into notifications on channel_1. onReceive builds shared NotificationParams, then for each of
 * those four actions a NotificationCompat builder with its own text and picture, and passes both
 * to NotificationUtils. getPendingIntent supplies the tap target for both the content and the
 * action button: the battery actions open PowerSavingActivity, package removal opens
 * ClearRubbishActivity, and any other action falls back to MainActivity. The battery cases pass id
 * 2 to sendNotification, while package removal passes 3.
 */
package com.midatix.cleaner;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import com.midatix.cleaner.activity.ClearRubbishActivity;
import com.midatix.cleaner.activity.PowerSavingActivity;
import com.midatix.cleaner.notificationlib.NotificationParams;
import com.midatix.cleaner.notificationlib.NotificationUtils;

public final class StatusBroadcastReceiver extends BroadcastReceiver {

    /**
     * The same id is given to the NotificationUtils instance and to every builder, so the params
     * and builders refer to one channel.
     */
    private final String CHANNEL_ID = "channel_1";

    /**
     * Each battery action gets its own request code (111, 222, 333) and package removal gets 444.
     * FLAG_IMMUTABLE means the receiving side cannot fill in or change the wrapped intent.
     */
    private PendingIntent getPendingIntent(Context context, String action) {
        PendingIntent pendingIntent;

        switch (action) {
            case Intent.ACTION_BATTERY_LOW:
                pendingIntent = PendingIntent.getActivity(context,
                        111,
                        new Intent(context, PowerSavingActivity.class),
                        PendingIntent.FLAG_IMMUTABLE);
                return pendingIntent;

            case Intent.ACTION_POWER_CONNECTED:
                pendingIntent = PendingIntent.getActivity(context,
                        222,
                        new Intent(context, PowerSavingActivity.class),
                        PendingIntent.FLAG_IMMUTABLE);
                return pendingIntent;

            case Intent.ACTION_POWER_DISCONNECTED:
                pendingIntent = PendingIntent.getActivity(context,
                        333,
                        new Intent(context, PowerSavingActivity.class),
                        PendingIntent.FLAG_IMMUTABLE);
                return pendingIntent;

            case Intent.ACTION_PACKAGE_REMOVED:
                pendingIntent = PendingIntent.getActivity(context,
                        444,
                        new Intent(context, ClearRubbishActivity.class),
                        PendingIntent.FLAG_IMMUTABLE);
                return pendingIntent;

            default:
                break;
        }

        // Reached for any other non-null action, because onReceive builds the params before its
        // own switch. This shares request code 111 with the low-battery case but names
        // MainActivity, so the system treats the two as separate PendingIntents.
        pendingIntent = PendingIntent.getActivity(context,
                111,
                new Intent(context, MainActivity.class),
                PendingIntent.FLAG_IMMUTABLE);
        return pendingIntent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Constructed for every broadcast, including those that return early below.
        NotificationUtils utils = new NotificationUtils(context, CHANNEL_ID, "通知1");
        String action = intent.getAction();
        // A null action would make both string switches throw NullPointerException, so the method
        // returns here first.
        if (action == null) {
            return;
        }

        // Built for every non-null action but applied only in the four handled cases. The ongoing
        // flag and FLAG_ONLY_ALERT_ONCE reach the notification only through NotificationUtils, not
        // through the builder.
        NotificationParams params = new NotificationParams()
                .setOngoing(true)
                .setContentIntent(getPendingIntent(context, action))
                .setTicker("notification")
                .setPriority(Notification.PRIORITY_MAX)
                .setFlags(Notification.FLAG_ONLY_ALERT_ONCE);

        NotificationCompat.Builder build;

        // Each case passes the same action to getPendingIntent three times: for the params, the
        // content intent and the button. Since the request code and intent match each time, the
        // system hands back the same PendingIntent.
        switch (action) {
            case Intent.ACTION_BATTERY_LOW:
                build = new NotificationCompat.Builder(context, CHANNEL_ID);
                build.setSmallIcon(R.drawable.ic_notify_battery);
                build.setContentTitle(context.getString(R.string.power_saving));
                build.setContentText(context.getString(R.string.battery_low));
                build.setContentIntent(getPendingIntent(context, action));
                build.addAction(R.drawable.ic_notify_battery,
                        context.getString(R.string.power_saving),
                        getPendingIntent(context, action));
                // Clearing the large icon here and passing null to bigLargeIcon leaves the big
                // picture as the only image in both the collapsed and the expanded view.
                build.setLargeIcon(null);
                build.setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(BitmapFactory.decodeResource(context.getResources(),
                                R.drawable.bg_notify_battery))
                        .bigLargeIcon(null));
                utils.setNotificationParams(params);
                utils.sendNotification(2, build);
                break;
            case Intent.ACTION_POWER_CONNECTED:
                build = new NotificationCompat.Builder(context, CHANNEL_ID);
                build.setSmallIcon(R.drawable.ic_notify_battery);
                build.setContentTitle(context.getString(R.string.power_saving));
                build.setContentText(context.getString(R.string.battery_connected));
                build.setContentIntent(getPendingIntent(context, action));
                build.addAction(R.drawable.ic_notify_battery,
                        context.getString(R.string.power_saving),
                        getPendingIntent(context, action));
                build.setLargeIcon(null);
                build.setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(BitmapFactory.decodeResource(context.getResources(),
                                R.drawable.bg_notify_battery))
                        .bigLargeIcon(null));
                utils.setNotificationParams(params);
                utils.sendNotification(2, build);
                break;
            case Intent.ACTION_POWER_DISCONNECTED:
                build = new NotificationCompat.Builder(context, CHANNEL_ID);
                build.setSmallIcon(R.drawable.ic_notify_battery);
                build.setContentTitle(context.getString(R.string.power_saving));
                build.setContentText(context.getString(R.string.battery_disconnected));
                build.setContentIntent(getPendingIntent(context, action));
                // setLargeIcon comes before addAction here, unlike the other cases. The result is
                // the same, because each builder setter only records its value.
                build.setLargeIcon(null);
                build.addAction(R.drawable.ic_notify_battery,
                        context.getString(R.string.power_saving),
                        getPendingIntent(context, action));
                build.setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(BitmapFactory.decodeResource(context.getResources(),
                                R.drawable.bg_notify_battery))
                        .bigLargeIcon(null));
                utils.setNotificationParams(params);
                utils.sendNotification(2, build);
                break;
            // The intent's data is never read, so every package removal produces the same
            // notification.
            case Intent.ACTION_PACKAGE_REMOVED:
                build = new NotificationCompat.Builder(context, CHANNEL_ID);
                build.setSmallIcon(R.drawable.ic_notify_clean);
                build.setContentTitle(context.getString(R.string.clear_rubbish));
                build.setContentText(context.getString(R.string.clear_rubbish_info));
                build.setContentIntent(getPendingIntent(context, action));
                build.addAction(R.drawable.ic_notify_clean,
                        context.getString(R.string.txt_clear),
                        getPendingIntent(context, action));
                build.setLargeIcon(null);
                build.setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(BitmapFactory.decodeResource(context.getResources(),
                                R.drawable.ic_clear_rubbish))
                        .bigLargeIcon(null));
                utils.setNotificationParams(params);
                utils.sendNotification(3, build);
                break;
            // Other actions post nothing, although the params and a fallback PendingIntent were
            // already created above.
            default:
                break;
        }
    }
}
