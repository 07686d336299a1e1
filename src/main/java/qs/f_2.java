/*
 * Another short name that the code gives Kotlin's CollectionsKt: l is getOrNull.
 */
package qs;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class f_2 {
    private f_2() {
    }

    public static <T> T l(List<? extends T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }
}
