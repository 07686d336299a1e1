/*
 * Hands a screen change to the keep-alive service as its path code: 2 (screen on) makes it show
 * or refresh its notification, 3 (screen off) only keeps it running.
 */
package app.keepalive.screen;

import app.keepalive.KeepAliveManager;

public final class ScreenStateHandler {

    public void onScreenStateChanged(int state) {
        KeepAliveManager.getInstance().startKeepAlive(state);
    }
}
