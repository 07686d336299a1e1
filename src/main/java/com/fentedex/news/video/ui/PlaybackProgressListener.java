/*
 * Turns YouTube playback callbacks into "video_progress" analytics for the activity's current
 * video. d() stamps the play start into lastPlayStart on the shared PlayerInitListener. A seek or
 * c() reports the wall time since that stamp and its fraction of the player's duration. The
 * timestamp lives on PlayerInitListener so that PlayerEventListener can read the same value.
 */
package com.fentedex.news.video.ui;

import com.google.android.youtube.player.YouTubePlayer;

import playerimpl.YouTubePlayerWrapper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class PlaybackProgressListener implements YouTubePlayer.PlaybackEventListener {

    public final YouTubePlayer player;
    public final PlayerInitListener initListener;
    public final VideoDetailActivity activity;

    @Override
    public void d() {
        initListener.lastPlayStart = System.currentTimeMillis();
    }

    /**
     * Nothing is sent until d() has set a start. For example, 30,000 ms after the start of a
     * 120,000 ms video, this reports 30,000 ms and "0.25". Elapsed wall time is measured, not
     * playback position.
     */
    private void reportProgress() {
        if (initListener.lastPlayStart > 0) {
            long duration = System.currentTimeMillis() - initListener.lastPlayStart;
            float progress = (float) duration /
                    ((YouTubePlayerWrapper) player).getDurationMillis();
            DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            String actionParam = format.format(progress);
            VideoDetailActivity.ReportLogger.reportFull(null, activity.video == null ? null : activity.video.id,
                    "1", "video_progress", "video_detail", duration, actionParam);
        }
    }

    @Override
    public void onSeekTo(int duration) {
        reportProgress();
    }

    @Override
    public void c() {
        reportProgress();
    }

    @Override
    public void onBuffering(boolean isBuffering) {

    }

    @Override
    public void a() {

    }

    /**
     * All three references come from PlayerInitListener.onInitializationSuccess.
     */
    public PlaybackProgressListener(YouTubePlayer player, PlayerInitListener initListener, VideoDetailActivity activity) {
        this.player = player;
        this.initListener = initListener;
        this.activity = activity;
    }
}
