/*
 * The short names that the code gives Kotlin's CollectionsKt: e is listOf(elements), A throws the
 * index overflow of a counted loop.
 */
package n0;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class a_2 {
    private a_2() {
    }

    @SafeVarargs
    public static <T> List<T> e(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static void A() {
        CollectionsKt.throwIndexOverflow();
    }
}
