/*
 * Handles taps on AudioPlayerView, with action picking the behaviour. Action 0 opens the screen
 * for what is playing. When the player has a non-empty playlist id and the view has a context, it
 * reports the click, then opens PodcastDetailActivity if the player has a next item or
 * NewsDetailActivity otherwise. Any other action dismisses the tip popup and reports a
 * pause-notification click.
 */
package app.listening;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.listening.activity.PodcastDetailActivity;
import com.fentedex.news.listening.widget.AudioPlayerView;
import com.fentedex.news.newsdetail.NewsDetailActivity;

import app.listening2.PlayerControl;
import app.loader.ArticleCache;

public final class AudioPlayerClickListener implements View.OnClickListener {
    public final int             action;
    public final AudioPlayerView playerView;

    public AudioPlayerClickListener(AudioPlayerView audioPlayerView, int i) {
        this.action = i;
        this.playerView = audioPlayerView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AudioPlayerView audioPlayerView = this.playerView;
                PlayerControl playerControl = audioPlayerView.player;
                if (playerControl != null && !TextUtils.isEmpty(playerControl.getCurrentPlaylistId()) && audioPlayerView.getContext() != null) {
                    ListArticle article = audioPlayerView.player.getCurrentArticle();
                    if (article != null && article.audioVO != null) {
                        // sourceType is "6" when the player has a next item and "0" otherwise, the
                        // same test that picks the activity below. No report is sent when the
                        // current article or its audioVO is null.
                        AnalyticsReporter.report(new Report.Builder().itemId(article.id).action("button_click").sourceType(audioPlayerView.player.hasNext() ? "6" : "0").refer("listen_player2_circle").build());
                    }
                    if (audioPlayerView.player.hasNext()) {
                        if (article != null) {
                            PodcastDetailActivity.Starter.start(audioPlayerView.getContext(), article.audioVO);
                        }
                        return;
                    } else {
                        // The playlist articles are cached under getPlayListName() before the
                        // activity starts, and the same name travels as the play_list_name extra,
                        // so both use one key.
                        ArticleCache.getInstance().putArticles(audioPlayerView.player.getPlayListName(), audioPlayerView.player.getPlaylistArticles());
                        audioPlayerView.getContext().startActivity(new Intent(audioPlayerView.getContext(), NewsDetailActivity.class).putExtra("key_news_id", audioPlayerView.player.getCurrentPlaylistId()).putExtra("play_list_name", audioPlayerView.player.getPlayListName()).addFlags(872415232));
                        return;
                    }
                }
                // Reached when there is no player, no playlist id or no context. It reapplies the
                // static progress, which AudioPlayerResetListener sets to 0.
                audioPlayerView.setProgress(AudioPlayerView.progress);
                return;
            default:
                AudioPlayerView audioPlayerView2 = this.playerView;
                // Removing dismissTipTask first keeps the scheduled dismissal from running later,
                // after the popup has already been closed here.
                audioPlayerView2.removeCallbacks(audioPlayerView2.dismissTipTask);
                audioPlayerView2.tipPopup.dismiss();
                AnalyticsReporter.report(new Report.Builder().action("button_click").refer("listen_player_notification_pause").build());
                return;
        }
    }
}
