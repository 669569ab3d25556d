/*
 * Installs four packages in the shadow package manager: two plain ones, one flagged system and one
 * flagged stopped. It then builds a CoreService and records each listener callback as a string.
 * Each test sets the shadow ActivityManager's running-process list, calls scanRunProcess and waits
 * for the expected number of entries. The recorded strings show which apps a scan reports, in what
 * order and with what progress counts.
 */
package com.midatix.cleaner.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.midatix.cleaner.bean.AppProcessInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The battery saver's scan: which apps count as running third-party apps, and that a destroyed service stays quiet. */
@RunWith(RobolectricTestRunner.class)
public class CoreServiceTest {
    private CoreService service;
    /**
     * Synchronized because the scan's callbacks may add entries from another thread while the test
     * thread reads the size.
     */
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        install(app, "com.a.one", 0);
        install(app, "com.a.two", 0);
        // The system and stopped packages are the ones left out of every expected result below.
        install(app, "com.sys.app", ApplicationInfo.FLAG_SYSTEM);
        install(app, "com.stopped.app", ApplicationInfo.FLAG_STOPPED);
        service = Robolectric.buildService(CoreService.class).create().get();
        service.setOnActionListener(new CoreService.OnProcessActionListener() {
            public void onScanStarted(Context context) { calls.add("start"); }
            public void onScanProgressUpdated(Context context, int current, int max, AppProcessInfo process) {
                calls.add(current + "/" + max + " " + process.getPackageName());
            }
            public void onScanCompleted(Context context, List<AppProcessInfo> processes) { calls.add("done " + processes.size()); }
            public void onCleanStarted(Context context) { }
            public void onCleanCompleted(Context context, long cacheSize) { }
        });
    }

    private static void install(Context app, String pkg, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private void setRunning(ActivityManager.RunningAppProcessInfo... processes) {
        shadowOf(service.getSystemService(ActivityManager.class)).setProcesses(Arrays.asList(processes));
    }

    /**
     * Polls up to 100 × 20 ms until expected entries arrive, then waits 100 ms more so an extra,
     * unexpected callback would also land and fail the equality check.
     */
    private List<String> scan(int expected) throws InterruptedException {
        service.scanRunProcess();
        for (int i = 0; i < 100 && calls.size() < expected; i++) {
            Thread.sleep(20);
        }
        Thread.sleep(100);
        return calls;
    }

    @Test
    public void runningProcessesByPackageListOrProcessName() throws Exception {
        // The service's own process is skipped. com.a.two comes from the part of its process name
        // before the colon. From x's package list, com.gone is not installed and com.sys.app is a
        // system app, leaving com.a.one.
        setRunning(new ActivityManager.RunningAppProcessInfo(service.getPackageName(), 1, null),
                new ActivityManager.RunningAppProcessInfo("com.a.two:remote", 2, null),
                new ActivityManager.RunningAppProcessInfo("x", 3, new String[]{"com.gone", "com.sys.app", "com.a.one"}));
        // The reported order follows the process list, and max is the count of apps kept, 2.
        assertEquals(Arrays.asList("start", "1/2 com.a.two", "2/2 com.a.one", "done 2"), scan(4));
    }

    @Test
    public void noRunningThirdPartyAppFallsBackToInstalledOnes() throws Exception {
        // With only a system app running, the scan falls back to installed apps that are neither
        // system nor stopped. Their order is not asserted, hence the set comparison below.
        setRunning(new ActivityManager.RunningAppProcessInfo("com.sys.app", 2, null));
        List<String> seen = scan(4);
        assertEquals("start", seen.get(0));
        assertEquals("done 2", seen.get(3));
        // Each progress entry is "current/max package", split on its single space.
        assertEquals(Arrays.asList("1/2", "2/2"), Arrays.asList(seen.get(1).split(" ")[0], seen.get(2).split(" ")[0]));
        assertEquals(new HashSet<>(Arrays.asList("com.a.one", "com.a.two")),
                new HashSet<>(Arrays.asList(seen.get(1).split(" ")[1], seen.get(2).split(" ")[1])));
    }

    @Test
    public void destroyedServiceReportsNothing() throws Exception {
        // After onDestroy a scan must give no callback at all, not even "start"; scan(1) therefore
        // waits its full time.
        service.onDestroy();
        assertEquals(Collections.emptyList(), scan(1));
    }
}
