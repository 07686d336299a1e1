/*
 * Stand-in: the YouTube Player API's player (the object that an initialised provider hands over,
 * bound to the YouTube app's player service), under the name the app casts its YouTubePlayer to.
 * The service is not rebuilt and the stand-in provider never initialises, so no screen receives
 * one; it keeps what it is told (video, listeners, full screen) and never plays.
 */
package youtube;

import android.os.RemoteException;

import com.google.android.youtube.player.YouTubePlayer;

public class EmbeddedPlayer implements YouTubePlayer {
    /** The connection to the player service: what it is asked that has no place in the API. */
    public final Service service = new Service();
    public String videoId;
    public boolean fullscreen;
    public PlayerStateChangeListener playerStateChangeListener;
    public PlaybackEventListener playbackEventListener;

    @Override
    public void loadVideo(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public void play() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void release() {
        playerStateChangeListener = null;
        playbackEventListener = null;
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public int getDurationMillis() {
        return 0;
    }

    @Override
    public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
        this.playerStateChangeListener = listener;
    }

    @Override
    public void setPlaybackEventListener(PlaybackEventListener listener) {
        this.playbackEventListener = listener;
    }

    public final class Service {
        public boolean fullscreenButtonVisible = true;

        public void setFullscreenButtonVisible(boolean visible) throws RemoteException {
            fullscreenButtonVisible = visible;
        }

        public void setPlaybackEventListener(PlaybackEventListener listener) throws RemoteException {
            playbackEventListener = listener;
        }
    }
}
