/*
 * Kotlin's array helpers as compiled Kotlin calls them (ArraysKt).
 */
package collections;

import kotlin.collections.ArraysKt;

public class ArrayUtils {

    /** The element at index, or null where the index lies outside the array. */
    public static <T> T getOrNull(T[] array, int index) {
        return ArraysKt.getOrNull(array, index);
    }

    public static <T> boolean contains(T[] array, T element) {
        return ArraysKt.contains(array, element);
    }
}
