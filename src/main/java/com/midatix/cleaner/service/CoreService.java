/*
 * Scans for running third-party apps on a background thread and reports each step to a listener. A
 * client binds, reaches this instance through ProcessServiceBinder.getService, sets a listener and
 * then calls scanRunProcess; each call queues one doScan on the single-thread executor, so scans
 * run one after another. doScan collects apps from the running processes, falls back to installed
 * apps when that list is empty, turns each app into an AppProcessInfo and reports progress and
 * then completion. onDestroy sets the shared volatile cancel flag, drops the listener and
 * interrupts the executor, which ends a running scan early.
 */
package com.midatix.cleaner.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.midatix.cleaner.bean.AppProcessInfo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import logging.Logger;

/**
 * Finds the running third-party apps for the battery saver. The scan runs on one background
 * thread and every callback arrives on that thread.
 */
public class CoreService extends Service {

    public interface OnProcessActionListener {
        void onScanStarted(Context context);

        void onScanProgressUpdated(Context context, int current, int max, AppProcessInfo process);

        void onScanCompleted(Context context, List<AppProcessInfo> processes);

        void onCleanStarted(Context context);

        void onCleanCompleted(Context context, long cacheSize);
    }

    public class ProcessServiceBinder extends Binder {
        public CoreService getService() {
            return CoreService.this;
        }
    }

    private final ProcessServiceBinder mBinder = new ProcessServiceBinder();
    /**
     * Runs at most one scan at a time; further scanRunProcess calls wait in its queue.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Volatile because a client thread sets or clears it while doScan reads it on the executor
     * thread.
     */
    @Nullable
    private volatile OnProcessActionListener mOnActionListener;
    /**
     * Starts false and is only set to true, in onDestroy, so once the service is destroyed no scan
     * reports again.
     */
    private volatile boolean mCancelled = false;

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /** Stops the work: a scan in progress ends without reporting further. */
    @Override
    public void onDestroy() {
        mCancelled = true;
        mOnActionListener = null;
        executor.shutdownNow();
        super.onDestroy();
    }

    public void setOnActionListener(@Nullable OnProcessActionListener listener) {
        mOnActionListener = listener;
    }

    public void scanRunProcess() {
        try {
            executor.execute(this::doScan);
        } catch (RejectedExecutionException e) {
            Logger.error("CoreService is shut down: " + e);
        }
    }

    private void doScan() {
        // Read into a local before each use: the field can turn null between a check and a call,
        // so checking and calling through the field itself could throw.
        OnProcessActionListener listener = mOnActionListener;
        if (listener != null) {
            listener.onScanStarted(this);
        }
        PackageManager pm = getPackageManager();
        List<ApplicationInfo> apps = runningThirdPartyApps(pm);
        // When no running app qualifies, for example when the platform lists only this app's own
        // processes, which are then excluded, installed apps that are not stopped are used
        // instead.
        if (apps.isEmpty()) {
            apps = installedThirdPartyApps(pm);
        }
        List<AppProcessInfo> result = new ArrayList<>();
        int max = apps.size();
        for (int i = 0; i < max; i++) {
            // shutdownNow interrupts this thread and onDestroy sets mCancelled; either one ends
            // the scan with no completion callback, and the partial list is dropped.
            if (mCancelled || Thread.currentThread().isInterrupted()) {
                return;
            }
            AppProcessInfo info = toProcessInfo(pm, apps.get(i));
            result.add(info);
            listener = mOnActionListener;
            if (listener != null) {
                // current is 1-based: with 5 apps the listener sees 1 of 5 through 5 of 5.
                listener.onScanProgressUpdated(this, i + 1, max, info);
            }
        }
        listener = mOnActionListener;
        // Also skipped if cancellation came after the last item was reported.
        if (!mCancelled && listener != null) {
            listener.onScanCompleted(this, result);
        }
    }

    /** Packages of the running processes that are installed, non-system apps other than this one. */
    private List<ApplicationInfo> runningThirdPartyApps(PackageManager pm) {
        List<ApplicationInfo> apps = new ArrayList<>();
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return apps;
        }
        // The set drops packages shared by several processes and keeps the order in which they
        // were first seen.
        Set<String> packages = new LinkedHashSet<>();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pkgList != null && process.pkgList.length > 0) {
                for (String pkg : process.pkgList) {
                    packages.add(pkg);
                }
            } else if (process.processName != null) {
                // Without a package list the process name is cut at the first colon: a process
                // named pkg:remote counts as pkg.
                packages.add(process.processName.split(":")[0]);
            }
        }
        for (String pkg : packages) {
            if (pkg.equals(getPackageName())) {
                continue;
            }
            try {
                ApplicationInfo ai = pm.getApplicationInfo(pkg, 0);
                if ((ai.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    apps.add(ai);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A process whose package is gone or invisible to this app is skipped.
            }
        }
        return apps;
    }

    /** Installed non-system apps that are not in the stopped state, this app excluded. */
    private List<ApplicationInfo> installedThirdPartyApps(PackageManager pm) {
        List<ApplicationInfo> apps = new ArrayList<>();
        for (ApplicationInfo ai : pm.getInstalledApplications(0)) {
            if (ai.packageName.equals(getPackageName())) {
                continue;
            }
            if ((ai.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && (ai.flags & ApplicationInfo.FLAG_STOPPED) == 0) {
                apps.add(ai);
            }
        }
        return apps;
    }

    private AppProcessInfo toProcessInfo(PackageManager pm, ApplicationInfo ai) {
        AppProcessInfo info = new AppProcessInfo();
        info.setPackageName(ai.packageName);
        info.setAppName(ai.loadLabel(pm).toString());
        info.setIcon(ai.loadIcon(pm));
        return info;
    }
}
