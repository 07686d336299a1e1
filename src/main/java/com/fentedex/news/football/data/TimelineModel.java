/*
 * A match's timeline as the server sends it: the match status and the events minute by minute.
 */
package com.fentedex.news.football.data;

import java.util.List;

public class TimelineModel {
    private String matchStatus;
    private List<Timeline> events;

    public String getMatchStatus() {
        return matchStatus;
    }

    public List<Timeline> getEvents() {
        return events;
    }
}
