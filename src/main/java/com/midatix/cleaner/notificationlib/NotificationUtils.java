/*
 * Wraps NotificationManager around one channel id. The constructor keeps the application context
 * and, on API 26 and above, creates the channel. setNotificationParams stores optional defaults.
 * The short sendNotification overload builds an auto-cancel builder and passes it to the builder
 * overload, which applies the defaults, sets the channel, builds and posts.
 */
package com.midatix.cleaner.notificationlib;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

/**
 * Posts notifications on one channel, which is created on API 26 and above. Parameters set with
 * setNotificationParams are applied to every notification sent afterwards.
 */
public class NotificationUtils {
    private final Context context;
    private final String channelId;
    private final NotificationManager manager;
    @Nullable
    private NotificationParams params;

    public NotificationUtils(Context context, String channelId, String channelName) {
        // Only the application context is kept, so this object does not hold on to a caller's
        // activity.
        this.context = context.getApplicationContext();
        this.channelId = channelId;
        this.manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // If a channel with this id already exists, creating it again updates its name but not
            // its importance, so IMPORTANCE_HIGH applies only the first time.
            NotificationChannel channel = new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }
    }

    public NotificationUtils setNotificationParams(@Nullable NotificationParams params) {
        this.params = params;
        return this;
    }

    public void sendNotification(int id, NotificationCompat.Builder builder) {
        // Params are read once into a local, so a single send uses one params object throughout
        // even if setNotificationParams runs meanwhile.
        NotificationParams p = params;
        if (p != null) {
            if (p.ongoing != null) {
                builder.setOngoing(p.ongoing);
            }
            if (p.contentIntent != null) {
                builder.setContentIntent(p.contentIntent);
            }
            if (p.ticker != null) {
                builder.setTicker(p.ticker);
            }
            if (p.priority != null) {
                builder.setPriority(p.priority);
            }
        }
        // The channel is set after the params are applied, so every notification lands on this
        // helper's channel.
        builder.setChannelId(channelId);
        Notification notification = builder.build();
        if (p != null) {
            // Flags go onto the built Notification rather than the builder; with flags 0 nothing
            // is added.
            notification.flags |= p.flags;
        }
        manager.notify(id, notification);
    }

    public void sendNotification(int id, String title, String content, int smallIcon) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true);
        sendNotification(id, builder);
    }
}
