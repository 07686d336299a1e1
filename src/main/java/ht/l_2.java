/*
 * The short name that the code gives part of Kotlin's kotlin.text.StringsKt (the CharSequence
 * functions); the int argument is the compiler's default-argument mask.
 */
package ht;

import kotlin.text.StringsKt;

public final class l_2 {
    private l_2() {
    }

    public static CharSequence N(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean x(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
