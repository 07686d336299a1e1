/*
 * The short names that the code gives Kotlin's collection functions (CollectionsKt): K is
 * getOrNull, H contains, O last, Q and U toList.
 */
package qs;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class o_2 {
    private o_2() {
    }

    public static <T> T K(List<? extends T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> boolean H(Iterable<? extends T> iterable, T element) {
        return CollectionsKt.contains(iterable, element);
    }

    public static <T> T O(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    public static <T> List<T> Q(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static <T> List<T> U(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }
}
