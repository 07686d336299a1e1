/*
 * Joins four strings into one (a path or a name built from its parts).
 */
package androidx.fragment.app;

public final class f_2 {
    private f_2() {
    }

    public static String a(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
