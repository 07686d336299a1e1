/*
 * Kotlin's equality and null checks under the names the compiled Kotlin code calls them by; each
 * hands on to kotlin.jvm.internal.Intrinsics.
 */
package bundle;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
