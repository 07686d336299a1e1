/*
 * Kotlin's null checks under the names the compiled Kotlin code calls them by; each hands on to
 * kotlin.jvm.internal.Intrinsics.
 */
package bundle;

import kotlin.jvm.internal.Intrinsics;

public final class Preconditions2 {
    private Preconditions2() {
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
