/*
 * Records how many posts a topic had when the user last looked at it (TopicCache's disk cache),
 * which the topic list compares with the current count to show a new-posts badge.
 */
package app.topic;

import android.text.TextUtils;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.IOException;

public final class CacheTimeWriter {

    private CacheTimeWriter() {
    }

    public static void writeTime(String topicId, long postNum) {
        if (TextUtils.isEmpty(topicId)) {
            return;
        }
        try (DiskLruCache cache = DiskLruCache.open(TopicCache.getInstance().diskStore.directory, 1, 1, 10485760L)) {
            DiskLruCache.Editor editor = cache.edit(topicId);
            if (editor != null) {
                editor.set(0, String.valueOf(postNum));
                editor.commit();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
