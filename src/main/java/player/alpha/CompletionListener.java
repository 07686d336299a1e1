/*
 * Handles playback completion by notifying the controller's g() object and then updating the
 * controller itself.
 */
package player.alpha;

import com.ss.ugc.android.alpha_player.controller.PlayerController;

import app.player2.MediaPlayer;
import app.player2.PlayerState;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final PlayerController controller;

    public CompletionListener(PlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void onCompletion() {
        controller.g().endAction();
        // The state is set to PAUSED before j and f run, so both see the completed, paused state.
        controller.e = PlayerState.PAUSED;
        PlayerController.j(controller, true, 0, 0, "", 6);
        controller.f();
    }
}
