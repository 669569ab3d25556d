/*
 * Watches the lifecycle of every activity in the given application and counts started activities
 * to tell when the app comes to the foreground. Each time that count goes from zero to one, two
 * things can happen. If the stored access time has expired and the started activity is a
 * MainActivity, it opens StartPageActivity. If the activity is a BaseActivity with analytics
 * available, it logs a return-to-front event. The constructor registers the callbacks, so creating
 * one instance is enough to start receiving them.
 */
package com.midatix.cleaner.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.midatix.cleaner.MainActivity;
import com.midatix.cleaner.MainApp;
import com.midatix.cleaner.activity.StartPageActivity;
import com.midatix.cleaner.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    private Activity currentActivity;

    /**
     * Counts activities that have started and not yet stopped. It goes from 0 to 1 both on first
     * launch and on every return from the background.
     */
    private int activityStartCount;

    public AppOpenManager(MainApp application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        // Example: A starts (1), then B starts (2), then A stops (1), and nothing fires. B then
        // stops (0) and restarts (1), and the block runs.
        if (++activityStartCount == 1) {
            if (Intrinsics.areEqual(ExchangeUtils.Companion.getInstance().getUserStatus(), ExchangeUtils.HAVE_EXPIRED)) {
                if (activity instanceof MainActivity) {
                    Intent intent = new Intent(activity, StartPageActivity.class);
                    intent.putExtra("Time", 5L);
                    activity.startActivity(intent);
                }
            }
            if (activity instanceof BaseActivity) {
                FirebaseAnalytics firebaseAnalytics = ((BaseActivity) activity).getFirebaseAnalytics();
                if (firebaseAnalytics != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("activity", activity.getClass().getSimpleName() + "   Back to the front desk");
                    firebaseAnalytics.logEvent("event_back_to_front", bundle);
                }
            }

        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // No lower bound is kept; the count is expected to pair with onActivityStarted.
        activityStartCount--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The reference is cleared whichever activity is destroyed, even when that activity is not
        // the current one.
        currentActivity = null;
    }
}
