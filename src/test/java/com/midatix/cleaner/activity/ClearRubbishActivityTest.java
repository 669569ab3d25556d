/*
 * Tests the junk clean screen under Robolectric. CleanerService scans real files in this app's
 * cache and in another app's external cache. The screen shows a grouped result list with per-file
 * check boxes, then cleans, then shows result cards. The storage permission answers and the leave
 * dialog are also tested. Robolectric neither creates bound services nor answers permission
 * requests, so serviceBindable and answerPermission do the system's part there. waitFor lets real
 * time pass for work done off the main thread. rows flattens each list row to its joined texts, so
 * rows can be compared as plain strings.
 */
package com.midatix.cleaner.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.midatix.cleaner.MainActivity;
import com.midatix.cleaner.R;
import com.midatix.cleaner.service.CleanerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Junk clean (JOBS.md item 3): ClearRubbishActivity with CleanerService, its permission flow and leave dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class ClearRubbishActivityTest {

    /**
     * The Robolectric application, whose cache dir, package manager and permission grants the
     * tests set up.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void junkCleanFromMainCardScansCleansCheckedFilesAndShowsResults() throws Exception {
        // a and b lie in this app's cache. c and d lie in the other app's external cache, d one
        // folder further down. Together they hold 1024 + 512 + 3000 + 100 = 4636 bytes.
        File a = file(app.getCacheDir(), "a.tmp", 1024);
        File b = file(app.getCacheDir(), "b.tmp", 512);
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        other.applicationInfo.nonLocalizedLabel = "Other";
        shadowOf(app.getPackageManager()).installPackage(other);
        File otherCache = new File(Environment.getExternalStorageDirectory(), "Android/data/com.example.other/cache");
        File c = file(otherCache, "c.tmp", 3000);
        File d = file(new File(otherCache, "sub"), "d.tmp", 100);

        // This must run before the screen binds to CleanerService; otherwise the bind finds no
        // service to connect.
        serviceBindable();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Half a second of looper time lets the card list lay out. Its first child is the junk
        // clean card, whose click starts the screen built next.
        idle(500);
        ((RecyclerView) main.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.sl_fun).performClick();
        ClearRubbishActivity activity = Robolectric.buildActivity(ClearRubbishActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        answerPermission(activity, true);
        // ll_scan turning GONE marks the end of the scan. The extra idle lets the list and the
        // totals be bound.
        waitFor(() -> activity.findViewById(R.id.ll_scan).getVisibility() == View.GONE);
        idle(300);

        String path = ((TextView) activity.findViewById(R.id.tv_path)).getText().toString();
        // tv_path keeps a scanned path, which may be any of the four files.
        assertTrue(path, Arrays.asList(a.getPath(), b.getPath(), c.getPath(), d.getPath()).contains(path));
        // 4636 / 1024 = 4.527, shown with two decimals as 4.53KB.
        assertEquals("4.53KB", ((TextView) activity.findViewById(R.id.tv_total_size)).getText().toString());
        RecyclerView rv = activity.findViewById(R.id.rv);
        String label = app.getApplicationInfo().loadLabel(app.getPackageManager()).toString();
        // One row per app: Other with 3000 + 100 = 3100 bytes, shown as 3.03KB, and this app with
        // 1024 + 512 = 1536 bytes, shown as 1.50KB.
        assertEquals(Arrays.asList("Other 3.03KB", label + " 1.50KB"), rows(rv));

        // Clicking this app's group expands it with one row per file, giving four rows in all.
        rv.getChildAt(1).findViewById(R.id.item).performClick();
        idle(300);
        List<String> expanded = rows(rv);
        assertEquals(4, expanded.size());
        assertTrue(expanded.containsAll(Arrays.asList("a.tmp 1.00KB", "b.tmp 512.00B")));
        // This unchecks b.tmp alone. The group is then collapsed, and the box on the first row
        // unchecks every file of Other.
        rv.getChildAt(expanded.indexOf("b.tmp 512.00B")).findViewById(R.id.checkBox).performClick();
        rv.getChildAt(1).findViewById(R.id.item).performClick();
        idle(300);
        assertEquals(2, rows(rv).size());
        rv.getChildAt(0).findViewById(R.id.checkBox).performClick();

        activity.findViewById(R.id.sl_clean).performClick();
        waitFor(() -> activity.findViewById(R.id.ll_animation).getVisibility() == View.VISIBLE);
        // By the time the animation shows, only a.tmp, still checked, has been deleted; b.tmp and
        // both files of Other remain.
        assertEquals(Arrays.asList(false, true, true, true), Arrays.asList(a.exists(), b.exists(), c.exists(), d.exists()));
        // check_clear_cache is stored as 1 by the time the animation shows.
        assertEquals(1, SPUtils.getInstance().getInt("check_clear_cache"));

        waitFor(() -> activity.findViewById(R.id.ll_clean).getVisibility() == View.VISIBLE);
        idle(300);
        RecyclerView results = activity.findViewById(R.id.rv_fun);
        List<String> rows = rows(results);
        // Five result rows: a first row, the native ad at index 1 with its headline shown, then
        // the three job cards at indexes 2 to 4.
        assertEquals(5, rows.size());
        assertTrue(results.getChildAt(1).findViewById(R.id.ad_headline).isShown());
        String[] cards = {app.getString(R.string.phone_boost), app.getString(R.string.cpu_cooler), app.getString(R.string.battery_saver)};
        for (int i = 0; i < 3; i++) {
            assertTrue(rows.get(2 + i), rows.get(2 + i).startsWith(cards[i]));
        }
        // Starting the memory boost from its card opens ClearMemoryActivity and finishes this
        // screen. The main screen stays open.
        results.getChildAt(2).findViewById(R.id.tv_start).performClick();
        assertEquals(ClearMemoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void deniedPermissionOffersSettingsOrClosesAndRationaleOnlyExplains() {
        // The permission is not granted, so setup makes the request that is answered below.
        ClearRubbishActivity activity = Robolectric.buildActivity(ClearRubbishActivity.class).setup().get();
        answerPermission(activity, false);
        // When the request is denied with no rationale to show, the dialog's confirm leads to
        // settings.
        assertEquals(app.getString(R.string.no_file_permission), dialogText(activity));
        activity.findViewById(R.id.tv_confirm).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        // Confirm opens this app's details page in system settings and closes the screen.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertTrue(activity.isFinishing());

        ClearRubbishActivity cancelled = Robolectric.buildActivity(ClearRubbishActivity.class).setup().get();
        answerPermission(cancelled, false);
        // Cancel closes the screen and starts nothing.
        cancelled.findViewById(R.id.tv_cancel).performClick();
        assertTrue(cancelled.isFinishing());
        assertNull(shadowOf(cancelled).getNextStartedActivity());

        // With a rationale to show, the same dialog's confirm only removes the dialog and requests
        // again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        ClearRubbishActivity explained = Robolectric.buildActivity(ClearRubbishActivity.class).setup().get();
        answerPermission(explained, false);
        assertEquals(app.getString(R.string.no_file_permission), dialogText(explained));
        explained.findViewById(R.id.tv_confirm).performClick();
        assertNull(explained.findViewById(R.id.tv_info));
        assertFalse(explained.isFinishing());
        // Confirm asks again, and opens nothing else.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(explained).getNextStartedActivity().getAction());
        // The new request is the only thing started; no settings page follows it.
        assertNull(shadowOf(explained).getNextStartedActivity());
    }

    @Test
    public void backOrHomeShowLeaveDialogUntilCleanedThenBackLeaves() throws Exception {
        // Granted as the request grants it: no new request, and the scan starts.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permission is held before launch, so setup makes no request and the scan starts at
        // once.
        serviceBindable();
        ActivityController<ClearRubbishActivity> controller = Robolectric.buildActivity(ClearRubbishActivity.class).setup();
        ClearRubbishActivity activity = controller.get();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        waitFor(() -> activity.findViewById(R.id.ll_scan).getVisibility() == View.GONE);

        // Before cleaning, back shows back_tip, and confirm keeps the screen open.
        back(activity);
        assertEquals(app.getString(R.string.back_tip), dialogText(activity));
        activity.findViewById(R.id.tv_confirm).performClick();
        assertFalse(activity.isFinishing());
        // The toolbar's home item shows the same dialog.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(app.getString(R.string.back_tip), dialogText(activity));
        activity.findViewById(R.id.tv_confirm).performClick();

        activity.findViewById(R.id.sl_clean).performClick();
        // Once isSuccess is true, back leaves without a dialog.
        waitFor(() -> activity.isSuccess());
        back(activity);
        assertTrue(activity.isFinishing());
        assertEquals("1", SPUtils.getInstance().getString("show_dialog"));
        controller.pause().stop().destroy();
        // Destroying the screen must unbind CleanerService.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void sizeUnitsAtTheirThresholds() {
        // get() alone builds the activity without running its lifecycle, which is enough to call
        // size and getSizeType.
        ClearRubbishActivity activity = Robolectric.buildActivity(ClearRubbishActivity.class).get();
        long[] sizes = {1023, 1024, 1536, 1024 * 1024, 3 * 1024 * 1024 + 1, 1024L * 1024 * 1024 + 1};
        List<String> shown = new ArrayList<>();
        for (long size : sizes) {
            shown.add(activity.size(size, activity.getSizeType(size)));
        }
        // 1536 / 1024 reads 1.50KB. Exactly 1024 * 1024 still reads 1024.00KB, while 3 MB plus one
        // byte reads 3.00MB and 1 GB plus one byte reads 1.00GB.
        assertEquals(Arrays.asList("1023.00B", "1.00KB", "1.50KB", "1024.00KB", "3.00MB", "1.00GB"), shown);
    }

    /** Robolectric creates no bound service on its own: hand it the real CleanerService, as the system would. */
    private void serviceBindable() {
        // create() runs onCreate. onBind(null) gives the binder that the screen's connection later
        // receives.
        CleanerService service = Robolectric.buildService(CleanerService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, CleanerService.class),
                new ComponentName(app, CleanerService.class), service.onBind(null));
    }

    /** The user's answer to the request PermissionLauncher made, delivered as the system delivers it. */
    private void answerPermission(ClearRubbishActivity activity, boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The screen must ask for WRITE_EXTERNAL_STORAGE alone; any other request fails here.
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));
        if (granted) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        // Clears the intent the request itself started, so later getNextStartedActivity calls see
        // only what the answer leads to.
        shadowOf(activity).clearNextStartedActivities();
        // The result carries the requested names and one grant or deny code per name, the extras a
        // platform permission result holds.
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS,
                        new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // Activity routes a permission result by the who key "@android:requestPermissions:" and
        // the request's own code, which reaches the launcher waiting on it.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer);
        // The idle lets UI work posted by the callback run.
        idle(100);
    }

    private static String dialogText(ClearRubbishActivity activity) {
        View info = activity.findViewById(R.id.tv_info);
        // Fails unless the dialog's text view exists and is shown.
        assertTrue(info != null && info.isShown());
        return ((TextView) info).getText().toString();
    }

    private static void back(ClearRubbishActivity activity) {
        // A down event then an up event, as one key press sends. The idle lets any dialog come up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(100);
    }

    private static List<String> rows(RecyclerView rv) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(texts(rv.getChildAt(i)));
        }
        return rows;
    }

    private static String texts(View view) {
        // Works recursively. A TextView gives its own text, and a group joins its children's
        // non-empty texts depth first with single spaces. For example, a row holding "Other" and
        // "3.03KB" gives "Other 3.03KB", and a view with no text gives an empty string.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        String joined = "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            joined = text.isEmpty() ? joined : joined.isEmpty() ? text : joined + " " + text;
        }
        return joined;
    }

    private static File file(File dir, String name, int size) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes size zero bytes, so the file's length is exactly size.
            out.write(new byte[size]);
        }
        return file;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The service has its own thread and the clean waits 2 s on the IO dispatcher: real time. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs up to 100 rounds of 50 ms, about 5 s.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(50);
        }
        assertTrue(done.getAsBoolean());
    }
}
