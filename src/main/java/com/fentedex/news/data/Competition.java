/*
 * Groups the teams of one competition under its name and follow id, using plain getters and
 * setters with no checks. Team identity is defined by teamId plus followId alone. Name, logo,
 * competition name and the followed flag can therefore change without changing equality. A Team
 * can be looked up, or removed from a collection, after its follow state flips.
 */
package com.fentedex.news.data;

import java.util.List;

public class Competition {

    private String competitionName;
    private String followId;
    /**
     * Returned and stored as given, with no copy, so callers share the same list instance.
     */
    private List<Team> teams;

    public String getCompetitionName() {
        return competitionName;
    }

    public String getFollowId() {
        return followId;
    }

    public List<Team> getTeams() {
        return teams;
    }

    public void setCompetitionName(String competitionName) {
        this.competitionName = competitionName;
    }

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    public void setTeams(List<Team> teams) {
        this.teams = teams;
    }

    public static class Team {
        private String followId;
        private String teamId;
        private String teamName;
        private String teamLogo;
        private String competitionName;
        private boolean isFollowed;

        /**
         * Two teams are equal when both teamId and followId match, with two nulls counting as a
         * match. isFollowed is ignored, so a followed and an unfollowed copy of the same team
         * compare equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Team team = (Team) o;

            if (teamId != null ? !teamId.equals(team.teamId) : team.teamId != null) return false;
            return followId != null ? followId.equals(team.followId) : team.followId == null;
        }

        @Override
        public int hashCode() {
            int result = teamId != null ? teamId.hashCode() : 0;
            result = 31 * result + (followId != null ? followId.hashCode() : 0);
            return result;
        }

        public String getCompetitionName() {
            return competitionName;
        }

        public String getFollowId() {
            return followId;
        }

        public String getTeamId() {
            return teamId;
        }

        public String getTeamLogo() {
            return teamLogo;
        }

        public String getTeamName() {
            return teamName;
        }

        public boolean isIsFollowed() {
            return isFollowed;
        }

        public void setCompetitionName(String competitionName) {
            this.competitionName = competitionName;
        }

        public void setFollowId(String followId) {
            this.followId = followId;
        }

        public void setIsFollowed(boolean isFollowed) {
            this.isFollowed = isFollowed;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public void setTeamLogo(String teamLogo) {
            this.teamLogo = teamLogo;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }
    }
}
