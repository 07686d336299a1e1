/*
 * Kotlin's lenient number parsing (StringsKt): null instead of an exception for text that is no
 * number.
 */
package app.regex;

import kotlin.text.StringsKt;

public final class NumberParser {

    private NumberParser() {
    }

    public static Integer parse(String text) {
        return text == null ? null : StringsKt.toIntOrNull(text);
    }

    public static Long toLongOrNull(String text) {
        return text == null ? null : StringsKt.toLongOrNull(text);
    }
}
