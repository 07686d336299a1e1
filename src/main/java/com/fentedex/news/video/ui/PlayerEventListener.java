/*
 * Turns YouTube player state changes into analytics for the activity's current video. f() stamps
 * activity.firstFrameStart, and onLoaded reports the time since then as "first_frame" once. b()
 * reports "start_play". e() sends a final progress report based on
 * PlayerInitListener.lastPlayStart, shared with PlaybackProgressListener, then a "video_fullplay"
 * report with the player's duration.
 */
package com.fentedex.news.video.ui;

import com.google.android.youtube.player.YouTubePlayer;

import playerimpl.YouTubePlayerWrapper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class PlayerEventListener implements YouTubePlayer.PlayerStateChangeListener {

    public final VideoDetailActivity activity;
    public final YouTubePlayer player;
    public final PlayerInitListener initListener;

    @Override
    public void a() {

    }

    @Override
    public void b() {
        VideoDetailActivity.ReportLogger.reportAction(activity.video == null ? null : activity.video.id, "1", "start_play", "video_detail");
    }

    @Override
    public void onLoaded(String code) {

        // Skipped unless f() has stamped a start since the last report.
        if (activity.firstFrameStart <= 0) {
            return;
        }
        long firstFrameTime = System.currentTimeMillis() - activity.firstFrameStart;
        VideoDetailActivity.ReportLogger.reportActionWithTime(null, activity.video == null ? null : activity.video.id, "1", "first_frame", "video_detail", firstFrameTime);
        // Reset to -1 so that later onLoaded calls stay silent until f() stamps a new start.
        activity.firstFrameStart = -1L;
    }

    @Override
    public void e() {
        long duration = 0;
        // The progress report needs a recorded play start. The full-play report goes out whenever
        // a player exists, even if no start was recorded.
        if (player != null && initListener.lastPlayStart > 0) {
            duration = System.currentTimeMillis() - initListener.lastPlayStart;
            float progress = (float) duration /
                    ((YouTubePlayerWrapper) player).getDurationMillis();
            DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            String actionParam = format.format(progress);
            VideoDetailActivity.ReportLogger.reportFull(null, activity.video == null ? null : activity.video.id,
                    "1", "video_progress", "video_detail", duration, actionParam);
        }
        if (player != null) {
            VideoDetailActivity.ReportLogger.reportFull(null, activity.video == null ? null : activity.video.id,
                    "1", "video_fullplay", "video_detail", ((YouTubePlayerWrapper) player).getDurationMillis(), "1");
        }
    }

    @Override
    public void onError(YouTubePlayer.ErrorReason reason) {
    }

    @Override
    public void f() {
        // Wall-clock start for the first-frame measurement completed in onLoaded.
        activity.firstFrameStart = System.currentTimeMillis();
    }

    public PlayerEventListener(VideoDetailActivity activity, YouTubePlayer player, PlayerInitListener initListener) {
        this.activity = activity;
        this.player = player;
        this.initListener = initListener;
    }
}
