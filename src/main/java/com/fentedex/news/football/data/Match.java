/*
 * One football match as the server sends it, plus the list state the screens keep on it: the date
 * group it is listed under, its formatted start time and whether its exposure was reported. It
 * travels between screens as a Parcel holding its JSON form.
 */
package com.fentedex.news.football.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class Match implements Parcelable {
    public static final Creator<Match> CREATOR = new Creator<Match>() {
        @Override
        public Match createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), Match.class);
        }

        @Override
        public Match[] newArray(int size) {
            return new Match[size];
        }
    };

    private String matchId;
    private String matchIndex;
    private String competitionName;
    private String competitionFollowId;
    private String homeName;
    private String homeLogo;
    private String homeFollowId;
    private String homeScore;
    private String awayName;
    private String awayLogo;
    private String awayFollowId;
    private String awayScore;
    private String matchStatus;
    private String playingShowTime;
    private String startTime;
    private String postId;
    private String language;
    private boolean subscribe;
    private String groupTime;
    private String startTimestr;
    public boolean isExposure;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getMatchIndex() {
        return matchIndex;
    }

    public String getCompetitionName() {
        return competitionName;
    }

    public String getCompetitionFollowId() {
        return competitionFollowId;
    }

    public String getHomeName() {
        return homeName;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public String getHomeFollowId() {
        return homeFollowId;
    }

    public String getHomeScore() {
        return homeScore;
    }

    public String getAwayName() {
        return awayName;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public String getAwayFollowId() {
        return awayFollowId;
    }

    public String getAwayScore() {
        return awayScore;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public String getPlayingShowTime() {
        return playingShowTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getPostId() {
        return postId;
    }

    public String getLanguage() {
        return language;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public String getGroupTime() {
        return groupTime;
    }

    public void setGroupTime(String groupTime) {
        this.groupTime = groupTime;
    }

    public String getStartTimestr() {
        return startTimestr;
    }

    public void setStartTimestr(String startTimestr) {
        this.startTimestr = startTimestr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }
}
