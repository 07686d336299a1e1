/*
 * Configures Glide for the app. It sizes the disk cache from the device's storage, registers a
 * loader that turns StringValue models into InputStreams, and turns off module discovery from the
 * manifest.
 */
package com.galviza.audiolive.common.glide;

import android.content.Context;
import android.os.StatFs;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

import java.io.File;
import java.io.InputStream;

import app.util5.StringValue;

import glidecache.DiskCacheFactory;

@GlideModule
public class OkHttpGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(@NonNull Context context,
                             @NonNull GlideBuilder builder) {
        super.applyOptions(context, builder);

        // default size is 10M
        final long DEFAULT_DISK_CACHE_SIZE = 1024 * 1024 * 10;
        // maximum size is 100M
        final long MAX_DISK_CACHE_SIZE = 1024 * 1024 * 100;
        // minimum size is 10M
        final long MIN_DISK_CACHE_SIZE = 1024 * 1024 * 10;

        File imageCacheDir = context.getCacheDir();
        long diskCacheSize = DEFAULT_DISK_CACHE_SIZE;
        try {
            final StatFs statFs = new StatFs(imageCacheDir.getAbsolutePath());
            //noinspection deprecation
            final long available =
                    (long) statFs.getBlockCount() * statFs.getBlockSize();
            // Target 2% of the total space.
            diskCacheSize = available / 50;
        } catch (final IllegalArgumentException ignored) {
            // size is 10M .
        }
        // Keeps the size between 10 MiB and 100 MiB; a 256 MiB volume gives about 5.4 MB, which is
        // raised to 10 MiB.
        diskCacheSize = Math.max(Math.min(diskCacheSize, MAX_DISK_CACHE_SIZE), MIN_DISK_CACHE_SIZE);
        builder.setDiskCache(new DiskCacheFactory(context, diskCacheSize, 1));

    }

    @Override
    public void registerComponents(@NonNull Context context,
                                   @NonNull Glide glide,
                                   @NonNull Registry registry) {
        // append puts this loader after those already registered for StringValue, so the earlier
        // ones are tried first.
        registry.append(StringValue.class, InputStream.class, new MessageBuilder.Factory());
    }




    @Override
    public boolean isManifestParsingEnabled() {
        // Glide then skips scanning AndroidManifest metadata for older-style modules and relies on
        // this annotated module.
        return false;
    }
}
