/*
 * Runs CleanerService's cache scan and clean against a real cache directory, which holds a 10-byte
 * file, a 20-byte file in a subfolder and a symbolic link from that subfolder back to the cache
 * root. A listener records scan starts, the scan result and the cleaned size. The test then polls
 * the main looper, because those callbacks reach it after background work. It checks that two
 * back-to-back scan calls start one scan, that the link does not make files count twice, and that
 * clean reports only the bytes it actually removed.
 */
package com.midatix.cleaner.service;

import android.content.Context;
import android.os.Looper;

import com.midatix.cleaner.bean.CacheListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CleanerServiceTest {

    @Test
    public void scanRunsOnceFollowsNoLinkLoopAndCleanCountsOnlyWhatItDeletes() throws Exception {
        CleanerService service = Robolectric.buildService(CleanerService.class).create().get();
        File cache = service.getCacheDir();
        File x = write(cache, "x", 10);
        File y = write(new File(cache, "sub"), "y", 20);
        // sub/loop points at the cache root, so a walk that followed links would revisit x and y
        // without end.
        Files.createSymbolicLink(new File(cache, "sub/loop").toPath(), cache.toPath());
        AtomicInteger starts = new AtomicInteger();
        AtomicReference<List<CacheListItem>> scanned = new AtomicReference<>();
        // -1 means no clean result yet, since 0 could be a real result.
        AtomicLong cleaned = new AtomicLong(-1);
        service.setOnActionListener(new CleanerService.OnActionListener() {
            public void onScanStarted(Context context) { starts.incrementAndGet(); }
            public void onScanProgressUpdated(Context context, int current, int total) { }
            public void onScanning(Context context, String fileName) { }
            public void onScanCompleted(Context context, List<CacheListItem> items) { scanned.set(items); }
            public void onCleanStarted(Context context) { }
            public void onCleanCompleted(Context context, long size) { cleaned.set(size); }
        });

        service.scanCache();
        // The second call comes while the first scan may still run; starts must stay 1.
        service.scanCache();
        // Up to 100 rounds of 50 ms, about 5 s, idling the main looper each time so callbacks
        // posted there run.
        for (int i = 0; i < 100 && scanned.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, starts.get());
        assertEquals(1, scanned.get().size());
        // 10 + 20 = 30 bytes in two paths: the link added nothing.
        assertEquals(30, scanned.get().get(0).getTotalCacheSize());
        assertEquals(2, scanned.get().get(0).getCacheFilePathList().size());

        // x is removed behind the service's back, so clean can delete only y and must report 20,
        // not the scanned 30.
        assertTrue(x.delete());
        service.cleanCache();
        for (int i = 0; i < 100 && cleaned.get() < 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(20, cleaned.get());
        assertFalse(y.exists());
    }

    /**
     * Creates dir with any missing parents and writes size zero bytes into a new file there.
     */
    private static File write(File dir, String name, int size) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }
}
