/*
 * Joins two strings (a name and the text of a message about it, a text and its suffix).
 */
package androidx.appcompat.view;

public final class a_2 {
    private a_2() {
    }

    public static String a(String first, String second) {
        return first + second;
    }
}
