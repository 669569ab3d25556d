/*
 * Declares an Android service that offers no binding, because onBind returns null.
 */
package com.midatix.cleaner.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public final class MediaService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
