package com.midatix.cleaner.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts through the application context, so a toast can be shown from anywhere once
 * MainApp has called init.
 */
public final class ToastTools {
    private static Context appContext;

    private ToastTools() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * init must have run first, or there is no context to show the toast with.
     */
    public static void showToast(String message) {
        Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
    }
}
