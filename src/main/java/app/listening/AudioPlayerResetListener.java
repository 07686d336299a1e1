/*
 * Returns AudioPlayerView to its idle state when the player resets. It stops the progressUpdater
 * callbacks, detaches the view's playerListener from the player, hides the view (GONE) and clears
 * its translation.
 */
package app.listening;

import com.fentedex.news.listening.widget.AudioPlayerView;

import app.listening2.PlayerListener;

public final class AudioPlayerResetListener implements PlayerListener {
    public final AudioPlayerView playerView;

    public AudioPlayerResetListener(AudioPlayerView audioPlayerView) {
        this.playerView = audioPlayerView;
    }

    @Override // app.listening2.PlayerListener
    public final void reset() {
        AudioPlayerView audioPlayerView = this.playerView;
        audioPlayerView.removeCallbacks(audioPlayerView.progressUpdater);
        if (audioPlayerView.player != null && audioPlayerView.playerListener != null) {
            audioPlayerView.player.removeListener(audioPlayerView.playerListener);
        }
        audioPlayerView.setVisibility(8);
        audioPlayerView.updateLayoutSide();
        audioPlayerView.setTranslationY(0.0f);
        // These fields are static, so the reset applies to every AudioPlayerView. A progress of 0
        // is what AudioPlayerClickListener later reapplies when no playlist is active.
        AudioPlayerView.alignedLeft = true;
        AudioPlayerView.progress = 0;
        AudioPlayerView.savedTranslationY = 0.0f;
        AudioPlayerView.playState = 2;
    }
}
