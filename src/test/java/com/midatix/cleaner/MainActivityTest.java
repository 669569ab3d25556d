/*
 * Robolectric tests of the main screen on a 400 x 800 dp display, each starting as a new user with
 * the preferences cleared. Most tests reach MainActivity the way the launcher does, through
 * MainAppTest.startMain. They cover the card list and its icons, the memory wave percentage,
 * device-info uploads received by a local UploadServer, the native ad banner and battery
 * temperature. They also cover the screen each entry opens, the back-press exit window, the
 * one-time ad popup driven by show_dialog, and how check_clear_ram changes the wave.
 */
package com.midatix.cleaner;

import android.content.Intent;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.blankj.utilcode.util.SPUtils;
import com.midatix.cleaner.databinding.ActivityMainBinding;
import com.midatix.cleaner.weight.MyPopup;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import uploadserver.UploadServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class MainActivityTest {

    @Before
    public void newUser() {
        // Passing true clears with a synchronous commit, so the flags are gone before the activity
        // reads them.
        SPUtils.getInstance().clear(true);
    }

    @Test
    public void mainScreenShowsUseCardsBannerUploadsAndKeepsBatteryTemperature() throws Exception {
        // Fixes memory use at 75 % so the wave's percentage can be checked exactly.
        MainAppTest.quarterOfMemoryFree();
        // The server listens on the port named by the cleaner.upload.url property, which is where
        // the app sends its device-info upload.
        UploadServer server = UploadServer.start(URI.create(System.getProperty("cleaner.upload.url")).getPort());
        try {
            MainActivity main = MainAppTest.startMain().get();
            ActivityMainBinding binding = main.getMBinding();
            // The stand-in's reply data (its record count) is logged through the app's logger.
            Predicate<ShadowLog.LogItem> reply = item -> item.msg.matches("[1-9][0-9]*");
            // The upload and the icon loads finish off the main thread, so each of up to 100
            // rounds sleeps 50 ms of real time and then advances the looper 50 ms. The loop stops
            // once a numeric FileLogger line has appeared and the fourth card's icon has a
            // drawable.
            for (int i = 0; i < 100 && (ShadowLog.getLogsForTag("FileLogger").stream().noneMatch(reply) || icon(binding, 3).getDrawable() == null); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            // 75 % in use, + 8 while check_clear_ram is 0 (the + 10 of initData is replaced in onResume).
            assertEquals("83%", binding.waveProgress.getContentDescription());
            String[] names = {"Junk Clean", "CPU Cooler", "Battery Saver", "App Manager"};
            // Four cards: with every check_* flag cleared, the list is built from the app's four
            // functions.
            assertEquals(4, binding.recyclerView.getChildCount());
            for (int i = 0; i < 4; i++) {
                // The title is the second child of the container that holds the icon.
                assertEquals(names[i], ((TextView) ((ViewGroup) icon(binding, i).getParent()).getChildAt(1)).getText().toString());
                assertNotNull(names[i], icon(binding, i).getDrawable());
            }
            assertTrue(ShadowLog.getLogsForTag("FileLogger").stream().anyMatch(reply));
            // An upload of an earlier test may land here too; each record is a device-info upload.
            List<UploadServer.Record> records = server.records();
            assertFalse(records.isEmpty());
            for (UploadServer.Record record : records) {
                assertFalse(record.androidKey.isEmpty());
                // Every record must carry a non-empty key and report Android release 15 in its
                // info JSON.
                assertEquals("15", new JSONObject(record.infoJson).getString("ro.build.version.release"));
            }
            // A new user's status is "Have expired": the native banner holds the placeholder ad.
            assertEquals(1, binding.adFrame.getChildCount());
            assertEquals("Sample ad", ((TextView) binding.adFrame.findViewById(R.id.ad_headline)).getText().toString());
            // The temperature extra is in tenths of a degree, so 365 becomes 36.5.
            main.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 365));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(36.5f, ((MainApp) main.getApplication()).getTempInCelsius(), 0f);
        } finally {
            // Stopping in finally frees the port even when an assertion fails, so a later test can
            // start its own server.
            server.stop();
        }
    }

    @Test
    public void eachEntryOpensItsScreen() {
        MainActivity main = MainAppTest.startMain().get();
        ActivityMainBinding binding = main.getMBinding();
        // The entries line up one to one with the screen names below.
        View[] entries = {binding.recyclerView.getChildAt(0).findViewById(R.id.sl_fun), binding.recyclerView.getChildAt(1).findViewById(R.id.sl_fun),
                binding.recyclerView.getChildAt(2).findViewById(R.id.sl_fun), binding.recyclerView.getChildAt(3).findViewById(R.id.sl_fun),
                binding.waveProgress, binding.flIntegral, binding.layoutDrawer.tvAbout, binding.layoutDrawer.tvPrivacy};
        String[] screens = {"ClearRubbish", "CpuTemp", "PowerSaving", "AppManager", "ClearMemory", "CoinReward", "About", "Privacy"};
        for (int i = 0; i < entries.length; i++) {
            entries[i].performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against the activity it alone started.
            assertEquals(".activity." + screens[i] + "Activity", shadowOf(main).getNextStartedActivity().getComponent().getShortClassName());
        }
        binding.layoutDrawer.tvEvaluation.performClick();
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=com.midatix.cleaner"), market.getData());
        // false opens the drawer without animation, so it is open as soon as the looper settles.
        binding.drawerLayout.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        // Feedback closes the drawer and starts no activity, as the two final assertions check.
        binding.layoutDrawer.tvFeedback.performClick();
        // Robolectric draws no frames: the drawer's slide is stepped here.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            binding.drawerLayout.computeScroll();
        }
        assertFalse(binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void backToastsFirstAndExitsOnASecondPressWithinASecond() throws InterruptedException {
        MainActivity main = MainAppTest.startMain().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        // The first press only shows a toast.
        assertEquals("Press again to exit the program", ShadowToast.getTextOfLatestToast());
        // The window is measured with System.currentTimeMillis, which runs in real time here.
        Thread.sleep(1100);
        // More than a second after the first press, this counts as a new first press: a second
        // toast, no exit.
        main.dispatchKeyEvent(back);
        assertFalse(main.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        // This press comes within a second of the one before, so the activity finishes.
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void resumeWithShowDialogShowsTheAdPopupOnce() {
        ActivityController<MainActivity> controller = MainAppTest.startMain();
        // Left before the ad loads: no popup, and the loading dialog goes.
        SPUtils.getInstance().put("show_dialog", "1");
        // The popup is only added while the activity stays resumed, so pausing again right away
        // leaves none.
        controller.pause().resume().pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popups(controller.get()).isEmpty());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Resumes again so the next pause in the sequence is legal.
        controller.resume();

        SPUtils.getInstance().put("show_dialog", "1");
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        List<View> popups = popups(controller.get());
        assertEquals(1, popups.size());
        assertEquals("Sample ad", ((TextView) ((MyPopup) popups.get(0)).binding.adView.findViewById(R.id.ad_headline)).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // After showing the popup, the flag is reset to "0", which keeps the following resume from
        // adding another.
        assertEquals("0", SPUtils.getInstance().getString("show_dialog"));
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Same single popup, unchanged after another pause and resume.
        assertEquals(popups, popups(controller.get()));
    }

    @Test
    public void waveAddsTenUntilResumeAndEightUntilMemoryIsBoosted() {
        MainAppTest.quarterOfMemoryFree();
        // Only created, not resumed: initData adds 10 to the 75 % in use, giving 93 %.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).create();
        assertEquals("93%", controller.get().getMBinding().waveProgress.getContentDescription());
        controller.start().resume();
        // onResume replaces the + 10 with + 8, giving 83 %.
        assertEquals("83%", controller.get().getMBinding().waveProgress.getContentDescription());
        // What memory boost stores when it is done.
        SPUtils.getInstance().put("check_clear_ram", 1);
        controller.pause().resume();
        // With check_clear_ram set to 1, the + 8 is dropped and the wave shows the bare 75 %.
        assertEquals("75%", controller.get().getMBinding().waveProgress.getContentDescription());
    }

    /**
     * Returns an empty ImageView when the row is not laid out yet, so the polling loop sees a null
     * drawable instead of failing. Otherwise the icon is the first child of the first child of the
     * row's sl_fun view.
     */
    private static ImageView icon(ActivityMainBinding binding, int card) {
        View row = binding.recyclerView.getChildAt(card);
        return row == null ? new ImageView(binding.getRoot().getContext())
                : (ImageView) ((ViewGroup) ((ViewGroup) row.findViewById(R.id.sl_fun)).getChildAt(0)).getChildAt(0);
    }

    /**
     * The popup is added as a view under the window's content, so the popups are the MyPopup
     * children of android.R.id.content, in the order they were added.
     */
    private static List<View> popups(MainActivity main) {
        ViewGroup content = main.findViewById(android.R.id.content);
        List<View> popups = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof MyPopup) {
                popups.add(content.getChildAt(i));
            }
        }
        return popups;
    }
}
