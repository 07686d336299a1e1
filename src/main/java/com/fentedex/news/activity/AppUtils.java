/*
 * Static helpers with no state of their own: span replacement, quiet closing, ASCII-only case
 * folding and comparison, a placeholder response for image requests, a six-mode cost lookahead
 * over text, and checks for process, permission and phone number, plus image preloading and bulk
 * removal of tracked downloads. findBreakPosition is the one method that depends on others. It
 * classifies each character with isDigit, isLatin1Supplement, isWordChar and isBreakMarker. It
 * then hands its float costs to computeBreakCost, which rounds them and marks the cheapest modes.
 * isMainProcess releases the file it reads through closeQuietly. The download and image helpers
 * work on app-wide singletons.
 */
package com.fentedex.news.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import androidx.core.content.ContextCompat;

import com.fentedex.common.BaseApp;
import com.fentedex.news.App;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.exoplayer2.offline.DownloadService;
import com.news.player.download.MyDownloadService;
import com.melnorix.user.base.GradualFragment;
import com.galviza.framework.base.FwApp;
import com.galviza.britenex.R;
import app.country.CountryManager;
import media.download.DownloadManagerHolder;
import download.DownloadTracker;
import com.google.android.exoplayer2.offline.Download;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppUtils {

    /**
     * Replaces rather than stacks spans. Any span of obj's class that covers exactly start..end
     * with the same flags is removed before obj is attached, so two calls with equal arguments
     * leave a single span. Spans of that class with another range or other flags are kept, because
     * getSpans also returns overlapping spans and the loop removes only exact matches.
     */
    public static void setUniqueSpan(Spannable spannable, Object obj, int start, int end, int flag) {
        // 1.移除同类型、同范围、同flag的Span
        Object[] spans = spannable.getSpans(start, end, obj.getClass());
        for (Object span : spans) {
            if (spannable.getSpanStart(span) == start
                    && spannable.getSpanEnd(span) == end
                    && spannable.getSpanFlags(span) == flag) {
                spannable.removeSpan(span);
            }
        }

        // 2.添加对象Span
        spannable.setSpan(obj, start, end, flag);
    }

    /**
     * Closes 'closeable', printing any IOException. Does nothing
     * if 'closeable' is null.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores case only for ASCII letters, so any other pair of differing characters, non-ASCII
     * letters included, gives false. first must be non-null, because its length is read before the
     * identity check; second must be non-null unless it is the same object.
     */
    public static boolean equalsIgnoreCase(CharSequence first, CharSequence second) {
        int length = first.length();
        if (first == second) {
            return true;
        }
        if (length != second.length()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char firstChar = first.charAt(i);
            char secondChar = second.charAt(i);
            if (firstChar != secondChar) {
                // ASCII letters map to 0..25 regardless of case, anything else to a larger value
                char letterIndex = (char) ((firstChar | 0x20) - 'a');
                // Example: 'A' (0x41) and 'a' (0x61) both become 0x61 after OR 0x20, giving index
                // 0, so they match. '@' (0x40) and '`' (0x60) both become 0x60, which minus 'a'
                // wraps as a char to 65535, so the >= 26 test rejects them.
                if (letterIndex >= 26 || letterIndex != (char) ((secondChar | 0x20) - 'a')) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Lowercases only ASCII A-Z and leaves every other character as it is. It scans until the
     * first uppercase letter and only then copies into a char array, carrying on from that index,
     * so a string with no uppercase letters is returned as the same instance with no allocation.
     */
    public static String toLowerCase(String string) {
        int length = string.length();
        for (int i = 0; i < length; i++) {
            char c = string.charAt(i);
            if (c >= 'A' && c <= 'Z') {
                char[] chars = string.toCharArray();
                for (; i < length; i++) {
                    char ch = chars[i];
                    if (ch >= 'A' && ch <= 'Z') {
                        // XOR 0x20 sets bit 5, for example 'A' 0x41 to 'a' 0x61. This works only
                        // because the range check guarantees the bit is clear.
                        chars[i] = (char) (ch ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return string;
    }

    /**
     * Mirror of toLowerCase for a-z. The same instance is returned when no lowercase ASCII letter
     * is present, and XOR 0x20 clears bit 5, for example 'q' 0x71 to 'Q' 0x51.
     */
    public static String toUpperCase(String string) {
        int length = string.length();
        for (int i = 0; i < length; i++) {
            char c = string.charAt(i);
            if (c >= 'a' && c <= 'z') {
                char[] chars = string.toCharArray();
                for (; i < length; i++) {
                    char ch = chars[i];
                    if (ch >= 'a' && ch <= 'z') {
                        chars[i] = (char) (ch ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return string;
    }


    /**
     * Only URLs ending in _tmc_load_ok.png get a response. It is built from the fixed embedded
     * byte string, with the MIME type looked up from the URL's extension and UTF-8 as the
     * encoding. Any other URL, an empty extension or an exception gives null.
     */
    public static WebResourceResponse buildPlaceholderImageResponse(String url) {
        // create placeholder image
        if (!TextUtils.isEmpty(url) && url.endsWith("_tmc_load_ok.png")) {
            try {
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVQYV2P4DwABAQEAWk1v8QAAAABJRU5ErkJggg==".getBytes());
                MimeTypeMap.getSingleton();
                String extension = MimeTypeMap.getFileExtensionFromUrl(url);
                if (!TextUtils.isEmpty(extension)) {
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    return new WebResourceResponse(
                            mimeType,
                            "UTF-8",
                            byteArrayInputStream
                    );
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Looks ahead from offset and picks one of six modes by their accumulated costs.
     *
     * @param target   text to scan
     * @param offset   start position in target
     * @param distance current mode, 0-5
     * @return index of the chosen mode, 0-5
     */
    public static int findBreakPosition(CharSequence target, int offset, int distance) {
        // With nothing left to scan, the current mode is kept.
        if (offset >= target.length()) {
            return distance;
        }
        // per-mode cost of the characters seen so far
        float[] prefix = distance == 0 ? new float[]{0, 1f, 1f, 1f, 1f, 1.25f} : new float[]{1f, 2f, 2f, 2f, 2f, 2.25f};
        if (distance != 0) {
            prefix[distance] = 0f;
        }
        for (int i = 0; offset + i != target.length(); i++) {
            char c = target.charAt(offset + i);
            // Mode 0 charges 0.5 per digit and rounds up before any non-digit. Two digits cost 1
            // together, while a lone digit followed by a letter costs ceil(0.5) + 1 = 2.
            if (isDigit(c)) {
                prefix[0] += 0.5f;
            } else if (isLatin1Supplement(c)) {
                prefix[0] = (float) Math.ceil(prefix[0]);
                prefix[0] += 2;
            } else {
                prefix[0] = (float) Math.ceil(prefix[0]);
                prefix[0] += 1;
            }
            // Modes 1 and 2 both charge 2/3 for space and digits; mode 1 adds A-Z to that cheap
            // set and mode 2 adds a-z. Characters 128-255 cost the most in each mode.
            if (c == ' ' || (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z')) {
                prefix[1] += 0.6666667f;
            } else if (isLatin1Supplement(c)) {
                prefix[1] += 2.6666667f;
            } else {
                prefix[1] += 1.3333334f;
            }

            if (c == ' ' || (c >= '0' && c <= '9') || (c >= 'a' && c <= 'z')) {
                prefix[2] += 0.6666667f;
            } else if (isLatin1Supplement(c)) {
                prefix[2] += 2.6666667f;
            } else {
                prefix[2] += 1.3333334f;
            }
            // Mode 3 charges 2/3 for isWordChar characters and more than 3 for anything else.
            if (isWordChar(c)) {
                prefix[3] += 0.6666667f;
            } else if (isLatin1Supplement(c)) {
                prefix[3] += 4.3333335f;
            } else {
                prefix[3] += 3.3333333f;
            }

            // Mode 4 charges 0.75 across the range from space to '^'.
            if (c >= ' ' && c <= '^') {
                prefix[4] += 0.75f;
            } else if (isLatin1Supplement(c)) {
                prefix[4] += 4.25f;
            } else {
                prefix[4] += 3.25f;
            }

            prefix[5] += 1f;

            // decide only after at least four characters have been read
            if (i + 1 < 4) {
                continue;
            } else {
                // From here on, costs are rounded up and the cheapest modes marked after each
                // character. If none of the rules below decides, the loop reads the next
                // character.
                final byte[] maxSpaces = new byte[6];
                final int[] prefixInt = new int[6];
                computeBreakCost(prefix, prefixInt, Integer.MAX_VALUE, maxSpaces);

                int minCounts = 0;
                for (int count : maxSpaces) {
                    minCounts += count;
                }

                // Example: starting in mode 0 with "1234", the rounded costs are {2, 4, 4, 4, 4,
                // 6}. Mode 0 is strictly below all the others, so 0 is returned after the fourth
                // digit.
                if (prefixInt[0] < prefixInt[5] && prefixInt[0] < prefixInt[1] && prefixInt[0] < prefixInt[2] && prefixInt[0] < prefixInt[3] && prefixInt[0] < prefixInt[4]) {
                    return 0;
                } else if (prefixInt[5] < prefixInt[0] || maxSpaces[3] + maxSpaces[4] + maxSpaces[1] + maxSpaces[2] == 0) {
                    return 5;
                } else {
                    // A single cheapest mode is checked in the order 4, 2, 3.
                    if (minCounts == 1 && maxSpaces[4] > 0) {
                        return 4;
                    } else if (minCounts == 1 && maxSpaces[2] > 0) {
                        distance = 2;
                        return distance;
                    }

                    if (minCounts == 1 && maxSpaces[3] > 0) {
                        distance = 3;
                        return distance;
                    }

                    // Mode 1 needs a lead of more than one whole unit over modes 0, 5, 4 and 2,
                    // and must also be below mode 3. On a tie with mode 3, the text further on
                    // decides.
                    if (prefixInt[1] + 1 < prefixInt[0] && prefixInt[1] + 1 < prefixInt[5] && prefixInt[1] + 1 < prefixInt[4] && prefixInt[1] + 1 < prefixInt[2]) {
                        if (prefixInt[1] < prefixInt[3]) {
                            return 1;
                        } else if (prefixInt[1] == prefixInt[3]) {
                            // The tie scan starts two characters past the current one. The first
                            // break marker picks mode 3, the first non-word character picks mode
                            // 1, and reaching the end also picks mode 1.
                            for (int k = offset + i + 2; k < target.length(); ++k) {
                                c = target.charAt(k);
                                if (isBreakMarker(c)) {
                                    return 3;
                                }

                                if (!isWordChar(c)) {
                                    return 1;
                                }
                            }
                            return 1;
                        }
                    }
                }
            }
        }

        // Reached when the text runs out without an early decision, including when fewer than four
        // characters follow offset. Mode 0 wins if it ties for cheapest; otherwise a sole cheapest
        // mode 5, 4, 2 or 3 wins, and every other case, ties included, gives mode 1.
        final byte[] maxSpaces = new byte[6];
        final int[] prefixInt = new int[6];
        int distances = computeBreakCost(prefix, prefixInt, Integer.MAX_VALUE, maxSpaces);
        int counts = 0;
        for (int count : maxSpaces) {
            counts += count;
        }
        if (prefixInt[0] == distances) {
            return 0;
        } else if (counts == 1 && maxSpaces[5] > 0) {
            return 5;
        } else if (counts == 1 && maxSpaces[4] > 0) {
            return 4;
        } else if (counts == 1 && maxSpaces[2] > 0) {
            distance = 2;
        } else if (counts == 1 && maxSpaces[3] > 0) {
            distance = 3;
        } else {
            distance = 1;
        }

        return distance;
    }

    /**
     * Always throws. The message shows the character and its code as four zero-padded lowercase
     * hex digits, for example 233 gives "e9" padded to "00e9".
     */
    public static void throwIllegalCharacter(char c) {
        String hexString = Integer.toHexString(c);
        hexString = "0000".substring(0, 4 - hexString.length()) + hexString;
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + hexString + ")");
    }


    /**
     * Carriage return, '*' and '>'. findBreakPosition's tie scan uses them to choose mode 3, and
     * isWordChar also counts them as word characters.
     */
    public static boolean isBreakMarker(char c) {
        return c == '\r' || c == '*' || c == '>';
    }

    /**
     * Rounds each cost up into computed, marks in maxSpaces the modes sharing the
     * smallest cost and returns that cost.
     */
    public static int computeBreakCost(final float[] prefix, final int[] computed, int costLimit, final byte[] maxSpaces) {
        // Clearing first makes the result independent of whatever the array held before.
        Arrays.fill(maxSpaces, (byte) 0);

        for (int i = 0; i < 6; i++) {
            computed[i] = (int) Math.ceil(prefix[i]);
            int cost = computed[i];
            if (costLimit > cost) {
                Arrays.fill(maxSpaces, (byte) 0);
                costLimit = cost;
            }

            if (costLimit == cost) {
                ++maxSpaces[i];
            }
        }

        return costLimit;
    }


    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    public static boolean isLatin1Supplement(char c) {
        return c >= 128 && c <= 255;
    }

    /**
     * Lowercase letters are not word characters here, so mode 3 charges them the higher cost.
     */
    public static boolean isWordChar(char c) {
        return isBreakMarker(c) || c == ' ' || c >= '0' && c <= '9' || c >= 'A' && c <= 'Z';
    }

    /**
     * True only for a non-null map with at least one entry.
     */
    public static boolean isNonEmptyMap(Map<?, ?> map) {
        boolean ret = false;
        if (map != null) {
            if (!map.isEmpty()) {
                ret = true;
            }
        }
        return ret;
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Loads the URL into Glide's caches without showing it, using the application context so the
     * request is not tied to any screen. DiskCacheStrategy.ALL keeps both the source and the
     * transformed data on disk.
     */
    public static void preloadImage(String imgUrl) {
        int defaultValue = App.DEFAULT_VALUE;
        PRELOADS.add(Glide.with(BaseApp.getAppContext())
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .preload());
    }

    /**
     * The preloads started by preloadImage that cancelPreload may still stop.
     */
    public static final List<com.bumptech.glide.request.target.Target<?>> PRELOADS = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * Stops every preload started by preloadImage (for example when the device leaves WiFi);
     * finished ones keep what they already cached.
     */
    public static void cancelPreload() {
        for (com.bumptech.glide.request.target.Target<?> target : PRELOADS) {
            Glide.with(BaseApp.getAppContext()).clear(target);
        }
        PRELOADS.clear();
    }

    /**
     * Compares the package name with this process's name, read from /proc/self/cmdline, where the
     * name ends at a zero byte. Any process whose name differs from the package name gives false.
     */
    public static boolean isMainProcess() {
        String processName = FwApp.appContext.getPackageName();
        String eachProcessName = null;

        FileInputStream in = null;
        try {
            in = new FileInputStream("/proc/self/cmdline");
            byte[] buffer = new byte[256];
            int len = 0;
            int b;
            // Reading stops at the first zero byte, at end of file (-1), or after 256 bytes.
            while ((b = in.read()) > 0 && len < buffer.length) {
                buffer[len++] = (byte) b;
            }
            if (len > 0) {
                eachProcessName = new String(buffer, 0, len, StandardCharsets.UTF_8);
            }
        } catch (Throwable e) {
        } finally {
            closeQuietly(in);
        }

        // If reading failed or nothing was read, eachProcessName stays null and TextUtils.equals
        // returns false.
        return TextUtils.equals(processName, eachProcessName);
    }

    /**
     * Accepts digits only, then applies length rules by country code. For ke and gh it takes 9
     * digits without a leading 0 or 10 digits with one. For ng it takes 10 without or 11 with, so
     * an 11-digit number starting with 0 passes and one not starting with 0 fails. Elsewhere any
     * length from 6 to 19 passes.
     */
    public static boolean isValidPhoneNumber(String phone) {
        boolean valid = false;
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        if (!TextUtils.isDigitsOnly(phone)) {
            return false;
        }
        String countryCode = CountryManager.getCountryCode();

        if ("ke".equals(countryCode) || "gh".equals(countryCode)) {
            if ((phone.length() == 9 && !phone.startsWith("0"))
                    || (phone.length() == 10 && (phone.startsWith("0")))) {
                valid = true;
            }
        } else if ("ng".equals(countryCode)) {
            if ((phone.length() == 10 && !phone.startsWith("0"))
                    || (phone.length() == 11 && (phone.startsWith("0")))) {
                valid = true;
            }
        } else {
            if (phone.length() > 5 && phone.length() < 20) {
                valid = true;
            }
        }

        return valid;
    }

    /**
     * Sends a remove intent for every tracked download whose state is not 3.
     */
    public static void removeAllDownloads() {
        DownloadManagerHolder holder = DownloadManagerHolder.getInstance();
        holder.ensureInit();
        DownloadTracker tracker = holder.tracker;
        // Each removal is a separate startService call to MyDownloadService with the
        // REMOVE_DOWNLOAD action, the entry's request id as content_id and foreground set to
        // false.
        for (Uri uri : tracker.downloads.keySet()) {
            Download entry = tracker.downloads.get(uri);
            if (entry != null && entry.state != 3) {
                // A failure for one entry is swallowed, so intents for the remaining entries are
                // still sent.
                try {
                    Context context = tracker.context;
                    String id = entry.request.id;
                    context.startService(new Intent(context, MyDownloadService.class)
                            .setAction("com.google.android.exoplayer.downloadService.action.REMOVE_DOWNLOAD")
                            .putExtra("foreground", false).putExtra("content_id", id));
                } catch (Throwable e) {
                }
            }
        }
    }

    /**
     * Maps READ_PHONE_STATE to the phone name and WRITE_EXTERNAL_STORAGE to the storage name and
     * skips every other permission. Each name appears at most once, in first-seen order, and empty
     * input gives an empty list.
     */
    public static List<String> getPermissionNames(Context context, final String... permissions){
        List<String> permissionNameList = new ArrayList<>();
        for (String permission : Arrays.asList(permissions)) {
            switch (permission) {
                case Manifest.permission.READ_PHONE_STATE:
                    String phoneName = context.getString(R.string.permission_name_phone);
                    if (!permissionNameList.contains(phoneName)) {
                        permissionNameList.add(phoneName);
                    }
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    String storageName = context.getString(R.string.permission_name_storage);
                    if (!permissionNameList.contains(storageName)) {
                        permissionNameList.add(storageName);
                    }
                    break;
                default:
                    break;
            }
        }

        return permissionNameList;
    }

    /**
     * A bare View sized 0 by 0, built on the fragment's current context, so it takes no space
     * wherever it is added.
     */
    public static final View createEmptyView(GradualFragment fragment) {
        View emptyView = new View(fragment.getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(0, 0);
        emptyView.setLayoutParams(layoutParams);
        return emptyView;
    }

}
