/*
 * Stand-in: the YouTube Player API's player under the second name the app casts its
 * YouTubePlayer to (the video detail screen): cueing a video, the full-screen listener, the
 * state listener, and the service connection as embeddedPlayer. Like youtube.EmbeddedPlayer it is
 * never handed out, since the player service is not rebuilt.
 */
package playerimpl;

import com.google.android.youtube.player.b_2;

import youtube.EmbeddedPlayer;

public class YouTubePlayerWrapper extends EmbeddedPlayer {
    public final Service embeddedPlayer = service;
    public b_2.b_3 fullscreenListener;

    public void cueVideo(String videoId) {
        loadVideo(videoId);
    }

    public void setFullscreenHandler(b_2.b_3 listener) {
        this.fullscreenListener = listener;
    }

    public void setPlayerStateListener(PlayerStateChangeListener listener) {
        setPlayerStateChangeListener(listener);
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        super.setFullscreen(fullscreen);
        if (fullscreenListener != null) {
            fullscreenListener.e(fullscreen);
        }
    }
}
