/*
 * Builds a plain-text ANR report from an AnrInfo: the exception message, class, method, line
 * number and exception type, then the event time, device model, brand and SDK level, and finally
 * the full exception text. Each field goes on its own line, and blank lines separate the groups.
 * formatTime turns the stored millisecond timestamp into text for the report.
 */
package t;

import android.os.Build;
import android.support.v4.media.e_2;

import com.fentedex.common.anr.AnrInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AnrReportFormatter {

    /**
     * A null AnrInfo returns an empty report rather than throwing, so callers can pass a possibly
     * missing record.
     */
    public static String formatAnrInfo(AnrInfo anrInfo) {
        if (anrInfo == null) {
            return "";
        }
        StringBuilder builder = e_2.a("", "");
        builder.append(anrInfo.getExceptionMsg());
        builder.append("\n\n");

        builder.append("");
        builder.append(anrInfo.getClassName());
        builder.append("\n");

        builder.append("");
        builder.append(anrInfo.getMethodName());
        builder.append("\n");

        builder.append("");
        builder.append(anrInfo.getLineNumber());
        builder.append("\n");

        builder.append("");
        builder.append(anrInfo.getExceptionType());
        builder.append("\n");

        builder.append("");
        builder.append(formatTime("yyyy-MM-dd HH:mm:ss", anrInfo.getTime()));
        builder.append("\n\n");

        builder.append("");
        androidx.concurrent.futures.a_2.a(builder, Build.MODEL, "\n", "");
        androidx.concurrent.futures.a_2.a(builder, Build.BRAND, "\n", "");

        // SDK_INT is appended as a plain integer with no label.
        builder.append(Build.VERSION.SDK_INT);
        builder.append("\n\n");

        builder.append("");
        builder.append("\n");
        builder.append(anrInfo.getFullException());
        builder.append("\n");

        return builder.toString();
    }

    /**
     * Builds a new SimpleDateFormat on each call, so no formatter state is shared between threads.
     * Locale.US keeps digits and symbols fixed whatever the device locale, and the default time
     * zone applies. Time is epoch milliseconds, as Date(long) expects.
     */
    public static String formatTime(String format, long time) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        return sdf.format(new Date(time));
    }

}
