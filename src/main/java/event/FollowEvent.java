/*
 * events.FollowEvent under the name its callers use.
 */
package event;

public class FollowEvent extends events.FollowEvent {
    public FollowEvent(String userId, boolean value) {
        super(userId, value);
    }
}
