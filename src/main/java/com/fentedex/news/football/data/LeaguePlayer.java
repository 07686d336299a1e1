/*
 * One row of a league's top scorers.
 */
package com.fentedex.news.football.data;

public class LeaguePlayer {
    private int rank;
    private String playerName;
    private String playerLogo;
    private String teamName;
    private String goals;

    public int getRank() {
        return rank;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getPlayerLogo() {
        return playerLogo;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getGoals() {
        return goals;
    }
}
