/*
 * Tracks playback of a player and writes position and duration, rounded to whole seconds, into a
 * LannetroPlayerListener's view holder, reporting a full-play event near the end. setPlayer moves the
 * shared eventListener from the held player to the new one. Its three callbacks and updateTask,
 * posted on handler, all run updateProgress. Each pass walks the current timeline window, collects
 * ad-group positions into the growable playedPositions and playedFlags arrays, then reschedules
 * itself unless the player is absent, idle or ended.
 */
package player;

import android.os.Handler;

import androidx.annotation.Nullable;

import app.callbacks2.TaskRunner;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.lannetro.adapter.LannetroPlayerListener;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;

import java.util.Arrays;
import java.util.Objects;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.util.Assertions;

/**
 * Notifies listeners of progress updates during playback.
 */
public class PlaybackProgressReporter {
    /**
     * Handler() binds to the Looper of the constructing thread, so the reporter must be built on a
     * thread that has one, and every delayed update runs there.
     */
    public Handler handler = new Handler() {};
    @Nullable
    public Player player;
    public VideoPlayerController.VideoPlayerListener listener;
    public final PlayerEventListener eventListener;
    public final Runnable updateTask;

    public final Timeline.Period period = new Timeline.Period();
    public final Timeline.Window window = new Timeline.Window();
    /**
     * Reused across passes and only ever grown; slots beyond the current pass's sampleCount keep
     * values from earlier passes.
     */
    public long[] playedPositions = new long[0];
    public boolean[] playedFlags = new boolean[0];
    private boolean fullPlayReported;

    public PlaybackProgressReporter() {
        eventListener = new PlayerEventListener();
        updateTask = new TaskRunner(this);
    }

    public void setPlayer(@Nullable Player player, VideoPlayerController.VideoPlayerListener listener) {
        // eventListener is passed to the held player's b() before the field is replaced; the new
        // player is cast to SimpleExoPlayer, which throws ClassCastException for any other Player.
        if (this.player != null) {
            this.player.removeListener(eventListener);
        }
        if (player == null) {
            this.player = null;
            listener = null;
        }
        this.player = player;
        this.listener = listener;
        if (player != null) {
            ((SimpleExoPlayer) player).addListener(eventListener);
        }
    }

    public final void updateProgress() {
        long duration = 0L;
        long position = 0L;
        if (player != null) {
            Timeline timeline = player.getCurrentTimeline();
            long totalBufferedDurationUs = 0L;
            if (!timeline.isEmpty()) {
                int currentWindowIndex = player.getCurrentWindowIndex();
                int sampleCount = 0;
                // The loop covers only the current window, so totalBufferedDurationUs is still
                // zero when position is set and holds that window's n value afterwards.
                for (int i = currentWindowIndex; i <= currentWindowIndex; i++) {
                    if (i == currentWindowIndex) {
                        position = C.usToMs(totalBufferedDurationUs);
                    }
                    timeline.getWindow(i, this.window);
                    // A window whose n equals the -9223372036854775807L sentinel ends the walk
                    // before n is added, leaving totalBufferedDurationUs at zero.
                    if (this.window.durationUs == -9223372036854775807L) {
                        Assertions.checkState(true);
                        break;
                    }
                    for (int j = this.window.firstPeriodIndex; j <= this.window.lastPeriodIndex; j++) {
                        timeline.getPeriod(j, period);
                        int adGroupCount = period.getAdGroupCount();
                        for (int adGroupIndex = 0; adGroupIndex < adGroupCount; adGroupIndex++) {
                            long adGroupTimeUs = period.getAdGroupTimeUs(adGroupIndex);
                            // A Long.MIN_VALUE group time falls back to period.durationUs; the group is
                            // skipped only when that fallback is the sentinel too.
                            if (adGroupTimeUs == Long.MIN_VALUE && (adGroupTimeUs = period.durationUs) == -9223372036854775807L) {
                                continue;
                            }
                            long adTimeUs = adGroupTimeUs + period.positionInWindowUs;
                            if (adTimeUs >= 0 && adTimeUs <= this.window.durationUs) {
                                if (playedPositions.length == sampleCount) {
                                    // Capacity doubles when full, going 0, 1, 2, 4, so four ad
                                    // groups fit after three copies.
                                    int newLength = playedPositions.length == 0 ? 1 : playedPositions.length * 2;
                                    playedPositions = Arrays.copyOf(playedPositions, newLength);
                                    playedFlags = Arrays.copyOf(playedFlags, newLength);
                                }
                                playedPositions[sampleCount] = C.usToMs(adTimeUs +
                                        totalBufferedDurationUs);
                                playedFlags[sampleCount] = period.hasPlayedAdGroup(adGroupIndex);
                                sampleCount++;
                            }
                        }
                    }
                    totalBufferedDurationUs += this.window.durationUs;
                }
            }
            duration = C.usToMs(totalBufferedDurationUs);
            position += player.getCurrentPosition();
            long bufferedPosition = player.getBufferedPosition();

            // A null listener fails requireNonNull and any other type fails the cast, ending the
            // pass before the next update is scheduled.
            LannetroPlayerListener listener2 = (LannetroPlayerListener) listener;
            Objects.requireNonNull(listener2);
            // Round both values to whole seconds
            long playPosition = position == -9223372036854775807L ? 0 : position;
            // Adding 500 before dividing rounds half up: 1499 ms gives 1 and 1500 ms gives 2,
            // while the sentinel becomes 0.
            playPosition += 500;
            playPosition /= 1000;
            long durationS = (duration == -9223372036854775807L ? 0 : duration);
            durationS += 500;
            durationS /= 1000;

            listener2.viewHolder.playPosition = playPosition;
            listener2.viewHolder.duration = durationS;
            // Report a full play once the position reaches the last second
            boolean atLastSecond = durationS > 0 && playPosition > 0 && playPosition == durationS - 1;
            if (atLastSecond && !fullPlayReported) {
                // With durationS 30 this fires once when playPosition reaches 29, and again only
                // after the position has left that second (next loop or next video).
                AnalyticsReporter.reportExposureFull(null,
                        listener2.viewHolder.video.id, "1", "video_play", "lannetro_detail_fullplay", durationS, "1");
            }
            fullPlayReported = atLastSecond;
        }

        // Removing the pending task first keeps at most one update queued, whether this pass came
        // from a callback or from the task itself.
        handler.removeCallbacks(updateTask);
        int playbackState = player == null ? Player.STATE_IDLE : player.getPlaybackState();
        if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {
            long delayMs;
            // player is non-null here because a null player yields STATE_IDLE; when e() is false
            // or the state is not READY, the next update comes after a fixed second.
            if (player.getPlayWhenReady() && playbackState == Player.STATE_READY) {
                // Align the next update with whole media-time steps at the current speed
                float playbackSpeed = player.getPlaybackParameters().speed;
                if (playbackSpeed <= 0.1f) {
                    delayMs = 1000;
                } else if (playbackSpeed <= 5.0f) {
                    // At speed 1 the period is 1000 ms, so position 2300 gives 700 ms, but 2900
                    // gives 100, below the 200 ms floor, and becomes 1100. At speed 0.5 the period
                    // is 500 ms and dividing by the speed doubles the delay.
                    long mediaTimeUpdatePeriodMs = 1000 / Math.max(1, Math.round(1 / playbackSpeed));
                    long mediaTimeDelayMs = mediaTimeUpdatePeriodMs - (position % mediaTimeUpdatePeriodMs);
                    if (mediaTimeDelayMs < (mediaTimeUpdatePeriodMs / 5)) {
                        mediaTimeDelayMs += mediaTimeUpdatePeriodMs;
                    }
                    delayMs = playbackSpeed == 1 ? mediaTimeDelayMs : (long) (mediaTimeDelayMs / playbackSpeed);
                } else {
                    delayMs = 200;
                }
            } else {
                delayMs = 1000;
            }
            handler.postDelayed(updateTask, delayMs);
        }
    }

    /**
     * Each callback ignores its arguments and runs a full progress pass, which also reschedules
     * updateTask.
     */
    public final class PlayerEventListener implements Player.EventListener {
        @Override
        public void onTimelineChanged(Timeline timeline, @Nullable Object o, int i) {
            updateProgress();
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            updateProgress();
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            updateProgress();
        }
    }
}
