/*
 * State assertions, handed on to Guava's Preconditions.
 */
package checks;

import com.google.common.base.Preconditions;

public final class StateChecks {
    private StateChecks() {
    }

    public static void checkState(boolean expression) {
        Preconditions.checkState(expression);
    }
}
