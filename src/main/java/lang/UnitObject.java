/*
 * Kotlin's Unit under the name the code gives it: INSTANCE is kotlin.Unit.INSTANCE.
 */
package lang;

import kotlin.Unit;

public final class UnitObject {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitObject() {
    }
}
