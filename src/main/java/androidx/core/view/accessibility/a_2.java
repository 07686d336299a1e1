/*
 * Ends a data class's text: the last boolean value, then the closing character.
 */
package androidx.core.view.accessibility;

public final class a_2 {
    private a_2() {
    }

    public static String a(StringBuilder builder, boolean value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
