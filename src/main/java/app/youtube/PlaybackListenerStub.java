/*
 * Registered on the YouTube player service in place of a PlaybackEventListener: each playback
 * event the service reports is passed on to the listener (a playing, d paused, c stopped).
 */
package app.youtube;

import com.google.android.youtube.player.YouTubePlayer;

public final class PlaybackListenerStub {
    public final YouTubePlayerImpl player;
    public final YouTubePlayer.PlaybackEventListener listener;

    public PlaybackListenerStub(YouTubePlayerImpl player, YouTubePlayer.PlaybackEventListener listener) {
        this.player = player;
        this.listener = listener;
    }

    public void onPlaying() {
        listener.a();
    }

    public void onPaused() {
        listener.d();
    }

    public void onStopped() {
        listener.c();
    }

    public void onBuffering(boolean isBuffering) {
        listener.onBuffering(isBuffering);
    }

    public void onSeekTo(int newPositionMillis) {
        listener.onSeekTo(newPositionMillis);
    }
}
