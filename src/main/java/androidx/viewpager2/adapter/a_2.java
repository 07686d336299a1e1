/*
 * Joins a text and a long value.
 */
package androidx.viewpager2.adapter;

public final class a_2 {
    private a_2() {
    }

    public static String a(String text, long value) {
        return text + value;
    }
}
