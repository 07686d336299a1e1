/*
 * Ends a data class's text: the last int value, then the closing character.
 */
package androidx.core.graphics;

public final class a_2 {
    private a_2() {
    }

    public static String a(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
