/*
 * Kotlin's runtime checks (Intrinsics) under the code's name: areEqual compares two values that
 * may be null, throwUninitialized reports a lateinit property read before it was set.
 */
package runtime;

import kotlin.jvm.internal.Intrinsics;

public class Checks {

    protected Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
