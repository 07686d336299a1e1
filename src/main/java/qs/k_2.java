/*
 * Another short name that the code gives Kotlin's CollectionsKt: D is collectionSizeOrDefault, the
 * size to give a new list built from an iterable.
 */
package qs;

import kotlin.collections.CollectionsKt;

public final class k_2 {
    private k_2() {
    }

    public static <T> int D(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
