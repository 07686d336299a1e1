/*
 * Kotlin's arrayListOf as compiled Kotlin calls it.
 */
package collection;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    @SafeVarargs
    public static <T> ArrayList<T> newArrayListOf(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
