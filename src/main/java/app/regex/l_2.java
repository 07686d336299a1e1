/*
 * The short name that the code gives Kotlin's StringsKt: x is contains, D is indexOf, both in
 * their $default forms (see StringUtils).
 */
package app.regex;

public final class l_2 extends StringUtils {

    public static boolean x(CharSequence text, CharSequence other, boolean ignoreCase, int defaultsMask) {
        return contains(text, other, ignoreCase, defaultsMask);
    }

    public static int D(CharSequence text, String other, int startIndex, boolean ignoreCase, int defaultsMask) {
        return indexOf(text, other, startIndex, ignoreCase, defaultsMask);
    }
}
