/*
 * Turns long counts into short labels with a K, M or B suffix, and reads resource strings through
 * the application context.
 */
package app.util5;

import com.galviza.framework.base.FwApp;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class NumberFormatter {

    // Formats a count as 999, 1.2K, 3.4M or 5.6B, always rounding down.
    public static final String formatCompactCount(long num) {
        // Negative values also land here and print as whole numbers.
        if (num < 1000L) {
            // Locale.US symbols keep the decimal separator a dot whatever the device locale is.
            DecimalFormat df = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
            df.setRoundingMode(RoundingMode.DOWN);
            String format = df.format(num);
            return format;
        } else if (num < 1000000L) {
            DecimalFormat df2 = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
            df2.setRoundingMode(RoundingMode.DOWN);
            // RoundingMode.DOWN truncates, so 1250 gives 1.25 and prints as 1.2K, and 999999
            // prints as 999.9K rather than rounding up to 1000.0K.
            return df2.format(((double) num) / 1000.0d) + "K";
        } else if (num < 1000000000) {
            DecimalFormat df3 = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
            df3.setRoundingMode(RoundingMode.DOWN);
            return df3.format(((double) num) / 1000000.0d) + "M";
        } else if (num >= 1000000000) {
            DecimalFormat df4 = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
            df4.setRoundingMode(RoundingMode.DOWN);
            return df4.format(((double) num) / 1.0E9d) + "B";
        } else {
            return String.valueOf(num);
        }
    }

    public static final String getResourceString(int resId) {
        String string = FwApp.appContext.getResources().getString(resId);
        // Callers get an empty string in place of null.
        return string == null ? "" : string;
    }
}
