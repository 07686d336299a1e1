/*
 * Ends a data class's text: the last value, then the closing character.
 */
package androidx.room.util;

public final class c_2 {
    private c_2() {
    }

    public static String a(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
