/*
 * Builds, when the class loads, a 128-bit table of the ASCII characters allowed in a token and
 * exposes it as tokenChars for lookups.
 */
package app.http;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.BitSet;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class HttpCookieUtils implements TokenCharset {
    /**
     * Indexed by char code. BitSet.get returns false for codes of 128 and above, so non-ASCII
     * characters read as not allowed.
     */
    public static final BitSet tokenChars;

    static {
        // Formats a fixed date once with a GMT cookie date format when the class loads.
        new ThreadLocal<DateFormat>() {
            @Override
            public DateFormat initialValue() {
                // SimpleDateFormat is not thread-safe, hence the ThreadLocal. The zone is pinned
                // to GMT so the output ignores the device's zone.
                DateFormat rfc1123 = new SimpleDateFormat("EEE, dd-MMM-yyyy HH:mm:ss z", Locale.US);
                rfc1123.setTimeZone(TimeZone.getTimeZone("GMT"));
                return rfc1123;
            }
        }.get().format(new Date(10000L));

        // Token characters: digits, letters, '.' and '-'
        tokenChars = new BitSet(128);  // 0 - 127
        for (char tzChar = '0'; tzChar <= '9'; tzChar++)
            tokenChars.set(tzChar);
        for (char tzChar = 'a'; tzChar <= 'z'; tzChar++)
            tokenChars.set(tzChar);
        for (char tzChar = 'A'; tzChar <= 'Z'; tzChar++)
            tokenChars.set(tzChar);
        tokenChars.set('.');
        tokenChars.set('-');

    }
}
