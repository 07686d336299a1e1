/*
 * The matches the user subscribed to, one page of them, with the total count.
 */
package com.fentedex.news.football.data;

import java.util.List;

public class SubscribeMatch {
    private List<Match> matches;
    private int count;

    public List<Match> getMatches() {
        return matches;
    }

    public int getCount() {
        return count;
    }
}
