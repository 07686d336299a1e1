/*
 * Wraps a string-keyed LRU cache behind an enabled switch: while enabled is false, get returns
 * null and put stores nothing, and a null key always reads as a miss.
 */
package cache2;

import android.util.LruCache;

public class PageCache<T> {

    public boolean enabled;
    public LruCache<String, T> cache;

    public PageCache() {
        this.enabled = true;
        // Because sizeOf is not overridden, each entry counts as 1, so the limit 1 << 21 allows
        // 2,097,152 entries.
        cache = (LruCache<String, T>) new LruEntryCache(this, 1 << 21);
    }

    public T get(String key) {
        if (!enabled) {
            return null;
        }
        if (key == null) {
            return null;
        }
        return cache.get(key);
    }

    public void put(String key, T data) {
        if (!enabled) {
            return;
        }
        cache.put(key, data);
    }
}
