package util.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/** Simple LRU cache that holds up to maxSize entries, discarding the least-recently used. */
public final class LruCache2<K, V> extends LinkedHashMap<K, V> {

    public int maxSize = 256;

    public LruCache2() {
        super(256, 1F, true);
    }

    @Override
    public boolean removeEldestEntry(Map.Entry<K, V> entry) {
        return size() > maxSize;
    }
}
