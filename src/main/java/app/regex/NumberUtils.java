/*
 * Tells whether a text is a plain decimal number: an optional minus sign, digits, and an optional
 * fraction after one dot ("12", "-0.5"; not "", "1.", ".5" or "1e3").
 */
package app.regex;

import java.util.regex.Pattern;

public final class NumberUtils {
    public static final NumberUtils INSTANCE = new NumberUtils();
    private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?");

    private NumberUtils() {
    }

    public boolean isNumber(String text) {
        return text != null && NUMBER.matcher(text).matches();
    }
}
