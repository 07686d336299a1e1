/*
 * The short name that the code gives part of Kotlin's kotlin.text.StringsKt (the JVM string
 * functions); the int argument is the compiler's default-argument mask.
 */
package ht;

import kotlin.text.StringsKt;

public final class i_2 {
    private i_2() {
    }

    public static boolean t(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String v(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    public static boolean w(String text, String prefix, boolean ignoreCase, int mask) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
