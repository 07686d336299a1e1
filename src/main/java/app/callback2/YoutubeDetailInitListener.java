/*
 * Sets up the YouTube player for YoutubeDetailActivity once the player library reports the result
 * of initialization. On success it hands the player to the activity, loads videoId unless the
 * player was restored, and installs a SwitchingCallback and an auto-play state listener. On
 * failure it reports the error, then shows a recovery dialog or tries the standalone player.
 */
package app.callback2;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.lorvazo.YoutubeDetailActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

import app.common.AppUtils;
import app.launch.StandalonePlayer;
import app.youtube.YouTubePlayerImpl;

import java.util.List;

public class YoutubeDetailInitListener implements YouTubePlayer.OnInitializedListener {
    public final YoutubeDetailActivity activity;
    public final String videoId;

    public YoutubeDetailInitListener(YoutubeDetailActivity activity, String videoId) {
        this.activity = activity;
        this.videoId = videoId;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // Stored first, so the activity holds the player even if loading the video below fails.
        this.activity.player = player;
        // 缓存播放器以供稍后使用

        if (!wasRestored) {
            // A restored player brings back its earlier video, so a video is loaded only on a
            // fresh start and only for a non-empty id.
            if (this.videoId != null && !this.videoId.isEmpty()) {
                try {
                    ((YouTubePlayerImpl) player).loadVideo(this.videoId);
                } catch (Exception e) {
                    // Load errors are only printed, so setup continues.
                    e.printStackTrace();
                }
            }
        }

        // The player must be a YouTubePlayerImpl, or this cast throws. It is kept final so the
        // listener below can capture it.
        final YouTubePlayerImpl capturedPlayer = (YouTubePlayerImpl) player;
        capturedPlayer.setSwitchingCallback(new SwitchingCallback(this));
        YouTubePlayer.PlayerStateChangeListener pc= new YouTubePlayer.PlayerStateChangeListener() {
            @Override
            public void onError(YouTubePlayer.ErrorReason reason) {
            }

            @Override
            public void f() {
            }

            @Override
            public void b() {
            }

            @Override
            public void e() {
            }

            @Override
            public void a() {
            }

            @Override
            public void onLoaded(String loadedVideoId) {
                // Auto-plays on Wi-Fi, or on other networks when activity.autoPlayNonWifi is set,
                // and never restarts a player that is already playing.
                if ((AppUtils.isWifi(BaseApp.getAppContext2()) ||
                        activity.autoPlayNonWifi
                    ) && !capturedPlayer.isPlaying()) {
                    capturedPlayer.play();
                }
            }
        };
        capturedPlayer.setPlayerStateChangeListener(pc);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult error) {
        // 报告错误
        AnalyticsReporter.report(new Report.Builder()
                .action("youtube_init_err")
                .refer("YoutubeDetailActivity")
                .sourceType("9")
                .actionParam(error.name())
                .build());

        // 可恢复的错误弹出对话框
        if (error.isUserRecoverableError()) {
            // Request code 1 identifies the recovery dialog's result in the activity.
            error.getErrorDialog(this.activity, 1).show();
        } else if (error == YouTubeInitializationResult.ERROR_CONNECTING_TO_SERVICE) {
            // 连接服务失败时，尝试用独立播放器打开视频
            Intent intent = StandalonePlayer.createVideoIntent(
                    this.activity, AppUtils.getYoutubeKey(), videoId, 0, true, true
            );
            // Checked first because startActivityForResult throws when no installed app can handle
            // the intent.
            List<ResolveInfo> list = this.activity.getPackageManager().queryIntentActivities(intent, 0);
            if (list != null && !list.isEmpty()) {
                // Request code 332 marks the standalone player's result.
                this.activity.startActivityForResult(intent, 332);
            } else {
                // When no app can handle the intent, the SERVICE_MISSING dialog is shown instead.
                // Other non-recoverable errors are only reported.
                YouTubeInitializationResult.SERVICE_MISSING.getErrorDialog(this.activity, 1).show();
            }
        }
    }
}
