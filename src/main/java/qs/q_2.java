/*
 * The short name that the code gives Kotlin's EmptyList: a is the shared empty, read-only list.
 */
package qs;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class q_2 {
    public static final List a = CollectionsKt.emptyList();

    private q_2() {
    }
}
