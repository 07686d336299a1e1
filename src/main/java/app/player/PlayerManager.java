/*
 * Process-wide holder of a single VideoPlayerController, created muted from the application
 * context and reached through the double-checked getInstance. Most methods forward to that
 * controller behind a null check. onResume pauses whatever is playing and cancels any pending URL
 * resolution. setSoundEnabled mutes or unmutes, may raise the music volume, and announces the
 * change as a VisibilityEvent on the app EventBus.
 */
package app.player;

import android.content.Context;
import android.media.AudioManager;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.fentedex.common.BaseApp;
import com.news.player.widget.BaseVideoView;

import app.event.VisibilityEvent;

import kotlin.jvm.internal.Intrinsics;

import app.util9.EventBus;

public class PlayerManager {

    /**
     * volatile lets the unsynchronized first read in getInstance see a fully built instance.
     */
    public static volatile PlayerManager instance;

    public VideoPlayerController player;

    public boolean autoResume = true;

    @NonNull
    public static PlayerManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PlayerManager.class) {
                if (instance == null) {
                    // Only the first caller's context is used, and only its application context,
                    // so the singleton does not hold the caller's Activity.
                    instance = new PlayerManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public PlayerManager(Context context) {
        player = new VideoPlayerController(context);
        player.setMuted(true);
    }

    public boolean handleBackPressed() {
        if (player != null && player.videoView != null) {
            Intrinsics.checkNotNull(player.videoView);
            return player.videoView.onBackPressed();
        }
        return false;
    }

    public void onResume() {
        if (player != null ) {
            if (autoResume) {
                AsyncTask task = player.resolveTask;
                if (task != null) {
                    // Cancelling the resolve task stops a pending VideoUrlLoadTask from starting
                    // playback, since that task checks isCancelled before playing.
                    task.cancel(true);
                }
                // only pause while the player is actually playing
                boolean playing = player.simpleExoPlayer.getPlaybackState() != 4
                        && player.simpleExoPlayer.getPlaybackState() != 1
                        && player.simpleExoPlayer.getPlayWhenReady();
                if (playing) {
                    player.pendingResume = true;
                    player.pausePlayback();
                    player.onPlaybackStateChanged(false, player.simpleExoPlayer.getPlaybackState());
                }
            }
        }
        // Reset on every call, so clearing autoResume skips only the next onResume pause.
        autoResume = true;
    }

    public void play(String name, String showStyle, String url, BaseVideoView videoView) {
        if (player != null) {
            player.play(name, showStyle, url, videoView);
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
        }
    }

    public void pause() {
        if (player != null) {
            player.resume();
        }
    }

    public void toggle(String name, String showStyle, String url, BaseVideoView baseVideoView) {
        if (player != null) {
            // Reference equality: the same view resumes the current item, and any other view
            // starts playing the given URL.
            if (player.videoView == baseVideoView) {
                player.resume();
            } else {
                player.play(name, showStyle, url, baseVideoView);
            }
        }
    }

    public void setLooping(boolean loop) {
        if (player != null) {
            player.mobilePlayAllowed = loop;
        }
    }

    public void setSoundEnabled(boolean enable) {
        AudioManager audioManager = (AudioManager) BaseApp.instance.getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        if (player != null) {

            player.setMuted(enable);
            // The flag goes straight to setMuted, so true mutes. Unmuting at zero volume sets the
            // music stream to 40% of max, truncated: a max of 15 gives 6.
            if (!enable && currentVolume == 0) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,(int) (maxVolume * 0.4F),AudioManager.FLAG_PLAY_SOUND);
            }
            EventBus bus = EventBus.Holder.INSTANCE;
            VisibilityEvent event = new VisibilityEvent(enable);
            // Published only when a controller exists; subscribers get the same flag that was
            // passed to setMuted.
            bus.subject.onNext(event);
        }
    }
}
