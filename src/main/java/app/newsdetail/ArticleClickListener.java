/*
 * Starts listening to an article when its view is clicked. Based on whether a player service is
 * connected and whether the activity's cached list is empty, it decides whether to load the feed
 * audio list and whether to set isPendingLoad. It then asks PlayerServiceConnector to connect with
 * a CallbackDispatcher2, and posts CountHolder(1) on the EventBus. DetailEventConsumer's default
 * branch reacts to that event by showing the audio player view.
 */
package app.newsdetail;

import android.view.View;

import app.listening2.CountHolder;
import app.listening2.PlayerControl;
import app.loader.PlayerServiceConnector;
import app.util9.EventBus;

import com.fentedex.news.data.ListArticle;
import com.fentedex.news.newsdetail.NewsDetailActivity;

import app.callback3.CallbackDispatcher2;

import java.util.Objects;

public class ArticleClickListener implements View.OnClickListener {
    public final NewsDetailActivity activity;
    public final ListArticle article;

    public ArticleClickListener(NewsDetailActivity newsDetailActivity, ListArticle listArticle) {
        this.activity = newsDetailActivity;
        this.article = listArticle;
    }

    @Override
    public void onClick(View view) {
        NewsDetailActivity newsDetailActivity = this.activity;
        ListArticle listArticle = this.article;
        int detailFlag = NewsDetailActivity.NO_FLAG;
        Objects.requireNonNull(newsDetailActivity);
        PlayerControl playerControl = PlayerServiceConnector.getInstance().service;
        if (playerControl != null) {
            // With a connected player, nothing is loaded or flagged when this playlist is playing
            // and already contains the article. Otherwise, an empty cache loads the feed list and
            // sets the flag, while a non-empty cache only sets the flag.
            if (newsDetailActivity.isCachedListEmpty()) {
                if (!newsDetailActivity.isPlayingThisPlaylist() || newsDetailActivity.findArticleIndex(playerControl.getPlaylistArticles(), listArticle.id) == -1) {
                    newsDetailActivity.loadFeedAudioList(listArticle);
                    newsDetailActivity.isPendingLoad = true;
                }
            } else if (!newsDetailActivity.isPlayingThisPlaylist() || newsDetailActivity.findArticleIndex(playerControl.getPlaylistArticles(), listArticle.id) == -1) {
                newsDetailActivity.isPendingLoad = true;
            }
        } else {
            // Without a player, the pending flag is always set, and the feed list is loaded only
            // when the cache is empty.
            if (newsDetailActivity.isCachedListEmpty()) {
                newsDetailActivity.loadFeedAudioList(listArticle);
            }
            newsDetailActivity.isPendingLoad = true;
        }
        // A connection is requested on every click, whichever branch ran above.
        PlayerServiceConnector.getInstance().connect(new CallbackDispatcher2(newsDetailActivity, listArticle));
        EventBus instance = EventBus.Holder.INSTANCE;
        CountHolder countHolder = new CountHolder(1);
        instance.subject.onNext(countHolder);
    }
}
