/*
 * Handles events for a NewsDetailActivity, with the branch chosen by the type given at
 * construction. Type 0 takes a TimedFlagPayload and refetches the topic's comments through
 * MatchPostInfoCallback, created with loadComments true. Type 1 maps a ProgressHolder state onto
 * the listen button and its loading spinner, checking the shared PlayerServiceConnector for the
 * current playlist. Any other type reads a CountHolder: value 1 inflates the audio player view on
 * first use and shows it, and value 2 hands the connected player service to that view.
 */
package app.newsdetail;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import app.listening2.CountHolder;
import app.listening2.PlayerControl;
import app.listening2.ProgressHolder;
import app.loader.PlayerServiceConnector;
import app.payload.TimedFlagPayload;

import com.fentedex.news.listening.widget.AudioPlayerView;
import com.fentedex.news.newsdetail.NewsDetailActivity;
import com.galviza.britenex.R;

import java.util.Objects;

public final class DetailEventConsumer implements io.reactivex.functions.Consumer {
    public final int type;
    public final NewsDetailActivity activity;

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                NewsDetailActivity newsDetailActivity = this.activity;
                ((TimedFlagPayload) obj).getClass();
                // Passing true makes MatchPostInfoCallback scroll to the first hot comment after
                // the list is rebuilt. The string "3" is passed through unchanged as the last
                // query argument.
                newsDetailActivity.apiService.getAllComments(newsDetailActivity.topicId, null, null, "3").enqueue(new MatchPostInfoCallback(newsDetailActivity, true));
                return;
            case 1:
                NewsDetailActivity newsDetailActivity2 = this.activity;
                ProgressHolder progressHolder = (ProgressHolder) obj;
                int listenFlag = NewsDetailActivity.NO_FLAG;
                Objects.requireNonNull(newsDetailActivity2);
                int state = progressHolder.progress;
                View view = newsDetailActivity2.listenLoadingContainer;
                // As in OfflineArticleUpdater's listen branch, nothing happens until the spinner
                // container, the player view and the article all exist.
                if (!(view == null || newsDetailActivity2.audioPlayerView == null || newsDetailActivity2.article == null)) {
                    // States -1, 1, 4, 5 and 6 all return to the idle look, with the spinner
                    // hidden, the button visible and the play icon shown.
                    if (state == -1 || state == 1 || state == 4 || state == 5 || state == 6) {
                        view.setVisibility(8);
                        newsDetailActivity2.listenPlayButton.setVisibility(0);
                        newsDetailActivity2.listenPlayButton.setImageResource(R.drawable.svg_detail_listening_play);
                        return;
                    } else if (state != 0) {
                        // States 2 and 3 show the spinner only when the connected service's
                        // current playlist id equals this article's id, so progress for another
                        // article leaves this page alone. Unlisted states, for example 7, change
                        // nothing.
                        if (state == 2 || state == 3) {
                            PlayerControl playerControl = PlayerServiceConnector.getInstance().service;
                            if (playerControl != null && TextUtils.equals(playerControl.getCurrentPlaylistId(), newsDetailActivity2.article.id)) {
                                newsDetailActivity2.listenLoadingContainer.setVisibility(0);
                                newsDetailActivity2.listenPlayButton.setVisibility(8);
                                return;
                            }
                            return;
                        }
                        return;
                    } else {
                        // State 0 shows the pause icon only if the service exists, its current
                        // playlist id equals this article's id and isPrepared is true. If any
                        // check fails, it shows play.
                        view.setVisibility(8);
                        newsDetailActivity2.listenPlayButton.setVisibility(0);
                        PlayerControl playerControl2 = PlayerServiceConnector.getInstance().service;
                        if (playerControl2 == null || !TextUtils.equals(playerControl2.getCurrentPlaylistId(), newsDetailActivity2.article.id) || !playerControl2.isPrepared()) {
                            newsDetailActivity2.listenPlayButton.setImageResource(R.drawable.svg_detail_listening_play);
                            return;
                        } else {
                            newsDetailActivity2.listenPlayButton.setImageResource(R.drawable.svg_detail_listening_pause);
                            return;
                        }
                    }
                } else {
                    return;
                }
            default:
                NewsDetailActivity newsDetailActivity3 = this.activity;
                CountHolder countHolder = (CountHolder) obj;
                int playerFlag = NewsDetailActivity.NO_FLAG;
                Objects.requireNonNull(newsDetailActivity3);
                int action = countHolder.count;
                // Only values 1 and 2 act, and every other value is ignored.
                if (action != 1) {
                    if (action == 2) {
                        AudioPlayerView audioPlayerView = newsDetailActivity3.audioPlayerView;
                        if (audioPlayerView != null) {
                            // The service is read from the shared connector at the moment the
                            // event arrives.
                            audioPlayerView.setPlayer(PlayerServiceConnector.getInstance().service);
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    // The inflated view is kept in audioPlayerView, so later events with value 1
                    // skip inflation and show the same view again.
                    if (newsDetailActivity3.audioPlayerView == null) {
                        newsDetailActivity3.audioPlayerView = (AudioPlayerView) ((ViewStub) newsDetailActivity3.findViewById(R.id.listening_audio_player_view)).inflate();
                    }
                    newsDetailActivity3.audioPlayerView.show();
                    return;
                }
        }
    }

    public DetailEventConsumer(NewsDetailActivity newsDetailActivity, int type) {
        this.type = type;
        this.activity = newsDetailActivity;
    }
}
