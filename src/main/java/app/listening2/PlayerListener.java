/*
 * Told by the audio player service when playback is reset, so that a holder of player state (the
 * notification, the player view) can clear it.
 */
package app.listening2;

public interface PlayerListener {
    void reset();
}
