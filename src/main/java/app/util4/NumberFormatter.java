/*
 * Formats counts of 1000 or more as thousands with one decimal, rounding half up, e.g. 1250 gives
 * 1.3k; smaller counts print unchanged.
 */
package app.util4;

import java.math.BigDecimal;
import java.util.Locale;

public abstract class NumberFormatter {
    public static String formatCount(int count) {
        if (count < 1000) {
            return String.valueOf(count);
        }

        BigDecimal input = BigDecimal.valueOf(count);
        BigDecimal r = input.divide(BigDecimal.valueOf(1000), 1, BigDecimal.ROUND_HALF_UP);
        return String.format(Locale.US, "%.1fk", r);
    }
}
