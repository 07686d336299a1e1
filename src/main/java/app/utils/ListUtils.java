/*
 * The element at an index, or null when the list is null or too short (Kotlin's getOrNull).
 */
package app.utils;

import java.util.List;

public final class ListUtils {

    private ListUtils() {
    }

    public static <T> T getOrNull(List<T> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
