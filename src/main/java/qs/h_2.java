/*
 * The short names that the code gives Kotlin's array functions (ArraysKt): h is plus (a new array
 * with the element added at the end), d asList.
 */
package qs;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class h_2 {
    private h_2() {
    }

    public static <T> T[] h(T[] array, T element) {
        return ArraysKt.plus(array, element);
    }

    public static <T> List<T> d(T[] array) {
        return ArraysKt.asList(array);
    }
}
