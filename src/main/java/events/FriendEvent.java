/*
 * Event telling that a user's friend state changed: the user's id and whether it now holds.
 */
package events;

import app.util5.RxBus.RxEvent;

public class FriendEvent extends RxEvent {
    public final String userId;
    public final boolean friend;

    public FriendEvent(String userId, boolean friend) {
        this.userId = userId;
        this.friend = friend;
    }
}
