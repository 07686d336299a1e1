/*
 * The rooms the user blocked, kept on disk by room id (DiskCache2 in the cache folder): the room
 * lists hide a room that has an entry. store and cache are the same store.
 */
package app.roomlist.paging;

import com.fentedex.common.BaseApp;

import java.io.File;

import app.cache.DiskCache2;

public final class RoomListCache {
    private static volatile RoomListCache instance;

    public final DiskCache2 cache;
    public final DiskCache2 store;

    private RoomListCache() {
        cache = new DiskCache2(new File(BaseApp.getAppContext2().getCacheDir(), "blocked_rooms"), 1024 * 1024);
        store = cache;
    }

    public static RoomListCache getInstance() {
        if (instance == null) {
            synchronized (RoomListCache.class) {
                if (instance == null) {
                    instance = new RoomListCache();
                }
            }
        }
        return instance;
    }
}
