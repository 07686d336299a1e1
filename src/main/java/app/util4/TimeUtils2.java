/*
 * Turns epoch-millisecond publish times into relative or absolute text, and also holds a
 * double-click guard and calendar-day checks. The relative formatters subtract the time from
 * System.currentTimeMillis and work down from the largest threshold, fetching the wording from
 * string resources through FormatUtils.formatResString. Times that are old enough fall back to an
 * absolute month-day form. The calendar checks use the default time zone. isDoubleClick keeps the
 * last accepted click in the static lastClickTime, which every caller shares.
 */
package app.util4;

import android.os.SystemClock;

import com.fentedex.common.BaseApp;
import com.galviza.britenex.R;

import app.country.CountryManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils2 {

    /**
     * Shared formatter used by formatRelativeTimeShort for items a day old or older. It gives text
     * such as Dec 26,2018, with no space after the comma.
     */
    public static final SimpleDateFormat monthDayFormat = new SimpleDateFormat("MMM dd,yyyy", Locale.US);

    /**
     * Formats as e.g. "Dec 26, 2018"; Arabic puts the day first.
     */
    public static String formatMonthDay(long publishTime) {
        // Arabic puts the two-digit day first, then the Arabic month name in place of '#', a fixed
        // separator and the year. Other languages get a month name localized to the language code,
        // followed by the day and year in US digits.
        String lan = CountryManager.getLanguage3();
        if("ar".equals(lan)){
            SimpleDateFormat dateFormat = new SimpleDateFormat("MMM", new Locale("ar"));
            SimpleDateFormat dateFormat3 = new SimpleDateFormat("dd # \u060c yyyy", new Locale("en"));
            Date date = new Date(publishTime);
            return dateFormat3.format(date).replace("#", dateFormat.format(date));
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM", new Locale(CountryManager.getLanguage3()));
        SimpleDateFormat dateFormat2 = new SimpleDateFormat(" dd, yyyy", Locale.US);
        Date date = new Date(publishTime);
        return dateFormat.format(date) + dateFormat2.format(date);
    }

    public static String formatWithPattern(String pattern, long time){
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.US);
        return dateFormat.format(new Date(time));
    }

    /**
     * Subtracting one day and then testing isToday catches times that fall on tomorrow's calendar
     * date. Past days and later dates all fall through to month-day text, and every branch ends in
     * 24-hour time.
     */
    public static String formatTodayTomorrow(long time) {
        if(isToday(time)){
            return BaseApp.getAppContext().getString(R.string.today) + " " + formatWithPattern("HH:mm", time);
        }
        if(isToday(time - 86400000L)){
            return BaseApp.getAppContext().getString(R.string.tomorrow)
                    + " " + formatWithPattern("HH:mm", time);
        }
        return formatMonthDay(time) + " " + formatWithPattern("HH:mm", time);
    }

    /*
    * <=5mins    just now
    * <60mins    minutes ago
    * 1~24hr     hours ago
    * 24hr~3d    1d / 2d ago
    * >=3d       month day, year */
    public static String formatRelativeTime(long publishTime){
        // Future times give a negative difference and end up as just now. Worked cases: 90 minutes
        // gives one hour ago, 150 minutes gives two hours ago, 5 hours gives the h_suffix text
        // with 5, and 301 seconds gives the min_suffix text with 5. Exactly 300 seconds is still
        // just now.
        long time = System.currentTimeMillis() - publishTime;
        if(time >= 3 * 86400000L){
            return formatMonthDay(publishTime);
        }
        if (time >= 2 * 86400000L) { //~3d 两天前
            return FormatUtils.formatResString(BaseApp.getAppContext(), R.string.two_days_ago);
        }
        if (time >= 86400000L) { //~2 d 一天前
            return FormatUtils.formatResString(BaseApp.getAppContext(), R.string.one_day_ago);
        }
        if(time >= 3600000L){
            long hourBy = time / (1000 * 60 * 60);
            if(hourBy <= 1){ //一小时前
                return FormatUtils.formatResString(BaseApp.getAppContext(), R.string.one_hour_ago);
            }
            if(hourBy <= 2){ //两个小时前
                return FormatUtils.formatResString(BaseApp.getAppContext(), R.string.two_hours_ago);
            }
            return FormatUtils.formatResString(BaseApp.getAppContext(), R.string.h_suffix, hourBy);
        }
        //~60 分钟前
        if(time > 1000 * 300) return FormatUtils.formatResString(BaseApp.getAppContext(),
                R.string.min_suffix, time/(1000*60));
        return BaseApp.getAppContext().getString(R.string.just_now);
    }

    /**
     * simpleFormat picks the bulleted short form. Without allAge, anything a day old or older is
     * hidden by returning an empty string.
     */
    public static String formatConditionalTime(long publishTime, boolean simpleFormat, boolean allAge){
        if(simpleFormat) {
            if (allAge) return formatRelativeTimeWithBullet(publishTime);
            return (System.currentTimeMillis() - publishTime >= 86400000) ?
                    "" : formatRelativeTimeWithBullet(publishTime);
        }
        if(allAge) return formatRelativeTimeShort(publishTime);
        return (System.currentTimeMillis() - publishTime >= 86400000) ?
                "" : formatRelativeTimeShort(publishTime);
    }

    public static String formatTimeSince(long publishTime) {
        // Zero or negative times give an empty string. Each unit uses whole-number division, so 50
        // hours shows as 2 with the day suffix and 119 minutes shows as 1 with the hour suffix.
        if(publishTime <= 0) return "";
        long time = System.currentTimeMillis() - publishTime;
        if(time >= 86400000L){
            return FormatUtils.formatResString(BaseApp.getAppContext(), R.string.d_ago_suffix, (time / 86400000L));
        }else if(time >= 3600000L){
            return FormatUtils.formatResString(BaseApp.getAppContext(), R.string.h_ago_suffix, (time / 3600000L));
        }else if(time > (1000 * 300)){
            return FormatUtils.formatResString(BaseApp.getAppContext(), R.string.min_ago_suffix, (time/(1000*60)));
        }
        return BaseApp.getAppContext().getString(R.string.just_now);
    }

    public static String formatRelativeTimeShort(long publishTime){
        long time = System.currentTimeMillis() - publishTime;
        // Unlike formatRelativeTime, a difference of a day or more switches straight to the
        // absolute monthDayFormat date, so the day-based wording is never used here.
        if(time >= 86400000L){
            return monthDayFormat.format(new Date(publishTime));
        }if(time >= 3600000L){
            long hourBy = time / (1000 * 60 * 60);
            if(hourBy <= 1){ //一小时前
                return FormatUtils.formatResString(BaseApp.getAppContext(), R.string.one_hour_ago);
            }
            if(hourBy <= 2){ //两个小时前
                return FormatUtils.formatResString(BaseApp.getAppContext(), R.string.two_hours_ago);
            }
            return FormatUtils.formatResString(BaseApp.getAppContext(), R.string.h_suffix, hourBy);
        }
        //~60 分钟前
        if(time > 1000 * 300) return FormatUtils.formatResString(BaseApp.getAppContext(),
                R.string.min_suffix, time/(1000*60));
        return BaseApp.getAppContext().getString(R.string.just_now);
    }

    public static String formatRelativeTimeWithBullet(long publishTime) {
        String value = "· " + formatRelativeTimeShort(publishTime);
        // In Arabic, a fixed control character is placed before the bullet text.
        return "ar".equals(CountryManager.getLanguage3()) ? "\u202b" + value : value;
    }

    public static boolean isDoubleClick() {
        // Uses uptime, so wall-clock changes have no effect. A click less than 500 ms after the
        // last accepted one returns true without updating lastClickTime. A fast burst is therefore
        // measured against its first click rather than against each new click.
        long thisStamp = SystemClock.uptimeMillis();
        if (Math.abs(thisStamp - lastClickTime) < 500)
            return true;
        else
            lastClickTime = thisStamp;
        return false;
    }

    /**
     * Uptime in ms of the last click that isDoubleClick accepted; it stays zero until the first
     * accepted click.
     */
    public static long lastClickTime;

    /**
     *
     * @param time1 time
     * @param time2 time2
     * @return 是否同一天
     */
    public static boolean isSameDay(long time1, long time2) {
        // Compares year-month-day strings in the default time zone, so two times a minute apart on
        // either side of local midnight count as different days.
        String date1String = TimeUtils2.formatWithPattern("yyyy-MM-dd", time1);
        String date2String = TimeUtils2.formatWithPattern("yyyy-MM-dd", time2);
        return date1String.equalsIgnoreCase(date2String);
    }

    public static boolean isToday(long time){
        // True when the time falls on the same year, month and day as now in the default time
        // zone, whether earlier or later in that day.
        Calendar caledarIns = Calendar.getInstance();
        caledarIns.setTimeInMillis(time);

        Calendar now = Calendar.getInstance();
        return caledarIns.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && caledarIns.get(Calendar.MONTH) == now.get(Calendar.MONTH)
                && caledarIns.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH);
    }
}
