/*
 * Keeps a process-wide static list of activities that callers register and unregister, and
 * finishes them in bulk. The list is a plain unsynchronized ArrayList, and getActivities hands out
 * that same list rather than a copy.
 */
package com.midatix.cleaner.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Objects;

public final class ActivityCollection {
    public static final ActivityCollection INSTANCE = new ActivityCollection();

    private static final ArrayList<Activity> activities = new ArrayList<>();

    private ActivityCollection() {
    }

    public final void addActivity(Activity activity) {
        Objects.requireNonNull(activity);
        activities.add(activity);
    }

    public final void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public final ArrayList<Activity> getActivities() {
        return activities;
    }

    public final void finishExceptMainActivity() {
        for (Activity activity : activities) {
            // Activities are matched by class-name suffix, so any class whose name ends in
            // MainActivity is kept. Finished activities stay in the list until removeActivity is
            // called.
            if (!activity.getClass().getName().endsWith("MainActivity")) {
                activity.finish();
            }
        }
    }

    public final void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is cleared after the loop rather than entry by entry inside it, which avoids
        // changing the list while it is being iterated.
        activities.clear();
    }
}
