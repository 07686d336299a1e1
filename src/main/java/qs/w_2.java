/*
 * The short name that the code gives Kotlin's map functions (MapsKt): o puts each pair into the
 * map.
 */
package qs;

import java.util.Map;

import ps.j_2;

public final class w_2 {
    private w_2() {
    }

    public static <K, V> void o(Map<? super K, ? super V> map, j_2<? extends K, ? extends V>[] pairs) {
        for (j_2<? extends K, ? extends V> pair : pairs) {
            map.put(pair.a, pair.b);
        }
    }
}
