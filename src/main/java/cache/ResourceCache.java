package cache;

import util.SizeBoundedCache;

/**
 * The memory cache that pre-filled bitmaps go to first while it has room.
 */
public class ResourceCache extends SizeBoundedCache {

    public ResourceCache(long maxSize) {
        super(maxSize);
    }
}
