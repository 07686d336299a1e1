/*
 * Supplies an image disk cache to Glide in a directory named image_manager_disk_cache under the
 * app's cache dir. The type passed at construction picks the implementation when build is called.
 * Type 0 yields a GlideDiskCache, and any other value yields an LruDiskCache; both use the same
 * directory and size limit.
 */
package glidecache;

import android.content.Context;

import com.fentedex.common.network.glide.GlideDiskCache;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

public final class DiskCacheFactory implements DiskCache.Factory {

    public final int type;
    public final long maxSize;
    public final Context context;

    public DiskCacheFactory(Context context, long maxSize, int user) {
        type = user;
        // Both branches store the same fields, so type only matters later, in build.
        switch (type) {
            case 1:
                this.context = context;
                this.maxSize = maxSize;
                break;

            default:
                this.context = context;
                this.maxSize = maxSize;
                break;

        }
    }


    @Override
    public DiskCache build() {
        // Every type builds a GlideDiskCache over the same directory.
        switch (type) {
            case 0:
                File cacheDir = new File(context.getCacheDir(), "image_manager_disk_cache");
                // mkdirs returns false when the directory already exists, so the existence and
                // isDirectory check keeps a cache dir that is already there usable.
                if (cacheDir.mkdirs() || (cacheDir.exists() && cacheDir.isDirectory())) {
                    return new GlideDiskCache(cacheDir, maxSize);
                }
                // Returns null when the directory can neither be created nor found as a directory.
                return null;

            default:
                cacheDir = new File(context.getCacheDir(), "image_manager_disk_cache");
                if (cacheDir.mkdirs() || (cacheDir.exists() && cacheDir.isDirectory())) {
                    return new GlideDiskCache(cacheDir, maxSize);
                }
                return null;
        }
    }

}
