/*
 * Hands the feed audio list loaded for a related-news card to the player as its playlist, once
 * the card's connection to the player service is up (the adapter's audioLoadLatch), waiting for
 * it at most ten seconds. Runs on a loader thread.
 */
package app.audio;

import com.fentedex.news.adapter.RelatedNewsAdapter;
import com.fentedex.news.data.ListArticle;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.listening2.PlayerControl;
import app.loader.PlayerServiceConnector;

public final class AudioListRunnable implements Runnable {
    public final RelatedNewsAdapter.RelatedNewsViewHolder2 holder;
    public final List<ListArticle> articles;

    public AudioListRunnable(RelatedNewsAdapter.RelatedNewsViewHolder2 holder, List<ListArticle> articles) {
        this.holder = holder;
        this.articles = articles;
    }

    @Override
    public void run() {
        if (articles == null || articles.isEmpty()) {
            return;
        }
        CountDownLatch latch = holder.adapter.audioLoadLatch;
        try {
            if (latch != null && !latch.await(10, TimeUnit.SECONDS)) {
                return;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        PlayerControl player = PlayerServiceConnector.getInstance().service;
        if (player != null) {
            player.setPlaylist("RELATED_LIST" + holder.adapter.channelId, articles);
        }
    }
}
