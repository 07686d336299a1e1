/*
 * Another short name that the code gives Kotlin's CollectionsKt: E sorts a list in place with a
 * comparator (sortWith).
 */
package qs;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class l_2 {
    private l_2() {
    }

    public static <T> void E(List<T> list, Comparator<? super T> comparator) {
        CollectionsKt.sortWith(list, comparator);
    }
}
