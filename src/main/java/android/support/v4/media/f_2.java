/*
 * Joins three strings.
 */
package android.support.v4.media;

public final class f_2 {
    private f_2() {
    }

    public static String a(String first, String second, String third) {
        return first + second + third;
    }
}
