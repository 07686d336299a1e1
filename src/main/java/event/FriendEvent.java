/*
 * events.FriendEvent under the name its callers use.
 */
package event;

public class FriendEvent extends events.FriendEvent {
    public FriendEvent(String userId, boolean value) {
        super(userId, value);
    }
}
