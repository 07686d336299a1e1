/*
 * Caps size at maxSize by evicting the earliest inserted entry after a put; accessOrder is false,
 * so reads never refresh an entry.
 */
package app.util4;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruMap<K, V> extends LinkedHashMap<K, V>{
    public int maxSize;

    public LruMap(int maxSize){
        super(100, 0.75f, false);
        this.maxSize = maxSize;
    }

    @Override
    public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }
}
