/*
 * A bound service that scans per-app cache folders and later deletes the files found by that scan.
 * Clients bind, take the service from the binder, register a listener, call scanCache and, after
 * onScanCompleted, call cleanCache. A scan builds one group per app that has files, sorts the
 * groups largest first and keeps them in mLastScanResult. A clean walks those same objects and
 * deletes only the files still checked. The busy flags drop repeated requests until the matching
 * completion runs on the main thread.
 */
package com.midatix.cleaner.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.midatix.cleaner.bean.CacheFile;
import com.midatix.cleaner.bean.CacheListItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import logging.Logger;

/**
 * Finds junk files: the cache folders of every installed app (internal data dir and
 * Android/data/&lt;package&gt;/cache on external storage) plus this app's own cache dirs, grouped
 * per app. Scanning and cleaning run on one background thread. onScanStarted and onCleanStarted
 * are called on the caller's thread (the main thread), onScanCompleted and onCleanCompleted are
 * posted to the main thread, onScanProgressUpdated and onScanning arrive on the worker thread.
 */
public class CleanerService extends Service {

    public interface OnActionListener {
        void onScanStarted(Context context);

        void onScanProgressUpdated(Context context, int current, int total);

        void onScanning(Context context, String fileName);

        void onScanCompleted(Context context, List<CacheListItem> cacheListItems);

        void onCleanStarted(Context context);

        void onCleanCompleted(Context context, long cleanedSize);
    }

    public class CleanerServiceBinder extends Binder {
        public CleanerService getService() {
            return CleanerService.this;
        }
    }

    private final CleanerServiceBinder mBinder = new CleanerServiceBinder();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread runs tasks in submission order. A clean requested during a scan therefore
     * waits, and then sees that scan's result.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Nullable
    private volatile OnActionListener mOnActionListener;
    /**
     * The busy flags are set by the caller and cleared only inside the main-thread completion
     * post, or right away if submission fails.
     */
    private volatile boolean mIsScanning = false;
    private volatile boolean mIsCleaning = false;

    /** The groups handed out by the last completed scan; cleanCache works on these objects. */
    @Nullable
    private volatile List<CacheListItem> mLastScanResult;

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        // The listener is cleared first so no callback fires during teardown. shutdownNow
        // interrupts a running scan, and removeCallbacksAndMessages drops completions that were
        // already posted.
        mOnActionListener = null;
        executor.shutdownNow();
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void setOnActionListener(@Nullable OnActionListener listener) {
        mOnActionListener = listener;
    }

    public boolean isScanning() {
        return mIsScanning;
    }

    public void scanCache() {
        if (mIsScanning) {
            return;
        }
        mIsScanning = true;
        OnActionListener listener = mOnActionListener;
        if (listener != null) {
            listener.onScanStarted(this);
        }
        // If the executor rejects the task, the flag is reset so later calls are not blocked.
        // onScanStarted has already fired, and no completion will follow.
        if (!submit(this::doScan)) {
            mIsScanning = false;
        }
    }

    public void cleanCache() {
        if (mIsCleaning) {
            return;
        }
        mIsCleaning = true;
        OnActionListener listener = mOnActionListener;
        if (listener != null) {
            listener.onCleanStarted(this);
        }
        if (!submit(this::doClean)) {
            mIsCleaning = false;
        }
    }

    private void doScan() {
        List<CacheListItem> result = new ArrayList<>();
        try {
            PackageManager pm = getPackageManager();
            List<ApplicationInfo> apps = pm.getInstalledApplications(0);
            int total = apps.size();
            File externalRoot = Environment.getExternalStorageDirectory();
            for (int i = 0; i < total; i++) {
                // After an interrupt from shutdownNow, the scan returns without storing or posting
                // anything, so mIsScanning stays true.
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }
                ApplicationInfo app = apps.get(i);
                OnActionListener listener = mOnActionListener;
                if (listener != null) {
                    // Progress is 1-based; the last of 120 apps reports 120 of 120.
                    listener.onScanProgressUpdated(this, i + 1, total);
                }
                CacheListItem item = scanApp(pm, app, cacheDirsOf(app, externalRoot));
                if (item != null) {
                    result.add(item);
                }
            }
            // Groups are ordered by total size, descending; a 5 MB group comes before a 2 MB one.
            Collections.sort(result, (a, b) -> Long.compare(b.getTotalCacheSize(), a.getTotalCacheSize()));
        } catch (RuntimeException e) {
            Logger.error("CleanerService scan failed: " + e);
        }
        // The result is stored before the completion post, so a clean queued behind this scan
        // reads the new list.
        mLastScanResult = result;
        postToMain(() -> {
            mIsScanning = false;
            OnActionListener listener = mOnActionListener;
            if (listener != null) {
                listener.onScanCompleted(CleanerService.this, result);
            }
        });
    }

    /** The cache folders that belong to one package, without duplicates. */
    private List<File> cacheDirsOf(ApplicationInfo app, @Nullable File externalRoot) {
        Set<File> dirs = new LinkedHashSet<>();
        if (app.dataDir != null) {
            dirs.add(new File(app.dataDir, "cache"));
        }
        if (externalRoot != null) {
            dirs.add(new File(externalRoot, "Android/data/" + app.packageName + "/cache"));
        }
        // For this app only, its real cache dirs are added in case they differ from the
        // dataDir/cache guess; the dedupe below drops any overlap.
        if (getPackageName().equals(app.packageName)) {
            dirs.add(getCacheDir());
            File externalCache = getExternalCacheDir();
            if (externalCache != null) {
                dirs.add(externalCache);
            }
        }
        Set<String> seen = new HashSet<>();
        List<File> unique = new ArrayList<>();
        for (File dir : dirs) {
            // Comparing canonical paths catches the same folder reached by two different paths, so
            // that folder is kept once and its files are not counted twice.
            if (seen.add(canonical(dir))) {
                unique.add(dir);
            }
        }
        return unique;
    }

    @Nullable
    private CacheListItem scanApp(PackageManager pm, ApplicationInfo app, List<File> dirs) {
        List<File> found = new ArrayList<>();
        Set<String> visited = new HashSet<>();
        for (File dir : dirs) {
            collectFiles(dir, found, visited);
        }
        // An app with no cache files gets no group, and its label and icon are never loaded.
        if (found.isEmpty()) {
            return null;
        }
        String label = app.loadLabel(pm).toString();
        Drawable icon = app.loadIcon(pm);
        ArrayList<CacheFile> files = new ArrayList<>();
        long totalSize = 0;
        for (File file : found) {
            long size = file.length();
            totalSize += size;
            // Each file starts checked and gets its own Drawable instance from the icon's constant
            // state.
            files.add(new CacheFile(size, file.getName(), file.getAbsolutePath(), true, copyOf(icon)));
        }
        return new CacheListItem(totalSize, label, icon, true, files, false, 0, new ArrayList<Object>(files));
    }

    /** Adds every regular file under dir; each directory is entered once, so links can't loop. */
    private void collectFiles(File dir, List<File> out, Set<String> visited) {
        // visited.add returns false for a folder already entered, which also stops a folder shared
        // by two start dirs of one app from being scanned twice.
        if (Thread.currentThread().isInterrupted() || !dir.isDirectory() || !visited.add(canonical(dir))) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles returns null when the folder cannot be read, so unreadable folders are skipped
        // without an error.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collectFiles(child, out, visited);
            } else if (child.isFile()) {
                out.add(child);
                OnActionListener listener = mOnActionListener;
                if (listener != null) {
                    listener.onScanning(this, child.getAbsolutePath());
                }
            }
        }
    }

    private void doClean() {
        long cleaned = 0;
        List<CacheListItem> items = mLastScanResult;
        // Without a completed scan, nothing is deleted and 0 is reported.
        if (items != null) {
            for (CacheListItem item : items) {
                for (CacheFile cacheFile : item.getCacheFilePathList()) {
                    if (!cacheFile.getChecked()) {
                        continue;
                    }
                    File file = new File(cacheFile.getCachePath());
                    // The size is read before the delete because length() is 0 afterwards. A
                    // 4096-byte file that is deleted adds 4096; one whose delete fails adds
                    // nothing.
                    long size = file.length();
                    if (file.isFile() && file.delete()) {
                        cleaned += size;
                    }
                }
            }
        }
        long cleanedSize = cleaned;
        postToMain(() -> {
            mIsCleaning = false;
            OnActionListener listener = mOnActionListener;
            if (listener != null) {
                listener.onCleanCompleted(CleanerService.this, cleanedSize);
            }
        });
    }

    @Nullable
    private static Drawable copyOf(@Nullable Drawable icon) {
        // A drawable without a constant state cannot be cloned, so the same instance is returned
        // and shared.
        if (icon == null || icon.getConstantState() == null) {
            return icon;
        }
        return icon.getConstantState().newDrawable();
    }

    private static String canonical(File file) {
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            // The fallback uses the absolute path, so a folder whose canonical path cannot be
            // resolved may be seen twice under different paths.
            return file.getAbsolutePath();
        }
    }

    private boolean submit(Runnable task) {
        try {
            executor.execute(task);
            return true;
        } catch (RejectedExecutionException e) {
            Logger.error("CleanerService is shut down: " + e);
            return false;
        }
    }

    private void postToMain(Runnable task) {
        mainHandler.post(task);
    }
}
