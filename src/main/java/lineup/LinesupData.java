/*
 * The players that a lineup view places on the pitch (items, each a PlayerPosition: its place in
 * percent of the pitch's width and height).
 */
package lineup;

import java.util.List;

public class LinesupData {
    public List<? extends PlayerPosition> items;

    public interface PlayerPosition {
        float getX();

        float getY();
    }
}
