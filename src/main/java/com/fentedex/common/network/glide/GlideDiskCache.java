/*
 * The image disk cache: Glide's own LRU disk cache over the given directory and size.
 */
package com.fentedex.common.network.glide;

import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

import java.io.File;

public class GlideDiskCache extends DiskLruCacheWrapper {

    public GlideDiskCache(File directory, long maxSize) {
        super(directory, maxSize);
    }
}
