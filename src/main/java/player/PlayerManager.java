/*
 * A view that shows a video's position and duration, as the player updates it (times in ms and as
 * the texts the controller formats).
 */
package player;

public interface PlayerManager {
    void setPositionAndDuration(long position, long duration, String positionText, String durationText);
}
