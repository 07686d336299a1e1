/*
 * Adapts the player's seek-complete listener interface by forwarding its onSeekComplete callback
 * to the held controller's g().C() call.
 */
package player.alpha;

import com.ss.ugc.android.alpha_player.controller.PlayerController;

import app.player2.MediaPlayer;

public final class StopListener implements MediaPlayer.OnSeekCompleteListener {
    public final PlayerController controller;

    public StopListener(PlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void onSeekComplete() {
        controller.g().C();
    }
}
