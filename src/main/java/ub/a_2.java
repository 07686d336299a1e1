/*
 * The short names that the code gives ExoPlayer's Assertions: a is checkArgument, d checkState.
 */
package ub;

import com.google.android.exoplayer2.util.Assertions;

public final class a_2 {

    private a_2() {
    }

    public static void a(boolean expression) {
        Assertions.checkArgument(expression);
    }

    public static void d(boolean expression) {
        Assertions.checkState(expression);
    }
}
