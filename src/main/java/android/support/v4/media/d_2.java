/*
 * Ends a text: appends two strings to the builder and returns its text.
 */
package android.support.v4.media;

public final class d_2 {
    private d_2() {
    }

    public static String a(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
