/*
 * Stand-in: the YouTube Player API's bridge that carries the player service's playback events
 * to a screen's PlaybackEventListener (playing, buffering, stopped, seek, paused) for one player.
 */
package playerimpl;

import com.google.android.youtube.player.YouTubePlayer;

public final class PlayerBridgeRunnable implements YouTubePlayer.PlaybackEventListener {
    public final YouTubePlayerWrapper player;
    public final YouTubePlayer.PlaybackEventListener listener;

    public PlayerBridgeRunnable(YouTubePlayerWrapper player, YouTubePlayer.PlaybackEventListener listener) {
        this.player = player;
        this.listener = listener;
    }

    @Override
    public void a() {
        listener.a();
    }

    @Override
    public void onBuffering(boolean isBuffering) {
        listener.onBuffering(isBuffering);
    }

    @Override
    public void c() {
        listener.c();
    }

    @Override
    public void onSeekTo(int newPositionMillis) {
        listener.onSeekTo(newPositionMillis);
    }

    @Override
    public void d() {
        listener.d();
    }
}
