/*
 * A competition's standings: a league table (competitionType 1) or a cup (competitionType 2) with
 * its group tables and playoff matches. The cup travels between screens as a Parcel holding its
 * JSON form.
 */
package com.fentedex.news.football.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

public class FootballStandings {
    private int competitionType;
    private List<Standings> league;
    private CupBean cup;

    public int getCompetitionType() {
        return competitionType;
    }

    public List<Standings> getLeague() {
        return league;
    }

    public CupBean getCup() {
        return cup;
    }

    public static class CupBean implements Parcelable {
        public static final Creator<CupBean> CREATOR = new Creator<CupBean>() {
            @Override
            public CupBean createFromParcel(Parcel source) {
                return new Gson().fromJson(source.readString(), CupBean.class);
            }

            @Override
            public CupBean[] newArray(int size) {
                return new CupBean[size];
            }
        };

        private List<GroupBean> group;
        private List<Match> playoff;

        public List<GroupBean> getGroup() {
            return group;
        }

        public List<Match> getPlayoff() {
            return playoff;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(new Gson().toJson(this));
        }

        public static class GroupBean {
            private String groupName;
            private List<TeamsBean> teams;

            public String getGroupName() {
                return groupName;
            }

            public List<TeamsBean> getTeams() {
                return teams;
            }

            /**
             * One team's row in a group table: played, won, drawn, lost, goal difference, points.
             */
            public static class TeamsBean {
                private String teamName;
                private String pL;
                private String w;
                private String d;
                private String l;
                private String gD;
                private String pts;

                public String getTeamName() {
                    return teamName;
                }

                public String getPL() {
                    return pL;
                }

                public String getW() {
                    return w;
                }

                public String getD() {
                    return d;
                }

                public String getL() {
                    return l;
                }

                public String getGD() {
                    return gD;
                }

                public String getPts() {
                    return pts;
                }
            }
        }
    }
}
