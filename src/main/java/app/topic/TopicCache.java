/*
 * The folder of the disk cache that keeps, per followed topic, the number of posts the user has
 * seen (one DiskLruCache entry keyed by the topic id, value 0 the count), so that the topic list
 * can tell when there are new posts.
 */
package app.topic;

import java.io.File;

import com.fentedex.common.BaseApp;

import storage.DiskStore;

public final class TopicCache {
    private static volatile TopicCache instance;

    public final DiskStore diskStore;

    private TopicCache() {
        diskStore = new DiskStore(new File(BaseApp.getAppContext2().getCacheDir(), "topic_post_num"));
    }

    public static TopicCache getInstance() {
        if (instance == null) {
            synchronized (TopicCache.class) {
                if (instance == null) {
                    instance = new TopicCache();
                }
            }
        }
        return instance;
    }
}
