/*
 * Turns numbers and epoch-millisecond times into display strings, and builds small styled text
 * spans for the UI. The count formatters divide by 1000 or a million with BigDecimal, round
 * half-up to one decimal and add a suffix. The date formatters branch on the language code from
 * CountryManager: Arabic and French get their own layouts, and every other language gets an
 * English one. Time-of-day text comes from TimeUtils2.formatWithPattern. The spans read colours
 * and strings from the application context held by BaseApp.
 */
package app.util4;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.format.DateUtils;

import androidx.annotation.StringRes;

import com.fentedex.common.BaseApp;
import com.fentedex.news.widget.RoundBackgroundSpan;
import com.fentedex.news.widget.SizedRoundBackgroundSpan;
import com.galviza.britenex.R;

import app.country.CountryManager;
import app.services.LayoutUtils;
import app.ui.DensityUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FormatUtils {

    /**
     * Shared day-of-month formatter with US digits. It splices the day number into the Arabic,
     * French and default layouts, and the same instance is reused across all calls.
     */
    public static SimpleDateFormat dayFormat = new SimpleDateFormat("d", Locale.US);
    /**
     * Suffix table indexed directly by day of month 1 to 31, so formatOrdinalDate never reads
     * index 0. Days 1, 21 and 31 give st, and 11 to 13 give th, so day 22 becomes 22nd.
     */
    public static String[] ordinalSuffixes = new String[]{"th", "st", "nd", "rd"
            , "th", "th", "th", "th", "th", "th", "th", "th", "th", "th", "th", "th", "th",
            "th", "th", "th", "th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th", "th", "st"};

    /**
     * Zero means no time and yields an empty string. Otherwise the HH:mm text is followed by AM or
     * PM, taken from the Calendar AM_PM field of the same instant in the default time zone.
     */
    public static String formatTimeWithAmPm(long timeStamp) {
        if(timeStamp == 0) return "";
        Calendar cCalendar = Calendar.getInstance();
        cCalendar.setTimeInMillis(timeStamp);
        return TimeUtils2.formatWithPattern("HH:mm", timeStamp)
                + (cCalendar.get(Calendar.AM_PM) == Calendar.AM ? " AM" : " PM");
    }

    /**
     * Values under 1000, negatives included, are printed as they are. Larger ones are divided by
     * 1000, which BigDecimal does exactly because the quotient always terminates, then rounded
     * half-up to one decimal. For example, 1250 gives 1.25 and then 1.3k, and 1234 gives 1.2k.
     */
    public static String formatIntK(int followingCount) {
        if(followingCount < 1000) return String.valueOf(followingCount);
        return String.format(Locale.US, "%.1f", BigDecimal.valueOf(followingCount)
                .divide(BigDecimal.valueOf(1000))
                .setScale(1, BigDecimal.ROUND_HALF_UP).floatValue()) + "k";
    }

    /** A view or listen count as the lists show it: formatLongK. */
    public static String formatViewNum(long count) {
        return formatLongK(count);
    }

    /**
     * Uses the same rounding as formatIntK but takes a long count, so 15049 gives 15.049 and then
     * 15.0k.
     */
    public static String formatLongK(long count) {
        if(count < 1000) return String.valueOf(count);
        return String.format(Locale.US, "%.1f", BigDecimal.valueOf(count)
                .divide(BigDecimal.valueOf(1000))
                .setScale(1, BigDecimal.ROUND_HALF_UP).floatValue()) + "k";
    }

    /**
     * A time on the current calendar day shows as clock time with AM or PM. Any other day, earlier
     * or later, shows as year/month/day, and zero gives an empty string.
     */
    public static String formatDateOrTime(long time) {
        if(time == 0) return "";
        if(TimeUtils2.isToday(time)){
            Calendar cCalendar = Calendar.getInstance();
            cCalendar.setTimeInMillis(time);
            return TimeUtils2.formatWithPattern("HH:mm", time)
                    + (cCalendar.get(Calendar.AM_PM) == Calendar.AM ? " AM" : " PM");
        }
        return TimeUtils2.formatWithPattern("yyyy/MM/dd", time);
    }

    /**
     * Formats a count with a "K" suffix, capped at "999K".
     */
    public static String formatCountCapped(long count) {
        if(count < 1000) return String.valueOf(count);
        // Anything from 999000 up returns the fixed cap, so both 5 million and 999000 read 999K.
        // Just below the cap, 998960 rounds to 999.0K.
        if(count >= 999_000) return "999K";
        return String.format(Locale.US, "%.1f", BigDecimal.valueOf(count)
                .divide(BigDecimal.valueOf(1000))
                .setScale(1, BigDecimal.ROUND_HALF_UP).floatValue()) + "K";
    }

    /**
     * Formats a count with a "k" or "m" suffix.
     */
    public static String formatCountKM(long count) {
        if(count < 1000) return String.valueOf(count);
        // Below a million the count is shown in thousands, otherwise in millions, each rounded
        // half-up to one decimal. For example, 2345678 becomes 2.345678 and then 2.3m.
        if(count < 1000_000) return String.format(Locale.US, "%.1f", BigDecimal.valueOf(count)
                .divide(BigDecimal.valueOf(1000))
                .setScale(1, BigDecimal.ROUND_HALF_UP).floatValue()) + "k";
        return String.format(Locale.US, "%.1f", BigDecimal.valueOf(count)
                .divide(BigDecimal.valueOf(1000_000))
                .setScale(1, BigDecimal.ROUND_HALF_UP).floatValue()) + "m";
    }

    /**
     *
     * @param followingCount view: 12.3K fans: 1.2K
     */
    public static String formatCountCappedShort(long followingCount) {
        // Gives the same result as formatCountCapped: a plain number under 1000, the fixed 999K
        // from 999000 up, and one decimal with K in between.
        if(followingCount < 1000) return String.valueOf(followingCount);
        if(followingCount >= 999_000) return "999K";
        return String.format(Locale.US, "%.1f", BigDecimal.valueOf(followingCount)
                .divide(BigDecimal.valueOf(1000))
                .setScale(1, BigDecimal.ROUND_HALF_UP).floatValue()) + "K";
    }

    /**
     * Formats as e.g. "Sun, 3rd Aug"; Arabic and French use their own order.
     */
    public static String formatOrdinalDate(long millis){
        Date date = new Date(millis);
        String lan = CountryManager.getLanguage3();
        if("ar".equals(lan)){
            // The '#' is not a pattern letter, so it passes through formatting unchanged. It is
            // then swapped for the US-digit day number, while the weekday and month stay in
            // Arabic.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE \u060c # MMM", new Locale("ar"));
            return simpleDateFormat.format(date).replace("#", dayFormat.format(date));
        }
        else if("fr".equals(lan)){
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE d MMM", new Locale(lan));
            return simpleDateFormat.format(date);
        }
        // The day of month, 1 to 31, picks its suffix from ordinalSuffixes; for example, day 23
        // gives 23rd. That text then replaces '#' in the weekday-month pattern.
        int dIndex = Integer.parseInt(dayFormat.format(date));
        String day = dIndex + ordinalSuffixes[dIndex];
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, # MMM", Locale.US);
        return simpleDateFormat.format(date).replace("#", day);
    }

    /**
     * Wraps the whole title in a rounded background span with 4 dp horizontal and 2 dp vertical
     * padding and colours read from resources. A single space is added on each side, outside the
     * span.
     */
    public static SpannableStringBuilder buildTaggedSpan(String title) {
        int color = BaseApp.getAppContext().getResources().getColor(R.color.bluey_grey);
        int color2 = BaseApp.getAppContext().getResources().getColor(R.color.pale_grey_two);

        SizedRoundBackgroundSpan custom_tag =
                new SizedRoundBackgroundSpan(color2, 1.0F, color);

        custom_tag.paddingX = DensityUtils.dpToPx(BaseApp.getAppContext(), 4);
        custom_tag.paddingY = DensityUtils.dpToPx(BaseApp.getAppContext(), 2);
        SpannableString spannableString = new SpannableString(title);
        spannableString.setSpan(custom_tag, 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        return builder.append(" ").append(spannableString).append(" ");
    }

    /**
     * Puts the localized live text in a rounded span with fixed green colours, then adds two
     * spaces and the title; a null title is treated as empty. In right-to-left layouts, one fixed
     * character is inserted between the spaces and the title.
     */
    public static SpannableStringBuilder buildLiveLabel(String title) {
        String live = BaseApp.getAppContext().getResources().getString(R.string.live);
        int color = Color.parseColor("#37841c");
        int color2 = Color.parseColor("#e8f0e5");

        RoundBackgroundSpan custom_tag =
                new RoundBackgroundSpan(color2, 1, color);

        custom_tag.paddingX = DensityUtils.dpToPx(BaseApp.getAppContext(), 4);
        custom_tag.paddingY = DensityUtils.dpToPx(BaseApp.getAppContext(), 2);
        SpannableString spannableString = new SpannableString(live);
        spannableString.setSpan(custom_tag, 0, live.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder builder = new SpannableStringBuilder();
            return LayoutUtils.isRtlLayout()?
                    builder.append(spannableString).append("  ").append("\u200f").append(title==null?"":title) :
                    builder.append(spannableString).append("  ").append(title==null?"":title);
    }

    /**
     * A null context gives an empty string. Otherwise the resource text is used as a format
     * pattern in US locale, so numbers keep ASCII digits and surplus arguments are ignored.
     */
    public static String formatResString(Context context, @StringRes int resId, Object... args) {
        if(context != null){
            String str = context.getString(resId);
            return String.format(Locale.US, str, args);
        }
        return "";
    }

    /**
     * The today shortcut applies only when isUs is set. Other days, or any day with isUs false, go
     * through the language branches, and each branch starts with 24-hour time; for example, the
     * default gives 14:05, Aug 3.
     */
    public static String formatDateWithToday(long millis, boolean isUs){
        SimpleDateFormat timeF = new SimpleDateFormat("HH:mm", Locale.US);
        Date date = new Date(millis);
        if (isUs && DateUtils.isToday(millis)){
            return BaseApp.getAppContext().getString(R.string.today)
                    + " " + timeF.format(date);
        }
        String lan = CountryManager.getLanguage3();
        if("ar".equals(lan)){
            SimpleDateFormat dateFormat = new SimpleDateFormat("MMM", new Locale("ar"));
            //arabic
            return timeF.format(date) + " \u060c "+ dayFormat.format(date) + dateFormat.format(date);
        }
        else if("fr".equals(lan)){
            SimpleDateFormat dateFormat = new SimpleDateFormat(", MMM ", new Locale("fr"));
            //French
            return timeF.format(date) + dateFormat.format(date) + dayFormat.format(date);
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(", MMM ", Locale.US);
        return timeF.format(date) + dateFormat.format(date) + dayFormat.format(date);
    }

    /**
     * Gives 24-hour clock time in the default time zone with US digits and no date part.
     */
    public static String formatTimeOnly(long publishTime){
        Date date = new Date(publishTime);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
        return format.format(date);
    }

}
