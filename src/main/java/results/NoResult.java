/*
 * Kotlin's Unit under the name that some of the code's functions return it by: INSTANCE is the one
 * value.
 */
package results;

import kotlin.Unit;

public final class NoResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private NoResult() {
    }
}
