/*
 * Builds a repeating SimpleExoPlayer around a BufferControl and one listener, then pairs the
 * activity's keep-screen-on flag with the player's setPlayWhenReady calls. acquireScreenLock sets
 * the flag and calls setPlayWhenReady(true), plus stop() and then prepare() when the player is
 * idle. releaseScreenLock clears the flag and calls setPlayWhenReady(false). getPlaybackState and
 * isPlaying report STATE_IDLE and false for a null player.
 */
package player;

import android.app.Activity;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.video.VideoListener;

/**
 * Controls an ExoPlayer instance and the activity's keep-screen-on flag.
 */
public class VideoPlayerController {
    public final Activity activity;
    public String sourceUrl;
    public PlaybackProgressReporter lastReporter;
    public BufferControl loadControl;
    public VideoPlayerListener progressReporter;
    @Nullable
    public SimpleExoPlayer player;
    public MediaSource mediaSource;

    public VideoPlayerController(Activity activity, VideoPlayerListener progressReporter) {
        this.progressReporter = progressReporter;
        this.activity = activity;
        loadControl = new BufferControl();
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(activity);
        // The load control has to be given to the builder before build() makes the player, since
        // nothing here attaches it afterwards.
        builder.setLoadControl(loadControl);

        player = builder.build();

        // The same listener goes to both addListener and addVideoListener, which is why VideoPlayerListener joins
        // Player.EventListener and VideoListener.
        player.addListener(progressReporter);
        player.addVideoListener(progressReporter);

        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.setPlayWhenReady(false);
    }

    public int getPlaybackState() {
        return player != null ? player.getPlaybackState() : Player.STATE_IDLE;
    }

    public boolean isPlaying() {
        return player != null && player.getPlaybackState() != Player.STATE_ENDED && player.getPlaybackState() != Player.STATE_IDLE
                && player.getPlayWhenReady();
    }

    public void releaseScreenLock() {
        if (activity != null)
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (player != null)
            player.setPlayWhenReady(false);
    }

    public void acquireScreenLock() {
        if (activity != null)
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (player == null) return;
        player.setPlayWhenReady(true);
        int state = getPlaybackState();
        // Only an idle player is stopped and prepared again; in any other state, setPlayWhenReady(true)
        // alone is applied.
        if (state == Player.STATE_IDLE) {
            player.stop();
            player.prepare();
        }
    }

    public class BufferControl extends DefaultLoadControl {


        /**
         * Delegates unchanged, so buffering decisions follow BaseLoadControl.
         */
        @Override
        public boolean shouldContinueLoading(long bufferedDurationUs, long playbackPositionUs, float playbackSpeed) {
            return super.shouldContinueLoading(bufferedDurationUs, playbackPositionUs, playbackSpeed);
        }
    }

    public interface VideoPlayerListener extends Player.EventListener, VideoListener {
    }
}
