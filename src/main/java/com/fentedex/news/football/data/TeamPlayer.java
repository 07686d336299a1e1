/*
 * One group of a team's squad (a role such as goalkeepers or coaches) with its players. The screen
 * copies the group's role onto each player it lists.
 */
package com.fentedex.news.football.data;

import java.util.List;

public class TeamPlayer {
    private String role;
    private List<PlayersBean> players;

    public String getRole() {
        return role;
    }

    public List<PlayersBean> getPlayers() {
        return players;
    }

    public static class PlayersBean {
        private String name;
        private String logo;
        private String age;
        private String country;
        private String shirtNumber;
        private String type;
        public String role;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getAge() {
            return age;
        }

        public String getCountry() {
            return country;
        }

        public String getShirtNumber() {
            return shirtNumber;
        }

        public String getType() {
            return type;
        }
    }
}
