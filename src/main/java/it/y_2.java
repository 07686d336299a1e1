/*
 * The state of a coroutine that ended with a throwable (a); handled marks that the throwable was
 * already passed to a handler.
 */
package it;

public class y_2 {
    public final Throwable a;
    public final boolean handled;

    public y_2(Throwable cause, boolean handled) {
        this.a = cause;
        this.handled = handled;
    }

    /** As compiled Kotlin calls it: bit 2 of defaults set leaves handled false. */
    public y_2(Throwable cause, boolean handled, int defaults) {
        this(cause, (defaults & 2) == 0 && handled);
    }
}
