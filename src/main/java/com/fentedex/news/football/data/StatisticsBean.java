/*
 * A match's statistics: the two teams and, per statistic, each team's value.
 */
package com.fentedex.news.football.data;

import java.util.List;

public class StatisticsBean {
    private String homeName;
    private String homeLogo;
    private String awayName;
    private String awayLogo;
    private List<Statistics> statistics;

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

    public List<Statistics> getStatistics() {
        return statistics;
    }

    public static class Statistics {
        private String name;
        private int homeTeamValue;
        private int awayTeamValue;

        public String getName() {
            return name;
        }

        public int getHomeTeamValue() {
            return homeTeamValue;
        }

        public int getAwayTeamValue() {
            return awayTeamValue;
        }
    }
}
