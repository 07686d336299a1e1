/*
 * Stores string values in an on-disk LRU cache in a "no_internet_push" folder. Each write opens
 * the cache, writes the value and closes it again, so no open handle is kept between calls.
 */
package com.fentedex.news.fcm.offlinepush;

import android.os.Environment;

import com.fentedex.common.BaseApp;
import com.fentedex.news.App;
import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;

public class NoInternetPushCache {
    public static final int DEFAULT_FLAG=0;
    /**
     * The value goes into slot 0, the only slot, because the cache is opened with one value per
     * entry; an IOException is printed and the write is skipped.
     */
    public static void writeCache(String key, String value) {
        try (DiskLruCache diskCache = openCache()) {
            DiskLruCache.Editor editor = diskCache.edit(key);
            editor.set(0, value);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static DiskLruCache openCache() throws IOException {
        File diskCacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            int defaultFlag = App.defaultFlag;
            diskCacheDir =BaseApp.getAppContext().getExternalCacheDir();
        }

        // fall back to internal cache when external storage is unavailable
        if (diskCacheDir == null) {
            int defaultFlag = App.defaultFlag;
            diskCacheDir = BaseApp.getAppContext().getCacheDir();
        }
        // The arguments are app version 1, one value per key and a 50 MB limit (52,428,800 bytes),
        // beyond which least recently used entries are evicted.
        return DiskLruCache.open(new File(diskCacheDir, "no_internet_push"), 1, 1, 50 * 1024 * 1024);
    }
}
