/*
 * An android.util.LruCache whose eviction hook casts the key to String and then defers to the base
 * class; sizeOf is not overridden.
 */
package cache2;

import android.util.LruCache;

public class LruEntryCache extends LruCache {


    public LruEntryCache(PageCache pageCache, int maxSize) {
        super(maxSize);
    }

    @Override
    public void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        super.entryRemoved(evicted, (String) key, oldValue, newValue);
    }

}
