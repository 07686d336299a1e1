/*
 * Scans service.playlist from index 1 up to M() for the first entry whose tag is a ListArticle
 * with the same id as the tag at index 0. On a match it calls N(0, i - 1), then L(i) and O(i, i +
 * 1, null, null) while holding the playlist's lock, and stops scanning.
 */
package com.fentedex.news.listening.service;

import com.fentedex.news.data.ListArticle;
import com.google.android.exoplayer2.source.f_2;
import com.google.android.exoplayer2.source.k_2;

/**
 * Finds the first later entry whose article id matches the head of the playlist,
 * removes the entries in front of it and then the entry at that index.
 */
public class PlaylistDeduplicator implements Runnable {
    /**
     * Supplies the playlist that run() scans and edits.
     */
    public final AudioPlayerService.PlayerBinder service;

    public PlaylistDeduplicator(AudioPlayerService.PlayerBinder service) {
        this.service = service;
    }

    @Override
    public void run() {
        int mediaItemNum = service.playlist.M();
        Object firstTag = ((k_2) service.playlist.L(0)).getTag();
        String firstId = firstTag instanceof ListArticle ? ((ListArticle) firstTag).id : "";
        // Only the first match is acted on; the break stops the loop.
        for (int i = 1; i < mediaItemNum; i++) {
            Object tag2 = ((k_2) service.playlist.L(i)).getTag();
            if (tag2 instanceof ListArticle && ((ListArticle) tag2).id.equals(firstId)) {
                service.playlist.N(0, i - 1);
                f_2 playlist = service.playlist;
                // The last two calls run under the playlist's own monitor, so other code
                // synchronizing on it cannot interleave with them.
                synchronized (playlist) {
                    playlist.L(i);
                    playlist.O(i, i + 1, null, null);
                }
                break;
            }
        }
    }
}
