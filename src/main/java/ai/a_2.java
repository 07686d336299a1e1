/*
 * The gift video player's monitor (AlphaPlayer's IMonitor under its short name): Q0 reports how a
 * play went (success, the view type, the player's what/extra codes and a message).
 */
package ai;

public interface a_2 {
    void Q0(boolean success, String viewType, int what, int extra, String message);
}
