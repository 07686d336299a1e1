/*
 * The short name that the code gives Kotlin's StringsKt for r, endsWith in its $default form (see
 * StringUtils).
 */
package app.regex;

public final class i_2 extends StringUtils {

    public static boolean r(String text, String suffix, boolean ignoreCase, int defaultsMask) {
        return endsWith(text, suffix, ignoreCase, defaultsMask);
    }
}
