/*
 * Scans service.playlist from index 1 up to getSize() for the first entry whose tag is a
 * ListArticle with the same id as the tag at index 0. On a match it moves the head to i - 1, then
 * reads entry i and removes it while holding the playlist's lock, and stops scanning.
 */
package com.fentedex.news.listening.service;

import com.fentedex.news.data.ListArticle;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MaskingMediaSource;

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
        int mediaItemNum = service.playlist.getSize();
        Object firstTag = ((MaskingMediaSource) service.playlist.getMediaSource(0)).getTag();
        String firstId = firstTag instanceof ListArticle ? ((ListArticle) firstTag).id : "";
        // Only the first match is acted on; the break stops the loop.
        for (int i = 1; i < mediaItemNum; i++) {
            Object tag2 = ((MaskingMediaSource) service.playlist.getMediaSource(i)).getTag();
            if (tag2 instanceof ListArticle && ((ListArticle) tag2).id.equals(firstId)) {
                service.playlist.moveMediaSource(0, i - 1);
                ConcatenatingMediaSource playlist = service.playlist;
                // The last two calls run under the playlist's own monitor, so other code
                // synchronizing on it cannot interleave with them.
                synchronized (playlist) {
                    playlist.getMediaSource(i);
                    playlist.removeMediaSourceRange(i, i + 1, null, null);
                }
                break;
            }
        }
    }
}
