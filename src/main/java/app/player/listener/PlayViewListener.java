/*
 * Told by the player how the video view should look: whether playback has started, and when the
 * playback controls hide.
 */
package app.player.listener;

public interface PlayViewListener {
    void onPlaybackStarted(boolean isPlaying);

    void onControlsHidden(int visibility);
}
