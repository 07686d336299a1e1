/*
 * Event telling that a user's follow state changed: the user's id and whether it now holds.
 */
package events;

import app.util5.RxBus.RxEvent;

public class FollowEvent extends RxEvent {
    public final String userId;
    public final boolean following;

    public FollowEvent(String userId, boolean following) {
        this.userId = userId;
        this.following = following;
    }
}
