/*
 * Puts pairs into a map, each first value as a key with its second value, in array order (a later
 * pair with the same key wins).
 */
package maputil;

import android.util.Pair;

import java.util.Map;

public final class MapUtils {
    private MapUtils() {
    }

    public static <K, V> void putAll(Map<? super K, ? super V> map, Pair<? extends K, ? extends V>[] pairs) {
        for (Pair<? extends K, ? extends V> pair : pairs) {
            map.put(pair.first, pair.second);
        }
    }
}
