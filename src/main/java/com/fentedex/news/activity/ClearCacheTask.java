/*
 * Resets the chosen channel to index 0 and empties the follow-label list, the channel list and the
 * prefs caches; the MainActivity argument is not kept.
 */
package com.fentedex.news.activity;

import com.fentedex.news.data.ChannelItem;

import app.config3.ChannelCache;
import app.config3.FeedManager;
import app.util9.PrefsCache;

import java.util.ArrayList;

public class ClearCacheTask implements Runnable {

    public ClearCacheTask(MainActivity activity) {
        super();
    }

    @Override
    public void run() {
        ChannelItem.setChosenChannel(0);
        ((ArrayList) FeedManager.followLabels).clear();
        ((ArrayList) ChannelCache.channels).clear();
        PrefsCache.clearCaches();
    }
}
