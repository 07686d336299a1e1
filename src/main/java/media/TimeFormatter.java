/*
 * Formats elapsed time for display and throttles repeated taps through static state shared across
 * callers.
 */
package media;

import android.content.Context;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.fentedex.common.BaseApp;
import com.galviza.britenex.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatter {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd,yyyy", Locale.US);
    /**
     * Shared by every caller of isDuplicateClick, so taps on different views throttle each other.
     */
    public static long lastClickTime;

    public static String formatRelativeTime(long time) {
        // A time in the future gives a negative duration and falls through to just now.
        long durationInMillis = System.currentTimeMillis() - time;

        if (durationInMillis >= DateUtils.DAY_IN_MILLIS) { // 大于1天用：MMM dd,yyyy
            return dateFormat.format(new Date(time));
        } else if (durationInMillis >= DateUtils.HOUR_IN_MILLIS) { // 小于一天大于1小时用：hh h
            // Integer division truncates, so 119 minutes shows as 1 hour.
            long hours = durationInMillis / DateUtils.HOUR_IN_MILLIS;
            Context context = BaseApp.getAppContext2();
            String result = "";
            if (context != null) {
                // Without an app context, the hour and minute branches return an empty string. The
                // just-now branch calls getString on the context directly.
                result = String.format(Locale.US, context.getString(R.string.h_suffix), hours);
            }
            return result;
        } else if (durationInMillis > 5 * DateUtils.MINUTE_IN_MILLIS) { // 小于1小时大于5分钟用：hh min
            long minutes = durationInMillis / DateUtils.MINUTE_IN_MILLIS;
            Context context = BaseApp.getAppContext2();
            String result = "";
            if (context != null) {
                result = String.format(Locale.US, context.getString(R.string.min_suffix), minutes);
            }
            return result;
        } else {// 小于5分钟用：Just now
            return BaseApp.getAppContext2().getString(R.string.just_now);
        }
    }

    public static boolean isDuplicateClick() {
        // 如果连续两次点击时间差小于0.5秒，则屏蔽第二次点击
        final long now = SystemClock.uptimeMillis();
        // A rejected tap leaves lastClickTime unchanged, so the window is measured from the last
        // accepted tap. Taps at 1000, 1300 and 1600 ms are accepted, rejected, then accepted.
        if (Math.abs(now - lastClickTime) < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
