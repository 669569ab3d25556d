/*
 * Runs the memory boost, CPU cooler and battery saver screens end to end under Robolectric, each
 * opened from the main screen. mainScreen installs five fake packages whose unbadged icons are
 * ColorDrawables numbered 1 to 5, so an icon on screen traces back to its package by color. It
 * also sets memory use and the battery temperature. next builds the activity the main screen last
 * started and keeps its controller in shown. runUntil then lets real and looper time pass while
 * the test samples labels, and checkResult reads the result list that each job ends with.
 */
package com.midatix.cleaner.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.drake.brv.BindingAdapter;
import com.midatix.cleaner.MainActivity;
import com.midatix.cleaner.MainApp;
import com.midatix.cleaner.R;
import com.midatix.cleaner.bean.AppFunction;
import com.midatix.cleaner.bean.AppProcessInfo;
import com.midatix.cleaner.bean.CpuStatus;
import com.midatix.cleaner.bean.MyNativeAd;
import com.midatix.cleaner.service.CoreService;
import com.midatix.cleaner.utils.AppUtil;
import com.midatix.cleaner.utils.ExchangeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Memory boost, CPU cooler and battery saver, each started from its control on the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp") // tall enough for all four cards of the main screen to be laid out
public class CleaningJobsTest {
    private MainApp app;
    private ActivityManager am;
    private MainActivity main;

    /** A new user's main screen, with three user apps, a system app and a stopped app installed; 75 % of memory in use. */
    @Before
    public void mainScreen() {
        app = (MainApp) RuntimeEnvironment.getApplication();
        am = app.getSystemService(ActivityManager.class);
        install("com.a.one", 0, 1);
        install("com.a.two", 0, 2);
        install("com.a.three", 0, 3);
        install("com.sys.app", ApplicationInfo.FLAG_SYSTEM, 4);
        install("com.stopped.app", ApplicationInfo.FLAG_STOPPED, 5);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Available memory is a quarter of the total, so 75 % counts as in use.
        memory.availMem = AppUtil.INSTANCE.getTotalMemory() / 4;
        shadowOf(am).setMemoryInfo(memory);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // EXTRA_TEMPERATURE is in tenths of a degree, so 400 becomes the 40.0 ℃ asserted below
        // once the broadcast has been idled through.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 400));
        idle(500);
        assertEquals(40.0f, app.getTempInCelsius(), 0f);
        // This is a new user's status, under which banners load.
        assertEquals("Have expired", ExchangeUtils.getInstance().getUserStatus());
    }

    private void install(String pkg, int flags, int color) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
        // Each icon's color is the given number, so an icon shown on screen identifies its package
        // by color alone.
        shadowOf(app.getPackageManager()).setUnbadgedApplicationIcon(pkg, new ColorDrawable(color));
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Lets real and main-looper time pass in 50 ms steps until done holds. Robolectric keeps the window's visibility
     * GONE, so a shown Lottie view never passes visibility on to its drawable, which then never plays; that step of a
     * device is done here.
     */
    private static void runUntil(Activity activity, BooleanSupplier done, Runnable each) throws InterruptedException {
        ImageView lottie = activity.findViewById(R.id.animation_view);
        // Runs up to 600 rounds of 50 ms, about 30 s of both real and looper time, and stops early
        // once done holds.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(50);
            Drawable drawable = lottie.getDrawable();
            // Only a shown Lottie view with a hidden drawable is touched. setVisible(true, false)
            // makes the drawable visible without restarting it.
            if (lottie.isShown() && !drawable.isVisible()) {
                drawable.setVisible(true, false);
            }
            // each runs after every step, so callers can record what the screen shows between
            // steps.
            each.run();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Holds the controller of the last activity built by next, so a test can drive it through
     * pause, stop and destroy.
     */
    private ActivityController<? extends Activity> shown;

    private <T extends Activity> T next(Class<T> type) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each call sees the
        // next activity the main screen started.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shown = controller;
        return controller.get();
    }

    private void clickCard(int position) {
        // The tall screen qualifier lays out every card, so the holder at position is bound rather
        // than null.
        RecyclerView cards = main.getMBinding().recyclerView;
        cards.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.sl_fun).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int color(Drawable drawable) {
        return ((ColorDrawable) drawable).getColor();
    }

    /** Header (or status) row, ad row, then the cards; returns the card types. */
    private static List<Integer> checkResult(RecyclerView rv, Class<?> head) {
        List<Object> models = ((BindingAdapter) rv.getAdapter()).getModels();
        assertTrue(head.isInstance(models.get(0)));
        assertTrue(models.get(1) instanceof MyNativeAd);
        List<Integer> types = new ArrayList<>();
        // subList(2, size) skips the header and ad rows. Each remaining card must be an
        // AppFunction, and its fun type is collected in list order.
        for (Object card : models.subList(2, models.size())) {
            types.add(((AppFunction) card).getFunType());
        }
        return types;
    }

    @Test
    public void memoryBoostFromTheWave() throws Exception {
        main.getMBinding().waveProgress.performClick();
        ClearMemoryActivity boost = next(ClearMemoryActivity.class);
        // Maps each label text to the package the shadow activity manager last saw killed while
        // that label was up. putIfAbsent keeps the first sample for each label.
        Map<String, String> killedByLabel = new LinkedHashMap<>();
        runUntil(boost, () -> boost.getMBinding().rv.getVisibility() == View.VISIBLE, () -> {
            if (boost.getMBinding().llClear.getVisibility() == View.VISIBLE) {
                killedByLabel.putIfAbsent(text(boost, R.id.tv_app_size), shadowOf(am).getBackgroundPackage());
            }
        });
        List<String> listed = new ArrayList<>();
        for (AppProcessInfo info : boost.getList()) {
            listed.add(info.getPackageName());
            // The index in this list equals the color given at install: com.a.one must carry color
            // 1, com.a.two 2 and com.a.three 3. The leading empty string only shifts the indices
            // so they start at 1.
            assertEquals(Arrays.asList("", "com.a.one", "com.a.two", "com.a.three").indexOf(info.getPackageName()), color(info.getIcon()));
        }
        // The set match plus a size of three shows that each user app is listed once, and the
        // system and stopped apps are not listed.
        assertEquals(new LinkedHashSet<>(Arrays.asList("com.a.one", "com.a.two", "com.a.three")), new LinkedHashSet<>(listed));
        assertEquals(3, listed.size());
        // The icon left on screen at the end belongs to the third listed app.
        assertEquals(color(boost.getList().get(2).getIcon()), color(boost.getMBinding().ivAppIcon.getDrawable()));
        // The two labels must read 83% and 75%; the latter matches the quarter of memory left free
        // in mainScreen.
        assertEquals("83%", text(boost, R.id.tv_memory_count));
        assertEquals("75%", text(boost, R.id.tv_memory_countdown));
        // The label counts n/n down to 1/n, each shown with the kill of that app.
        assertFalse(killedByLabel.isEmpty());
        for (Map.Entry<String, String> shown : killedByLabel.entrySet()) {
            // The regex takes the digit before "/3". For "Shutting down apps 2/3" that is 2, so
            // the package killed while that label was up must be listed.get(1).
            int index = Integer.parseInt(shown.getKey().replaceAll(".* (\\d)/3$", "$1"));
            assertEquals(shown.getKey(), listed.get(index - 1), shown.getValue());
        }
        assertTrue(killedByLabel.containsKey("Shutting down apps 1/3"));
        // Finishing the boost stores check_clear_ram as 1.
        assertEquals(1, SPUtils.getInstance().getInt("check_clear_ram", 0));
        assertEquals(Arrays.asList(2, 4, 3), checkResult(boost.getMBinding().rv, String.class));
    }

    @Test
    public void cpuCoolerFromTheSecondCard() throws Exception {
        clickCard(1);
        CpuTempActivity cooler = next(CpuTempActivity.class);
        assertEquals("40℃", text(cooler, R.id.tv_temp));
        Set<String> stages = new LinkedHashSet<>();
        runUntil(cooler, () -> cooler.getMBinding().rv.getVisibility() == View.VISIBLE, () -> {
            stages.add(text(cooler, R.id.tv_scan_info));
            if (cooler.getMBinding().rainView.getVisibility() == View.VISIBLE) {
                stages.add("rain");
            }
        });
        // The LinkedHashSet keeps each stage once, in the order first seen, so this checks the
        // stages appear in this order with nothing else between them.
        assertEquals(Arrays.asList("Scanning…", "Cooling…", "rain"), new ArrayList<>(stages));
        assertEquals(1, SPUtils.getInstance().getInt("check_cpu_temp", 0));
        assertEquals(Arrays.asList(2, 1, 3), checkResult(cooler.getMBinding().rv, CpuStatus.class));
        String cooled = ((CpuStatus) ((BindingAdapter) cooler.getMBinding().rv.getAdapter()).getModels().get(0)).getTemp();
        // The cooled amount must be a single digit from 3 to 7. After a short idle, the status
        // line must repeat it.
        assertTrue(cooled, cooled.matches("[3-7]"));
        idle(100);
        assertEquals("Cooled down by " + cooled + "℃", text(cooler, R.id.tv_status));
    }

    @Test
    public void batterySaverFromTheThirdCard() throws Exception {
        List<ActivityManager.RunningAppProcessInfo> running = new ArrayList<>();
        // Four running processes: this app itself, com.a.one, the system app and com.a.three.
        for (String pkg : new String[]{app.getPackageName(), "com.a.one", "com.sys.app", "com.a.three"}) {
            running.add(new ActivityManager.RunningAppProcessInfo(pkg, 1, new String[]{pkg}));
        }
        shadowOf(am).setProcesses(running);
        // The system's part of bindService: CoreService is created and its binder handed to the screen's connection.
        CoreService service = Robolectric.buildService(CoreService.class).create().get();
        // Binding to CoreService by this component now yields the binder of the service created
        // above.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CoreService.class), service.onBind(null));
        clickCard(2);
        PowerSavingActivity saver = next(PowerSavingActivity.class);
        Set<String> stages = new LinkedHashSet<>();
        runUntil(saver, () -> saver.getMBinding().rv.getVisibility() == View.VISIBLE,
                () -> stages.add(text(saver, R.id.tv_status)));
        // Index 0 is whatever tv_status read before the first stage, so the four stages are
        // compared from index 1 to 4.
        assertEquals(Arrays.asList("Analyzing battery usage…", "Lowering performance of power-hungry apps…",
                "Releasing system services…", "Freezing background applications…"), new ArrayList<>(stages).subList(1, 5));
        // "2/2" together with a final icon of color 3 shows that two of the four processes were
        // worked through, ending with com.a.three.
        assertEquals("2/2", text(saver, R.id.tv_current));
        assertEquals(3, color(saver.getMBinding().ivAppIcon.getDrawable()));
        assertEquals(1, SPUtils.getInstance().getInt("check_power_saving", 0));
        assertEquals(Arrays.asList(2, 1, 4), checkResult(saver.getMBinding().rv, String.class));
        // Leaving the screen unbinds CoreService.
        shown.pause().stop().destroy();
        // Destroying the screen must leave no bound service connection on the application.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    /** Back or home before the end: the finish dialog; its confirm keeps the work going, its cancel ends both. */
    @Test
    public void finishDialogBeforeTheEnd() throws Exception {
        clickCard(1);
        CpuTempActivity cooler = next(CpuTempActivity.class);
        // onKeyDown returns false for back, and the finish dialog comes up instead of the screen
        // closing.
        assertFalse(cooler.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        cooler.findViewById(R.id.tv_confirm).performClick();
        // Confirm dismisses the dialog, so its button is gone, and the screen stays open.
        assertNull(cooler.findViewById(R.id.tv_confirm));
        assertFalse(cooler.isFinishing());
        // The toolbar's home item brings the same dialog back. Its cancel then finishes the
        // activity.
        shadowOf(cooler).clickMenuItem(android.R.id.home);
        cooler.findViewById(R.id.tv_cancel).performClick();
        assertTrue(cooler.isFinishing());
        // Six seconds of real time after cancelling, the job must be cancelled and check_cpu_temp
        // must never have been stored as 1.
        long end = System.currentTimeMillis() + 6000;
        runUntil(cooler, () -> System.currentTimeMillis() > end, () -> { });
        assertTrue(cooler.getJob().isCancelled());
        assertEquals(0, SPUtils.getInstance().getInt("check_cpu_temp", 0));
    }
}
