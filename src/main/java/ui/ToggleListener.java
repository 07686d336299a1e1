/*
 * Callback with separate notifications for visibility, mute and playing-state changes.
 */
package ui;

public interface ToggleListener {

    void onVisibleChanged(boolean visible);

    void onMutedChanged(boolean muted);

    void onPlayingChanged(boolean playing);

}
