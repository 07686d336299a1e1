/*
 * Event telling that a user's block state changed: the user's id and whether it now holds.
 */
package event;

import app.util5.RxBus.RxEvent;

public class BlockChangeEvent extends RxEvent {
    public final String userId;
    public final boolean block;

    public BlockChangeEvent(String userId, boolean block) {
        this.userId = userId;
        this.block = block;
    }
}
