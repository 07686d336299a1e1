/*
 * The gift video player's monitor (AlphaPlayer's IMonitor): monitor reports how a
 * play went (success, the view type, the player's what/extra codes and a message).
 */
package ai;

public interface IMonitor {
    void monitor(boolean success, String viewType, int what, int extra, String message);
}
