/*
 * Checks what the app does when it comes back from the background. A Robolectric shadow of
 * FirebaseAnalytics keeps the activity parameter of each event_back_to_front. ActivityControllers
 * drive MainActivity, AboutActivity and StartPageActivity through their lifecycles by hand, in the
 * order a real screen switch produces. A return of MainActivity logs the event and starts
 * StartPageActivity with a Time extra of 5. A switch between the app's own screens logs and starts
 * nothing. A return on AboutActivity logs but opens no start page.
 */
package com.midatix.cleaner.utils;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import com.blankj.utilcode.util.SPUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.midatix.cleaner.MainActivity;
import com.midatix.cleaner.MainAppTest;
import com.midatix.cleaner.activity.AboutActivity;
import com.midatix.cleaner.activity.StartPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test here runs with EventLog standing in for FirebaseAnalytics.logEvent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppOpenManagerTest.EventLog.class)
public class AppOpenManagerTest {

    /** Keeps the "activity" of each event_back_to_front that reaches Firebase Analytics. */
    @Implements(FirebaseAnalytics.class)
    public static class EventLog {
        /**
         * Static, so it outlives each test; newUser clears it.
         */
        static final List<String> backToFront = new ArrayList<>();

        @Implementation
        protected void logEvent(String name, Bundle params) {
            // Other event names are dropped.
            if ("event_back_to_front".equals(name)) {
                backToFront.add(params.getString("activity"));
            }
        }
    }

    @Before
    public void newUser() {
        // Empties SPUtils' default preferences so each test starts from empty stored state.
        SPUtils.getInstance().clear(true);
        EventLog.backToFront.clear();
    }

    @Test
    public void mainBackFromBackgroundOpensStartPageForFiveSeconds() {
        ActivityController<MainActivity> main = MainAppTest.startMain();
        // Events from starting MainActivity are dropped, so only the return is counted.
        EventLog.backToFront.clear();
        main.pause().stop();
        // Stop then restart and resume: the app goes to the background and comes back on
        // MainActivity.
        main.restart().resume();
        Intent start = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(StartPageActivity.class.getName(), start.getComponent().getClassName());
        assertEquals(5L, start.getLongExtra("Time", 0));
        assertEquals(List.of("MainActivity   Back to the front desk"), EventLog.backToFront);
        // Main pauses before the start page is set up and stops after it, as in a real switch.
        main.pause();
        long started = SystemClock.uptimeMillis();
        ActivityController<StartPageActivity> splash = Robolectric.buildActivity(StartPageActivity.class, start).setup();
        main.stop();
        // Advances the fake clock in 100 ms steps until the start page finishes itself.
        while (!splash.get().isFinishing()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Filled over the 5 s of "Time"; back to where the user was: the start page only finishes.
        assertTrue(SystemClock.uptimeMillis() - started >= 5000);
        assertEquals("100%", splash.get().getMBinding().tvLoad.getText().toString());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void onlyTheReturnOfMainFromTheBackgroundOpensStartPage() {
        ActivityController<MainActivity> main = MainAppTest.startMain();
        EventLog.backToFront.clear();
        // The drawer's About item starts AboutActivity; the started intent is then read from the
        // shadow to build it.
        main.get().getMBinding().layoutDrawer.tvAbout.performClick();
        main.pause();
        ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup();
        // About stops when Main resumes after it, as on back navigation, so the app never leaves
        // the front.
        main.stop();
        about.pause();
        main.restart().resume();
        about.stop().destroy();
        // A switch between screens is no return to the front.
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        assertTrue(EventLog.backToFront.isEmpty());
        main.get().getMBinding().layoutDrawer.tvAbout.performClick();
        main.pause();
        about = Robolectric.buildActivity(AboutActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        main.stop();
        about.pause().stop();
        // AboutActivity itself goes to the background and returns, so Main sees no new start.
        about.restart().resume();
        // Back on another screen: logged, but no start page.
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        assertEquals(List.of("AboutActivity   Back to the front desk"), EventLog.backToFront);
    }
}
