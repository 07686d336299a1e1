/*
 * Keeps string values on disk by key in a DiskLruCache that each get and put opens, uses and
 * closes again, so no cache handle survives between calls. Failures are printed and swallowed: get
 * then returns null and put leaves the entry unwritten.
 */
package app.cache;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;

// 以单个字符串值读写 DiskLruCache，每次操作都重新打开并关闭缓存；maxSize 未使用，上限固定为 3MB
public class DiskCache2 {

    public final File directory;

    public DiskCache2(File directory, long maxSize) {
        this.directory = directory;
    }

    /**
     * @nullable
     */
    public String get(String key) {
        String value = null;
        try {
            // 每条 key 记录只对应一个 value
            DiskLruCache cache = DiskLruCache.open(directory, 1, 1, 3 * (1 << 20));
            try {
                DiskLruCache.Value value0 = cache.get(key);
                if (null != value0) {
                    value = value0.getString(0);
                }
            } finally {
                cache.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return value;
    }

    public void put(String key, String value) {
        try {
            // The version 1 and the one value per entry must match the arguments used in get,
            // because DiskLruCache discards a cache whose journal header differs.
            DiskLruCache cache = DiskLruCache.open(directory, 1, 1, 3 * (1 << 20));
            try {
                DiskLruCache.Editor editor = cache.edit(key);
                editor.set(0, value);
                editor.commit();
            } finally {
                // closing the cache also aborts an edit left uncommitted
                cache.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
