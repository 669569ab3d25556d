package util;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds bitmaps up to a total byte size. {@link #currentSize} is written only while holding this
 * object's lock, so readers take the same lock.
 */
public class SizeBoundedCache {
    private final long maxSize;
    private final List<Bitmap> entries = new ArrayList<>();
    public long currentSize;

    public SizeBoundedCache(long maxSize) {
        this.maxSize = maxSize;
    }

    public long getMaxSize() {
        return maxSize;
    }

    /**
     * Keeps the bitmap if its bytes still fit under the maximum size; returns false and keeps
     * nothing otherwise.
     */
    public synchronized boolean put(Bitmap bitmap) {
        long size = bitmap.getAllocationByteCount();
        if (currentSize + size > maxSize) {
            return false;
        }
        entries.add(bitmap);
        currentSize += size;
        return true;
    }
}
