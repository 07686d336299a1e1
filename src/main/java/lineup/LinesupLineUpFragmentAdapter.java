/*
 * The lineup page's players as the lineup view's data: the starting players of a team, each at
 * its place on the pitch.
 */
package lineup;

import java.util.List;

public class LinesupLineUpFragmentAdapter extends LinesupData {
    public LinesupLineUpFragmentAdapter(List<? extends PlayerPosition> players) {
        items = players;
    }
}
