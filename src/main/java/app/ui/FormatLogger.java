/*
 * Formats resFormat with the first length entries of resValue, checks the result is non-null using
 * log as the message, and returns it.
 */
package app.ui;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class FormatLogger {
    public static String formatAndLog(Object[] resValue, int length,
                                      String resFormat, String log) {
        String createStr = String.format(resFormat, Arrays.copyOf(resValue, length));
        Intrinsics.checkNotNull(createStr, log);
        return createStr;
    }
}
