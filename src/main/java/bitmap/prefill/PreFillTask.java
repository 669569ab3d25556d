package bitmap.prefill;

import android.graphics.Bitmap;

import java.util.Map;

import cache.ResourceCache;
import pool.ReusePool;
import util.Utils;

/**
 * Allocates the bitmaps a {@link QrMatrix} queue asks for, putting each into the memory cache
 * while it has room and into the reuse pool after that. Stops when both are full, when the queue
 * is empty or when {@link #isCancelled} is set.
 */
public final class PreFillTask implements Runnable {
    /**
     * A {@link PreFillSize} records no dimensions or config (it describes itself as 0 x 0 with
     * no config), so every queued size is allocated at these.
     */
    private static final int WIDTH = 0;
    private static final int HEIGHT = 0;
    private static final Bitmap.Config CONFIG = null;

    public volatile boolean isCancelled;
    private final ReusePool pool;
    private final ResourceCache cache;
    private final QrMatrix queue;

    public PreFillTask(ReusePool pool, ResourceCache cache, QrMatrix queue) {
        this.pool = pool;
        this.cache = cache;
        this.queue = queue;
    }

    @Override
    public void run() {
        @SuppressWarnings("unchecked")
        Map<PreFillSize, Integer> counts = (Map<PreFillSize, Integer>) queue.data;
        // Entries are walked without lookups, because PreFillSize.hashCode throws.
        for (Map.Entry<PreFillSize, Integer> entry : counts.entrySet()) {
            int remaining = entry.getValue();
            while (remaining > 0) {
                if (isCancelled || !allocate()) {
                    entry.setValue(remaining);
                    return;
                }
                remaining--;
                queue.height--;
            }
            entry.setValue(0);
        }
    }

    /**
     * Allocates one bitmap; returns false when neither the cache nor the pool has room for it.
     * A size of zero bytes has nothing to allocate and always succeeds.
     */
    private boolean allocate() {
        int bytes = Utils.getByteSize(WIDTH, HEIGHT, CONFIG);
        if (bytes == 0) {
            return true;
        }
        boolean cacheHasRoom;
        synchronized (cache) {
            cacheHasRoom = cache.getMaxSize() - cache.currentSize >= bytes;
        }
        boolean poolHasRoom;
        synchronized (pool) {
            poolHasRoom = pool.getMaxSize() - pool.currentSize >= bytes;
        }
        if (!cacheHasRoom && !poolHasRoom) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT,
                CONFIG != null ? CONFIG : Bitmap.Config.ARGB_8888);
        return cache.put(bitmap) || pool.put(bitmap);
    }
}
