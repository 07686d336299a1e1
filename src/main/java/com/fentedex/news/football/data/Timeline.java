/*
 * The events of one minute of a match, for each side. Timelines sort by minute.
 */
package com.fentedex.news.football.data;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class Timeline implements Comparable<Timeline> {
    private int minute;
    private ArrayList<Events> homeEvents;
    private ArrayList<Events> awayEvents;

    public int getMinute() {
        return minute;
    }

    public ArrayList<Events> getHomeEvents() {
        return homeEvents;
    }

    public void setHomeEvents(ArrayList<Events> homeEvents) {
        this.homeEvents = homeEvents;
    }

    public ArrayList<Events> getAwayEvents() {
        return awayEvents;
    }

    public void setAwayEvents(ArrayList<Events> awayEvents) {
        this.awayEvents = awayEvents;
    }

    @Override
    public int compareTo(@NonNull Timeline other) {
        return Integer.compare(minute, other.minute);
    }

    /**
     * One event: its kind (eventDesc, e.g. "Goal", "PlayerIn") and the player or players it names.
     */
    public static class Events {
        private String eventDesc;
        private String person;

        public String getEventDesc() {
            return eventDesc;
        }

        public String getPerson() {
            return person;
        }

        public void setPerson(String person) {
            this.person = person;
        }
    }
}
