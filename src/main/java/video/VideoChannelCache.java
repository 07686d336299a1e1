/*
 * Loads the video channel list (app.config3.ChannelCache) into memory ahead of its first use.
 */
package video;

import app.config3.ChannelCache;

public final class VideoChannelCache {

    private VideoChannelCache() {
    }

    public static void load() {
        ChannelCache.getChannels();
    }
}
