/*
 * Starts a text with one character: a builder for the caller to append to.
 */
package androidx.emoji2.text.flatbuffer;

public final class a_2 {
    private a_2() {
    }

    public static StringBuilder a(char first) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        return builder;
    }
}
