/*
 * A screen holding follow lists that wants to hear when one of its lists has refreshed, so it can
 * refresh what depends on it.
 */
package listener;

public interface FollowListCallback {
    void refresh();
}
