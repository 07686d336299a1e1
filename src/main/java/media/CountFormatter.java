/*
 * Shortens counts to one decimal with a k or m suffix. Values below 1000, including negatives,
 * print as plain integers.
 */
package media;

import java.math.BigDecimal;
import java.util.Locale;

public class CountFormatter {
    public static String formatCount(int count) {
        if (count < 1000) {
            return String.valueOf(count);
        }

        if (count < 1000000) {
            // Rounding mode 4 is half-up, so 1250 gives 1.3k. 999950 gives 1000.0k, because the m
            // branch starts only at 1000000.
            return String.format(Locale.US, "%.1f", (float) BigDecimal.valueOf(count).divide(BigDecimal.valueOf(1000)).setScale(1, 4).floatValue()) + 'k';
        } else {
            return String.format(Locale.US, "%.1f", (float) BigDecimal.valueOf(count).divide(BigDecimal.valueOf(1000000)).setScale(1, 4).floatValue()) + 'm';
        }
    }
}
