/*
 * Collects stateless helpers used across the app: formatting of time zones, durations and colors;
 * URL and host handling; fragment and notification checks; preference-backed flags; server clock
 * sync; and conversion of Firebase second factors. Several helpers (getRunPenalty, isRangeEmpty,
 * isColumnEmpty, interleave) work on 0/1 byte grids and bit strings. Most methods turn failures
 * into a neutral result, such as an empty string, null, 0 or an empty list, and log or print the
 * exception instead of throwing.
 */
package app.device;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.fentedex.common.BaseApp;
import com.fentedex.news.data.MicroBlog;
import com.cloud.hisavana.sdk.data.bean.response.AdResponseBody;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzwu;
import com.google.firebase.auth.MultiFactorInfo;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.transsion.push.utils.PushLogUtils;
import com.galviza.britenex.R;

import ads.filter.SharedPrefs;
import app.identity.DeviceIdentity;
import logging.AdLogger;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import app.regex.StringUtils;
import app.services.LayoutUtils;
import app.util9.PreferenceStoreImpl;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class CommonUtils {

    public static String getGmtOffset() {
        try {
            // The raw offset is in milliseconds and excludes daylight saving; dividing by 60000
            // gives minutes. Example: -330 becomes sign '-', 05 hours and 30 minutes, so
            // "GMT-05:30".
            int offset = TimeZone.getDefault().getRawOffset() / 60000;
            char sign = '+';
            if (offset < 0) {
                sign = '-';
                offset = -offset;
            }
            StringBuilder builder = new StringBuilder(9);
            builder.append("GMT");
            builder.append(sign);
            appendPadded(builder, 2,offset / 60);
            builder.append(':');
            appendPadded(builder, 2,offset % 60);
            return builder.toString();
        } catch (Throwable t) {
            // Any failure is logged, and the method returns an empty string.
            PushLogUtils.LOG.b(Log.getStackTraceString(t));
        }
        return "";
    }



    public static void appendPadded(StringBuilder builder, int length, int value) {
        String string = Integer.toString(value);
        // Pads with zeros up to length digits but never truncates, so 7 with length 2 gives "07"
        // and 123 stays "123".
        for (int i = 0; i < length - string.length(); i++) {
            builder.append('0');
        }
        builder.append(string);
    }

    public static int getLeadingCode() {
        String imei = DeviceIdentity.getImei();
        // Returns the first three IMEI characters as a number, such as 356 for an IMEI starting
        // "356"; a short, empty or non-numeric IMEI yields 0.
        if (!TextUtils.isEmpty(imei) && imei.length() >= 3) {
            String code = imei.substring(0, 3);
            try {
                return Integer.parseInt(code);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Sums a penalty over every row (isHorizontal) or every column: each run of five or more equal
     * cells adds 3 plus its length beyond five. Example: a run of 7 adds 3 + 2 = 5, while a run of
     * 4 adds nothing.
     */
    public static int getRunPenalty(ByteMatrix matrix, boolean isHorizontal) {
        int numSameBitCells = 0;
        int result = 0;

        // Horizontal direction for "isHorizontal", vertical for otherwise.
        int maxi = isHorizontal ? matrix.getHeight() : matrix.getWidth();
        int maxj = isHorizontal ? matrix.getWidth() : matrix.getHeight();
        byte[][] array = matrix.getArray();
        for (int i = 0; i < maxi; ++i) {
            // -1 never equals a stored 0/1 cell, so the first cell of each line always starts a
            // new run.
            byte prevBit = -1;
            for (int j = 0; j < maxj; ++j) {
                byte bit = isHorizontal ? array[i][j] : array[j][i];
                if (bit == prevBit) {
                    numSameBitCells += 1;
                } else {
                    if (numSameBitCells >= 5) {
                        result += 3 + (numSameBitCells - 5);
                    }
                    numSameBitCells = 1;  // Include the cell itself.
                    prevBit = bit;
                }
            }
            // Runs that reach the end of a line are scored here, since no differing cell closes
            // them inside the loop.
            if (numSameBitCells >= 5) {
                result += 3 + (numSameBitCells - 5);
            }
            numSameBitCells = 0;
        }
        return result;
    }


    public static String formatDuration(float seconds) {
        long h = (long) (seconds / 3600);
        // Fractions are truncated at each step. Example: 3725.5 gives h = 1, m = 2, s = 5, so
        // "01:02:05". An input of 125 gives "02:05" because a zero hour part is dropped.
        long m = (long) (seconds / 60 - h * 60);
        long s = (long) (seconds - h * 3600 - m * 60);
        if (h > 0) {
            return String.format(Locale.US, "%s:%s:%s", padTime(h), padTime(m), padTime(s));
        } else {
            return String.format(Locale.US, "%s:%s", padTime(m), padTime(s));
        }
    }

    public static String padTime(long value) {
        if (value < 10) {
            return String.format(Locale.US, "0%d", value);
        } else {
            return String.valueOf(value);
        }
    }

    public static String encodeUrlParam(String url) {
        if (TextUtils.isEmpty(url)) {
            return  url;
        }

        // Truncation happens before encoding, so the result can exceed 50 characters when
        // characters expand to %XX escapes.
        if (url.length() > 50) {
            url = url.substring(0, 50);
        }

        try {
            return URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return url;
        }
    }

    public static final String getLanguage(Application application) {
        Configuration configuration = application.getResources().getConfiguration();
        Locale local = null;
        // API 24 and later report a locale list, and its first entry is the primary one; older
        // versions expose only the single locale field.
        if (Build.VERSION.SDK_INT >= 24) {
            local = configuration.getLocales().get(0);
        } else {
            local = configuration.locale;
        }
        return local != null ? local.getLanguage() : "";
    }

    public static String getBlogImageUrl(MicroBlog blog, boolean preferThumbnail) {
        if (blog == null) {
            return "";
        }

        String banner = "";
        // Type 1 prefers thumbnail when asked, then webpUrl, then originUrl; type 2 prefers
        // webpUrl, then thumbnail; any other type gives "". The last fallback in each chain is
        // returned without an emptiness check.
        if (blog.type == 1) {
            if (preferThumbnail) {
                if (!TextUtils.isEmpty(blog.thumbnail)) {
                    banner = blog.thumbnail;
                } else{
                    if (!TextUtils.isEmpty(blog.webpUrl)) {
                        banner = blog.webpUrl;
                    } else {
                        banner = blog.originUrl;
                    }
                }
            } else {
                if (!TextUtils.isEmpty(blog.webpUrl)) {
                    banner = blog.webpUrl;
                } else {
                    banner = blog.originUrl;
                }
            }
        } else if (blog.type == 2) {
            if (!TextUtils.isEmpty(blog.webpUrl)) {
                banner = blog.webpUrl;
            } else{
                banner = blog.thumbnail;
            }
        }
        return banner;
    }

    public static File getExternalCacheDirSafe(Context context) {
        Boolean refused = true;
        try {
            Class<?> env = Environment.class;
            // Reads the hidden sUserRequired field by reflection. Any failure leaves refused true,
            // so null is returned; the external cache is asked for only when the field reads
            // false.
            Field field = env.getDeclaredField("sUserRequired");
            field.setAccessible(true);
            refused = field.getBoolean(new Environment());
        } catch (Exception e) {
            // Ignore; the directory is treated as unavailable
        }
        if (refused) {
            return null;
        } else {
            try {
                return context.getExternalCacheDir();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static String getHost2(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        // Uri.getHost is empty for scheme-less input such as "news.site/a?b", so the fallback cuts
        // at the first '/' (or at '?' when there is no '/'), giving "news.site". A cut index of 0,
        // as in "/path", returns the whole string.
        String host = uri.getHost();
        if (!TextUtils.isEmpty(host)) {
            return host;
        }

        int endIndexSlash = url.indexOf("/");
        if (endIndexSlash < 0) {
            endIndexSlash = url.indexOf("?");
        }
        if (endIndexSlash > 0) {
            host =  url.substring(0, endIndexSlash);
        } else {
            host = url;
        }
        return host;
    }

    /**
     * The delayed-start switch: whether the main screen posts its DelayedStartupTask 300 ms after
     * it opens. On unless the "delayed_start_enabled" setting turns it off.
     */
    public static boolean isDelayedStartEnabled() {
        return ((PreferenceStoreImpl) BaseApp.getPreferences()).getBoolean2("delayed_start_enabled", true);
    }

    public static boolean isNotificationOn() {
        // Defaults to true when the flag was never written; setNotificationOn writes the same key.
        return ((PreferenceStoreImpl) BaseApp.getPreferences()).getBoolean2("notification_on", true);
    }

    public static boolean isFragmentActive(Fragment fragment) {
        // True only with an attached activity that is not finishing, a non-null context, and a
        // fragment that is not detached.
        return fragment != null && fragment.getActivity() != null && !fragment.getActivity().isFinishing() && fragment.getContext() != null && !fragment.isDetached();
    }

    /**
     * Range is half-open: [start, end).
     */
    public static boolean isRangeEmpty(byte[] array, int start, int end) {
        // Bounds are clamped to the array, so out-of-range start or end values never throw; only
        // the value 1 counts as set.
        start = Math.max(start, 0);
        end = Math.min(end, array.length);
        for (int i = start; i < end; ++i) {
            if (array[i] == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Range is half-open: [start, end).
     */
    public static boolean isColumnEmpty(byte[][] arrays, int columnIndex, int start, int end) {
        start = Math.max(start, 0);
        // Only the row bounds are clamped; columnIndex must be valid for every row in the range.
        end = Math.min(end, arrays.length);
        for (int i = start; i < end; ++i) {
            if (arrays[i][columnIndex] == 1) {
                return false;
            }
        }
        return true;
    }

    public static String interleave(String sectionBits, String dataBits) {
        // sectionBits must be as long as dataBits or exactly one longer. Example: "abc" and "12"
        // give "a1b2c".
        if (sectionBits.length() - dataBits.length() < 0 || sectionBits.length() - dataBits.length() > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder result = new StringBuilder(sectionBits.length() + dataBits.length());
        for (int i = 0; i < sectionBits.length(); ++i) {
            result.append(sectionBits.charAt(i));
            if (dataBits.length() > i) {
                result.append(dataBits.charAt(i));
            }
        }
        return result.toString();
    }

    public static void openUrl(Context context, String url) {
        boolean handleUrl = url != null && !StringUtils.isBlank(url);
        if (handleUrl) {
            try {
                // If starting an activity fails, for instance when nothing handles the URI, a long
                // toast is shown instead of throwing; null or blank URLs are ignored.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(context, R.string.text_uninstall_app_hint_vuid, Toast.LENGTH_LONG).show();
            }
        }
    }

    public static void syncServerTime(AdResponseBody adResponseBody) {
        if (adResponseBody != null && adResponseBody.getData()!=null) {
            try {
               String serviceTime = adResponseBody.getData().getTime();
               // The pattern has no explicit locale, so parsing uses the device default locale; a
               // parse failure is logged, and no offset is stored.
               SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS Z");
               long serviceDate = format.parse(serviceTime).getTime();

               // Stored offset = system clock - server clock
               long difference = System.currentTimeMillis() - serviceDate;
               LayoutUtils.getInstance().putLong("services_time_difference_value", difference);
            } catch (Exception e) {
                AdLogger.getInstance().logError(Log.getStackTraceString(e));
            }
        }
    }

    public static void setNotificationOn(boolean on) {
        ((PreferenceStoreImpl) BaseApp.getPreferences()).putBoolean2("notification_on", on);
    }

    public static MultiFactorInfo toMultiFactorInfo(zzwu secondFactor) {
        if (secondFactor == null) {
            return null;
        }
        // Only a factor with a non-empty zze() becomes a PhoneMultiFactorInfo; its zzd(), zzc()
        // and zza() values are passed through unchanged.
        if (!TextUtils.isEmpty(secondFactor.zze())) {
            return new PhoneMultiFactorInfo(
                    secondFactor.zzd(),
                    secondFactor.zzc(),
                    secondFactor.zza(),
                    Preconditions.checkNotEmpty(secondFactor.zze()));
        }
        // No phone number: not a phone factor.
        return null;
    }

    public static List toMultiFactorInfoList(List enrolledFactors) {
        // Always returns a new list; factors that do not convert are skipped, and every element
        // must be a zzwu or the cast in the loop throws ClassCastException.
        if (enrolledFactors == null || enrolledFactors.isEmpty()) {
            return new ArrayList<>();
        }
        List multiFactorInfo = new ArrayList<>();
        for (zzwu multiFactor : (List<zzwu>) enrolledFactors) {
            MultiFactorInfo info = toMultiFactorInfo(multiFactor);
            if (info != null) {
                multiFactorInfo.add(info);
            }
        }
        return multiFactorInfo;
    }

    public static String getVersionName(Context context) {
        String version = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // On any lookup failure, the empty default is returned.
            version = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    public static SharedPrefs getAdCache() {
        return SharedPrefs.getInstance("tornetra_ad_body");
    }

    public static final boolean isLightColor(int colorC) {
        //send in a int Color and it will return true if the color is light.
        double darkness = 1 - (0.114 * Color.blue(colorC) + (0.587 * Color.green(colorC) + 0.299 * Color.red(colorC))) / 255;
        return darkness < 0.5;
    }
}
