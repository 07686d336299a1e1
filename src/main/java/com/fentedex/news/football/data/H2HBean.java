/*
 * Head-to-head data of a match: the past games between the two teams, each team's recent games and
 * each team's coming games. The screens reuse MatchesBean as their list rows, setting the group,
 * type and team fields themselves.
 */
package com.fentedex.news.football.data;

import java.util.List;

public class H2HBean {
    private PastGamesBean pastGames;
    private RecentGamesBean recentGames;
    private FutureGamesBean futureGames;

    public PastGamesBean getPastGames() {
        return pastGames;
    }

    public RecentGamesBean getRecentGames() {
        return recentGames;
    }

    public FutureGamesBean getFutureGames() {
        return futureGames;
    }

    public static class PastGamesBean {
        private List<MatchesBean> matches;

        public List<MatchesBean> getMatches() {
            return matches;
        }
    }

    public static class RecentGamesBean extends TeamsGames {
    }

    public static class FutureGamesBean extends TeamsGames {
    }

    /**
     * Games of the home team and of the away team, with each team's name and logo.
     */
    public static class TeamsGames {
        private String homeName;
        private String homeLogo;
        private String awayName;
        private String awayLogo;
        private List<MatchesBean> homeMatches;
        private List<MatchesBean> awayMatches;

        public String getHomeName() {
            return homeName;
        }

        public String getHomeLogo() {
            return homeLogo;
        }

        public String getAwayName() {
            return awayName;
        }

        public String getAwayLogo() {
            return awayLogo;
        }

        public List<MatchesBean> getHomeMatches() {
            return homeMatches;
        }

        public List<MatchesBean> getAwayMatches() {
            return awayMatches;
        }
    }

    public static class MatchesBean {
        private String homeName;
        private String awayName;
        private String homeScore;
        private String awayScore;
        private long startTime;
        private String status;
        public String groupName;
        public String teamName;
        public String teamLogo;
        public int type;

        public String getHomeName() {
            return homeName;
        }

        public String getAwayName() {
            return awayName;
        }

        public String getHomeScore() {
            return homeScore;
        }

        public String getAwayScore() {
            return awayScore;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getStatus() {
            return status;
        }
    }
}
