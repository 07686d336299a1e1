/*
 * Shared charset and locale constants, plus a null-safe lower-casing helper.
 */
package app.text;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Helper class for strings.
 */
public class StringUtils {
    public static final Charset UTF8 = Charset.forName("UTF-8");

    public static final Locale ENGLISH = Locale.ENGLISH;

    /**
     * Lower-cases a string with the English locale; null or empty input is returned as is.
     */
    public static String lowerCase(String string) {
        if (string == null || string.isEmpty()) {
            return string;
        }
        // A fixed English locale gives the same result on every device, avoiding locale rules such
        // as the Turkish dotted and dotless i.
        return string.toLowerCase(ENGLISH);
    }
}
