package pool;

import util.SizeBoundedCache;

/**
 * The pool of reusable bitmaps that pre-filled bitmaps go to once the memory cache is full.
 */
public class ReusePool extends SizeBoundedCache {

    public ReusePool(long maxSize) {
        super(maxSize);
    }
}
