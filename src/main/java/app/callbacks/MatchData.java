/*
 * A list item for one match with a selection flag, reporting view type -5002. Equality and hash
 * use only the match, so toggling selected changes neither.
 */
package app.callbacks;

import com.fentedex.news.data.BaseData;
import com.fentedex.news.football.data.Match;

public class MatchData extends BaseData {
    public Match match;
    public boolean selected;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || MatchData.class != o.getClass()) return false;

        MatchData data = (MatchData) o;
        // Two items with null matches are equal.
        return match != null ? match.equals(data.match) : data.match == null;
    }

    @Override
    public int hashCode() {
        return match != null ? match.hashCode() : 0;
    }

    @Override
    public int getType() {
        return -5002;
    }
}
