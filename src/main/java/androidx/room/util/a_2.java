/*
 * One step of a data class's text: a value, the character that closes it and the label of the
 * next field.
 */
package androidx.room.util;

public final class a_2 {
    private a_2() {
    }

    public static void a(StringBuilder builder, String value, char close, String next) {
        builder.append(value);
        builder.append(close);
        builder.append(next);
    }
}
