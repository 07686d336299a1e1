/*
 * Kotlin's string functions (kotlin.text.StringsKt) in the form the Java callers use: a trailing
 * int is the mask of defaulted arguments of Kotlin's $default forms, bit 2 for ignoreCase, so a
 * defaulted ignoreCase is false.
 */
package app.regex;

import kotlin.text.StringsKt;

public class StringUtils {

    protected StringUtils() {
    }

    protected static boolean ignoreCase(boolean ignoreCase, int defaultsMask, int bit) {
        return (defaultsMask & bit) == 0 && ignoreCase;
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean equals(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int defaultsMask) {
        return StringsKt.contains(text, other, ignoreCase(ignoreCase, defaultsMask, 2));
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int defaultsMask) {
        return StringsKt.startsWith(text, prefix, ignoreCase(ignoreCase, defaultsMask, 2));
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase, int defaultsMask) {
        return StringsKt.endsWith(text, suffix, ignoreCase(ignoreCase, defaultsMask, 2));
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int defaultsMask) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase(ignoreCase, defaultsMask, 4));
    }

    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int defaultsMask) {
        return StringsKt.indexOf(text, other, (defaultsMask & 2) != 0 ? 0 : startIndex,
                ignoreCase(ignoreCase, defaultsMask, 4));
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
