/*
 * Small helpers the news screens share: the query parameters of a link, the e-mail check, sizes
 * of the cache folders shown in settings, and the size of the HTTP disk cache.
 */
package app.util9;

import android.content.Context;
import android.net.Uri;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Patterns;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.device.HashUtils;

public final class FileUtils {
    private static final long MIN_DISK_CACHE_SIZE = 5 * 1024 * 1024;
    private static final long MAX_DISK_CACHE_SIZE = 50 * 1024 * 1024;

    private FileUtils() {
    }

    /** Each query parameter of the link with its first value; empty for an opaque uri. */
    public static Map<String, String> getQueryParameterMap(Uri uri) {
        Map<String, String> map = new HashMap<>();
        if (uri == null || uri.isOpaque()) {
            return map;
        }
        for (String name : uri.getQueryParameterNames()) {
            map.put(name, uri.getQueryParameter(name));
        }
        return map;
    }

    public static Set<String> getQueryParameterNames(Uri uri) {
        return getQueryParameterMap(uri).keySet();
    }

    public static boolean isEmail(String text) {
        return !TextUtils.isEmpty(text) && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    public static String md5(String input) {
        return HashUtils.md5(input);
    }

    /** 2% of the space on the folder's disk, at least 5 MB and at most 50 MB. */
    public static long getDiskCacheSize(File dir) {
        long size = MIN_DISK_CACHE_SIZE;
        try {
            StatFs statFs = new StatFs(dir.getAbsolutePath());
            size = statFs.getBlockCountLong() * statFs.getBlockSizeLong() / 50;
        } catch (IllegalArgumentException ignored) {
            // the folder is not there yet: keep the minimum
        }
        return Math.max(Math.min(size, MAX_DISK_CACHE_SIZE), MIN_DISK_CACHE_SIZE);
    }

    /**
     * The app's internal and external caches together, formatted as by formatSize; empty caches
     * give "0K", which the settings screen hides.
     */
    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        File external = context.getExternalCacheDir();
        if (external != null) {
            size += folderSize(external);
        }
        return size == 0 ? "0K" : formatSize(size);
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    /** 512 gives "512B", 614400 gives "600.00KB", 1.5 MiB gives "1.50MB". */
    public static String formatSize(double size) {
        if (size < 1024) {
            return (long) size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        int unit = -1;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", size, units[unit]);
    }
}
