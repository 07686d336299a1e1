/*
 * Holds one ranking entry's type, value and display texts, and is Parcelable so TribeInfo can
 * carry a list of them.
 */
package com.fentedex.news.tribe.data;

import android.os.Parcel;
import android.os.Parcelable;

public class RankingData implements Parcelable {

    public String type;
    public String ranking;
    public String titleForRanking;
    public String titleForDetail;
    public String textForDetail;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All fields go into the parcel so they survive a round trip.
        dest.writeString(this.type);
        dest.writeString(this.ranking);
        dest.writeString(this.titleForRanking);
        dest.writeString(this.titleForDetail);
        dest.writeString(this.textForDetail);
    }

    public RankingData() {
    }

    /**
     * Reads in the same order writeToParcel writes.
     */
    public RankingData(Parcel in) {
        this.type = in.readString();
        this.ranking = in.readString();
        this.titleForRanking = in.readString();
        this.titleForDetail = in.readString();
        this.textForDetail = in.readString();
    }

    public static final Parcelable.Creator<RankingData> CREATOR = new Parcelable.Creator<RankingData>() {
        @Override
        public RankingData createFromParcel(Parcel source) {
            return new RankingData(source);
        }

        @Override
        public RankingData[] newArray(int size) {
            return new RankingData[size];
        }
    };
}
