package com.midatix.cleaner.notificationlib;

import android.app.PendingIntent;

import androidx.annotation.Nullable;

/**
 * Settings that NotificationUtils applies to every builder it posts. Only the values that were
 * set are applied; flags are OR-ed into the built Notification.
 */
public class NotificationParams {
    /**
     * Boxed fields stay null until set, so values that were never set leave the builder untouched.
     */
    @Nullable
    Boolean ongoing;
    @Nullable
    PendingIntent contentIntent;
    @Nullable
    String ticker;
    @Nullable
    Integer priority;
    /**
     * Defaults to 0, which adds no flags when OR-ed in.
     */
    int flags;

    public NotificationParams setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
        return this;
    }

    public NotificationParams setContentIntent(@Nullable PendingIntent contentIntent) {
        this.contentIntent = contentIntent;
        return this;
    }

    public NotificationParams setTicker(@Nullable String ticker) {
        this.ticker = ticker;
        return this;
    }

    public NotificationParams setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public NotificationParams setFlags(int flags) {
        this.flags = flags;
        return this;
    }
}
