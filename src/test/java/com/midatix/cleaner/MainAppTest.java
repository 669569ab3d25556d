/*
 * Tests the start path and the main card list, and provides helpers that MainActivityTest also
 * uses. launch resolves the manifest's launcher activity and brings it up with a launcher intent.
 * startMain steps the main looper until the splash starts its next activity, then sets that
 * activity up. quarterOfMemoryFree makes the shadow ActivityManager report 75 % of memory in use,
 * which fixes the percentages seen on the cards and the wave. The card tests check that each unset
 * check_* preference adds one card, in a fixed order, and that setting a flag to 1 drops its card.
 */
package com.midatix.cleaner;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;

import com.blankj.utilcode.util.SPUtils;
import com.midatix.cleaner.activity.StartPageActivity;
import com.midatix.cleaner.bean.AppFunction;
import com.midatix.cleaner.utils.AppUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import config.AppConfig;
import logger.DefaultLogPrinter;
import logger.LogManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainAppTest {

    @Before
    public void newUser() {
        // SPUtils keeps its SharedPreferences across Robolectric's per-test applications.
        SPUtils.getInstance().clear(true);
    }

    /** The launcher activity of the manifest, brought up with the launcher's intent. */
    static ActivityController<StartPageActivity> launch() {
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();
        // Matches the intent a launcher sends: action MAIN, category LAUNCHER, limited to this
        // package.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(intent, 0);
        // The first resolved activity must be the splash; it is also the class the controller is
        // built for.
        assertEquals(StartPageActivity.class.getName(), launchers.get(0).activityInfo.name);
        return Robolectric.buildActivity(StartPageActivity.class, intent.setClassName(app, launchers.get(0).activityInfo.name)).setup();
    }

    /** From the launcher through the splash to MainActivity, the splash going down as Android takes it down. */
    public static ActivityController<MainActivity> startMain() {
        ActivityController<StartPageActivity> splash = launch();
        Intent next = null;
        // At most 100 steps of 100 ms, so about 10 s of looper time is allowed for the splash to
        // start its next activity.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        // The splash pauses before MainActivity is set up and is stopped and destroyed only
        // afterwards, the order in which Android hands over between activities.
        splash.pause();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        splash.stop().destroy();
        return main;
    }

    /** ActivityManager reports a quarter of /proc/meminfo's total as free: 75 % in use. */
    static void quarterOfMemoryFree() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // Half of the total memory value, halved again, is reported as available.
        info.availMem = AppUtil.INSTANCE.getTotalMemory() / 4;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setMemoryInfo(info);
    }

    @Test
    public void startShowsSplashProgressThenMainScreen() {
        // Checks the configuration the app starts with: mode 1 and a FileLogger tag, with a
        // DefaultLogPrinter among the printers.
        assertEquals(1, AppConfig.mode);
        assertEquals("FileLogger", LogManager.INSTANCE.getTag());
        assertTrue(LogManager.printers.stream().anyMatch(p -> p instanceof DefaultLogPrinter));
        ActivityController<StartPageActivity> splash = launch();
        long started = SystemClock.uptimeMillis();
        int shown = 0;
        Intent next = null;
        // In each 100 ms step the progress must grow, the label must show the same percentage, and
        // the next activity must be started exactly when the progress reaches 100.
        while (next == null && shown < 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash.get()).getNextStartedActivity();
            assertTrue(splash.get().getMBinding().pb.getProgress() > shown);
            shown = splash.get().getMBinding().pb.getProgress();
            assertEquals(shown + "%", splash.get().getMBinding().tvLoad.getText().toString());
            assertEquals(shown == 100, next != null);
        }
        // One step in a hundredth of the 3 s.
        assertTrue(SystemClock.uptimeMillis() - started >= 3000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash finishes itself once it has started MainActivity.
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void funListHasOneCardPerUnsetFlagInOrder() {
        quarterOfMemoryFree();
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();
        // Sets the temperature that the CPU Cooler card prints as 36.5℃.
        app.setTempInCelsius(36.5f);
        ArrayList<Object> cards = new ArrayList<>();
        app.getFunList(cards);
        List<String> texts = new ArrayList<>();
        for (Object card : cards) {
            AppFunction f = (AppFunction) card;
            // Each card is flattened to type, name, info and button text, so one list comparison
            // checks all four fields of every card.
            texts.add(f.getFunType() + " " + app.getString(f.getFunName()) + ": " + f.getFunInfo() + " / " + f.getFunContent());
        }
        // The order is 2, 1, 4, 3, not by type. The 83 % is the 75 % in use plus the 8 added while
        // check_clear_ram is unset.
        assertEquals(List.of(
                "2 Junk Clean: Junk files are taking up storage space. Clean them up now. / Clean",
                "1 Phone Boost: 83% of memory is in use. Free up memory to speed up your phone. / Boost Now",
                "4 CPU Cooler: The CPU temperature is 36.5℃. Cool your phone down now. / Cool Down",
                "3 Battery Saver: Apps running in the background are draining your battery. Optimize now. / Optimize"), texts);
    }

    @Test
    public void flagSetToOneHidesItsCard() {
        // Setting these flags to 1 drops the types 2 and 4 cards, leaving types 1 and 3 in their
        // original order.
        SPUtils.getInstance().put("check_clear_cache", 1);
        SPUtils.getInstance().put("check_cpu_temp", 1);
        ArrayList<Object> cards = new ArrayList<>();
        ((MainApp) RuntimeEnvironment.getApplication()).getFunList(cards);
        assertEquals(2, cards.size());
        assertEquals(1, ((AppFunction) cards.get(0)).getFunType());
        assertEquals(3, ((AppFunction) cards.get(1)).getFunType());
        SPUtils.getInstance().put("check_clear_ram", 1);
        SPUtils.getInstance().put("check_power_saving", 1);
        cards.clear();
        ((MainApp) RuntimeEnvironment.getApplication()).getFunList(cards);
        // With all four flags at 1, no card is added.
        assertTrue(cards.isEmpty());
    }
}
