/*
 * Sets up the YouTube player for LorvaZoActivity and turns its callbacks into live-stream
 * analytics. After storing the player and loading the video, it installs a SwitchingCallback, a
 * playback listener registered on the player's service through PlaybackListenerStub, and a state
 * listener. lastPlayStart marks when the current play interval began; d() sets it, and the other
 * callbacks report elapsed time and completion rate against it. activity.timestamp times the
 * first frame: f() starts it and onLoaded reports it once. Failures are reported, then answered
 * with a recovery dialog, the standalone player or a SERVICE_MISSING dialog.
 */
package app.callback2;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.RemoteException;

import com.fentedex.common.BaseApp;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.lorvazo.LorvaZoActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

import app.common.AppUtils;
import app.launch.StandalonePlayer;
import app.listening2.PlayerControl;
import app.loader.PlayerServiceConnector;
import app.player.PlayerManager;
import app.remote.RemoteCallException;
import app.youtube.PlaybackListenerStub;
import app.youtube.YouTubePlayerImpl;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class LorvaZoInitListener implements YouTubePlayer.OnInitializedListener {
    public final LorvaZoActivity activity;
    /**
     * A value of 0 means no interval is open, and progress reports are skipped.
     */
    public long lastPlayStart = 0;
    public final String videoId;

    public LorvaZoInitListener(LorvaZoActivity activity, String videoId) {
        this.activity = activity;
        this.videoId = videoId;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // Stored first, so the activity holds the player even if loading the video below fails.
        this.activity.player = player;
        // 缓存播放器以供稍后使用

        if (!wasRestored) {
            // The video is loaded only on a fresh start and only for a non-empty id; load errors
            // are printed and setup continues.
            if (this.videoId != null && !this.videoId.isEmpty()) {
                try {
                    ((YouTubePlayerImpl) player).loadVideo(this.videoId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        SwitchingCallback sc = new SwitchingCallback(this);
        final YouTubePlayerImpl capturedPlayer = (YouTubePlayerImpl) player;

        capturedPlayer.setSwitchingCallback(sc);
        YouTubePlayer.PlaybackEventListener dc = new YouTubePlayer.PlaybackEventListener() {
            @Override
            public void a() {
            }

            @Override
            public void onBuffering(boolean isBuffering) {
            }

            @Override
            public void c() {
                // Reports the finished interval, then resets lastPlayStart to 0 so the same
                // interval is not reported again.
                if (lastPlayStart > 0) {
                    long playTime = System.currentTimeMillis() - lastPlayStart;
                    // Worked example: 30000 ms played against a 120000 ms duration gives 0.25,
                    // formatted as "0.25". Locale.US keeps the decimal point whatever the device
                    // locale.
                    double completionRate = (double)playTime * 1.0 / (double)capturedPlayer.getDurationMillis();
                    DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    String rateStr = df.format(completionRate);
                    AnalyticsReporter.reportExposureFull(activity.liveId, activity.liveId, "9", "video_progress", "live_streaming", playTime, rateStr);
                    lastPlayStart = 0;
                }
            }

            @Override
            public void onSeekTo(int position) {
                // Sends the same report as c() but keeps lastPlayStart, so a later report measures
                // from the same start and counts this span again.
                if (lastPlayStart > 0) {
                    long playTime = System.currentTimeMillis() - lastPlayStart;
                    double completionRate = (double)playTime * 1.0 / (double)capturedPlayer.getDurationMillis();
                    DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    String rateStr = df.format(completionRate);
                    AnalyticsReporter.reportExposureFull(activity.liveId, activity.liveId, "9", "video_progress", "live_streaming", playTime, rateStr);
                }
            }

            @Override
            public void d() {
                // Opens a new interval, then pauses the app's own PlayerControl service if it is
                // playing, and calls PlayerManager.onResume.
                lastPlayStart = System.currentTimeMillis();
                PlayerControl service = PlayerServiceConnector.getInstance().service;
                if (service != null && service.isPlaying()) {
                    service.pause();
                }

                PlayerManager instance = PlayerManager.getInstance(BaseApp.getAppContext2());
                instance.onResume();
            }
        };
        try {
            // A RemoteException is rethrown wrapped in RemoteCallException, which ends setup
            // before the state listener below is installed.
            capturedPlayer.service.setPlaybackEventListener(new PlaybackListenerStub(capturedPlayer, dc));
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
        YouTubePlayer.PlayerStateChangeListener pc = new YouTubePlayer.PlayerStateChangeListener() {
            @Override
            public void f() {
                // Starts the first-frame timer that onLoaded reads.
                activity.timestamp = System.currentTimeMillis();
            }

            @Override
            public void onError(YouTubePlayer.ErrorReason error) {
            }

            @Override
            public void b() {
                // Reports a start_play exposure for activity.liveId.
                AnalyticsReporter.reportExposureWithTitle(activity.liveId, activity.liveId, "9", "start_play", "live_streaming");
            }

            @Override
            public void e() {
                // Reports progress like c() but leaves lastPlayStart open.
                if (lastPlayStart > 0) {
                    long playTime = System.currentTimeMillis() - lastPlayStart;
                    double completionRate = (double)playTime * 1.0 / (double)capturedPlayer.getDurationMillis();
                    DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                    String rateStr = df.format(completionRate);
                    AnalyticsReporter.reportExposureFull(activity.liveId, activity.liveId, "9", "video_progress", "live_streaming", playTime, rateStr);
                }
            }

            @Override
            public void a() {
            }

            @Override
            public void onLoaded(String loadedVideoId) {
                // Only a positive timestamp is reported. Setting it to -1 afterwards means
                // repeated onLoaded calls report nothing until f() runs again. For example, f() at
                // time t and onLoaded at t+800 ms reports 800.
                if (activity.timestamp > 0L) {
                    long loadTime = System.currentTimeMillis() - activity.timestamp;
                    AnalyticsReporter.reportExposureWithTime(activity.liveId, activity.liveId, "9", "first_frame", "live_streaming", loadTime);
                    activity.timestamp = -1L;
                }

                // Auto-plays on Wi-Fi or when autoPlayNonWifi is set, and skips a player that is
                // already playing.
                if ((AppUtils.isWifi(BaseApp.getAppContext2()) ||
                        activity.autoPlayNonWifi) && !capturedPlayer.isPlaying()) {
                    capturedPlayer.play();
                }
            }
        };
        capturedPlayer.setPlayerStateChangeListener(pc);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        AnalyticsReporter.report(new Report.Builder()
                .action("youtube_init_err")
                .refer("live_streaming")
                .sourceType("9")
                .actionParam(errorReason.name())
                .build());

        if (errorReason.isUserRecoverableError()) {
            int RECOVERY_DIALOG_REQUEST = 1;
            // Request code 1 identifies the recovery dialog's result in the activity.
            errorReason.getErrorDialog(this.activity, RECOVERY_DIALOG_REQUEST).show();
        } else if (errorReason == YouTubeInitializationResult.ERROR_CONNECTING_TO_SERVICE) {
            // 连接服务失败时，尝试用独立播放器打开视频
            Intent intent = StandalonePlayer.createVideoIntent(
                    this.activity, AppUtils.getYoutubeKey(), videoId, 0, true, true
            );
            // Checked first because startActivityForResult throws when no installed app can handle
            // the intent.
            List<ResolveInfo> list = this.activity.getPackageManager().queryIntentActivities(intent, 0);
            if (list != null && !list.isEmpty()) {
                this.activity.startActivityForResult(intent, 332);
            } else {
                // When no app can handle the intent, the SERVICE_MISSING dialog is shown; other
                // non-recoverable errors are only reported.
                YouTubeInitializationResult.SERVICE_MISSING.getErrorDialog(this.activity, 1).show();
            }
        }
    }
}
