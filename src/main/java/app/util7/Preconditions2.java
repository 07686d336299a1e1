/*
 * Static argument checks that throw IllegalArgumentException with the given message, including
 * checkNotNull.
 */
package app.util7;

public abstract class Preconditions2 {
    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNotNull(Object reference, String message) {
        if (reference == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
