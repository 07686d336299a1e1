/*
 * One team's row in a league table. It travels between screens as a Parcel holding its JSON form.
 */
package com.fentedex.news.football.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class Standings implements Parcelable {
    public static final Creator<Standings> CREATOR = new Creator<Standings>() {
        @Override
        public Standings createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), Standings.class);
        }

        @Override
        public Standings[] newArray(int size) {
            return new Standings[size];
        }
    };

    private String teamName;
    private String teamLogo;
    private String pL;
    private String gD;
    private String pts;

    public String getTeamName() {
        return teamName;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getpL() {
        return pL;
    }

    public String getgD() {
        return gD;
    }

    public String getPts() {
        return pts;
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
