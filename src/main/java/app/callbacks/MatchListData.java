/*
 * A list item that carries matches and reports view type -8. Equality and hash use only the match
 * list, so two items with equal lists are equal whatever their other fields.
 */
package app.callbacks;

import com.fentedex.news.data.BaseData;
import com.fentedex.news.football.data.Match;

import java.util.List;

public class MatchListData extends BaseData {

    public List<Match> matches;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison, so a subclass instance is never equal to a MatchListData.
        if (o == null || MatchListData.class != o.getClass()) return false;

        MatchListData data = (MatchListData) o;
        return matches != null ? matches.equals(data.matches) : data.matches == null;
    }

    @Override
    public int hashCode() {
        return matches != null ? matches.hashCode() : 0;
    }

    @Override
    public int getType() {
        return -8;
    }
}
