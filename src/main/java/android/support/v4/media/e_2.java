/*
 * Starts a text: a builder holding the two strings, for the caller to append to.
 */
package android.support.v4.media;

public final class e_2 {
    private e_2() {
    }

    public static StringBuilder a(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }
}
