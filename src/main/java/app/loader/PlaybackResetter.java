/*
 * Tears down a PlayerNotification through its reset callback: it stops the foreground
 * notification, unregisters the broadcast receiver when one is registered, and sets state 5 so
 * later rebuilds aren't posted.
 */
package app.loader;

import app.listening2.PlayerListener;

public final class PlaybackResetter implements PlayerListener {

    public final PlayerNotification player;

    public PlaybackResetter(PlayerNotification player) {
        this.player = player;
    }

    @Override
    public final void reset() {
        player.stopForegroundNotification();

        if (player.receiverRegistered) {
            if (player.context != null) {
                if (player.receiver != null) {
                    player.context.unregisterReceiver(player.receiver);
                }
            }
        }

        player.playerState = 5;
        player.lastState = -1;
        player.foregroundStarted = false;
        player.receiverRegistered = false;
    }
}
