package bitmap.prefill;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.Util;

import java.util.Map;

/**
 * Allocates the bitmaps a {@link QrMatrix} queue asks for, putting each into the memory cache
 * while it has room and into the bitmap pool after that. Stops when neither can take one, when the
 * queue is empty or when {@link #isCancelled} is set.
 */
public final class PreFillTask implements Runnable {
    /**
     * A {@link PreFillSize} records no dimensions or config (it describes itself as 0 x 0 with
     * no config), so every queued size is allocated at these.
     */
    private static final int WIDTH = 0;
    private static final int HEIGHT = 0;
    private static final Bitmap.Config CONFIG = null;

    /**
     * Volatile so a cancel set on another thread is seen at the loop's next check, which stops the
     * run before the next allocation.
     */
    public volatile boolean isCancelled;
    private final BitmapPool pool;
    private final MemoryCache cache;
    private final QrMatrix queue;

    public PreFillTask(BitmapPool pool, MemoryCache cache, QrMatrix queue) {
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
            // The count is decremented in this local and written back to the entry only when the
            // run stops or the size is finished.
            int remaining = entry.getValue();
            while (remaining > 0) {
                if (isCancelled || !allocate()) {
                    // The entry keeps the number not yet allocated, so a later run over the same
                    // queue resumes at this size.
                    entry.setValue(remaining);
                    return;
                }
                remaining--;
                // Lowered once per allocated bitmap, in step with remaining.
                queue.height--;
            }
            entry.setValue(0);
        }
    }

    /**
     * Allocates one bitmap; returns false when it fits neither the memory cache's free room nor the
     * pool. A size of zero bytes has nothing to allocate and always succeeds.
     */
    private boolean allocate() {
        int bytes = Util.getBitmapByteSize(WIDTH, HEIGHT, CONFIG);
        if (bytes == 0) {
            return true;
        }
        // Free room is max minus current: with max 100, current 80 and 30 bytes, 20 < 30, so the
        // cache has no room.
        boolean cacheHasRoom = cache.getMaxSize() - cache.getCurrentSize() >= bytes;
        // The pool is checked against its whole max size, not its free room.
        if (!cacheHasRoom && pool.getMaxSize() < bytes) {
            return false;
        }
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT,
                CONFIG != null ? CONFIG : Bitmap.Config.ARGB_8888);
        if (cacheHasRoom) {
            // ObjectKey(bitmap) gives each bitmap its own cache key, and BitmapResource hands the
            // bitmap to pool when the resource is recycled.
            cache.put(new ObjectKey(bitmap), BitmapResource.obtain(bitmap, pool));
        } else {
            pool.put(bitmap);
        }
        return true;
    }
}
