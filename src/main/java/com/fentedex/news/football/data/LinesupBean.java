/*
 * The line-ups of a match: for each team its formation, its starters (placed on the pitch by their
 * x and y percentages), its substitutes and its absent players.
 */
package com.fentedex.news.football.data;

import java.util.List;

import lineup.LinesupData;

public class LinesupBean {
    private TeamBean home;
    private TeamBean away;

    public TeamBean getHome() {
        return home;
    }

    public TeamBean getAway() {
        return away;
    }

    public static class TeamBean {
        private String formation;
        private List<StartBean> start;
        private List<SubBean> sub;
        private List<AbsenceBean> absence;

        public String getFormation() {
            return formation;
        }

        public List<StartBean> getStart() {
            return start;
        }

        public List<SubBean> getSub() {
            return sub;
        }

        public List<AbsenceBean> getAbsence() {
            return absence;
        }

        public static class StartBean implements LinesupData.PlayerPosition {
            private String name;
            private String logo;
            private String shirtNumber;
            private float x;
            private float y;

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public String getShirtNumber() {
                return shirtNumber;
            }

            @Override
            public float getX() {
                return x;
            }

            @Override
            public float getY() {
                return y;
            }
        }

        public static class SubBean {
            private String name;
            private String shirtNumber;
            /** The player's photo, as the lineup answer sends it. */
            private String logo;

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public String getShirtNumber() {
                return shirtNumber;
            }
        }

        public static class AbsenceBean {
            private String name;
            private String shirtNumber;
            private String reason;
            /** The player's photo, as the lineup answer sends it. */
            private String logo;

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public String getShirtNumber() {
                return shirtNumber;
            }

            public String getReason() {
                return reason;
            }
        }
    }
}
