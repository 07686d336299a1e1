/*
 * The screen that a channel list adapter hands drag requests to; the channel adjust screen is one,
 * and starts an item drag with its ItemTouchHelper.
 */
package app.callback3;

public interface ChannelAdjustListener {
}
