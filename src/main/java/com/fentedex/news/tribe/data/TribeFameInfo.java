/*
 * Carries a tribe's fame ranking: a rank count, a separate self entry, the ranked list and a
 * ranking name, all rebuilt from a Parcel in write order.
 */
package com.fentedex.news.tribe.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TribeFameInfo implements Parcelable {

    public int rankNum;
    public TribeRankInfo selfRank;
    public List<TribeRankInfo> list;
    public String creatorRankingName;

    /**
     * This is the only declared constructor, and it reads fields in the same order writeToParcel
     * writes them.
     */
    public TribeFameInfo(Parcel in) {
        this.rankNum = in.readInt();
        // writeParcelable stores the class name, so readParcelable needs TribeRankInfo's class
        // loader to rebuild selfRank.
        this.selfRank = in.readParcelable(TribeRankInfo.class.getClassLoader());
        // A list written as null by writeTypedList comes back null here, not as an empty list.
        this.list = in.createTypedArrayList(TribeRankInfo.CREATOR);
        this.creatorRankingName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.rankNum);
        dest.writeParcelable(this.selfRank, flags);
        dest.writeTypedList(this.list);
        dest.writeString(this.creatorRankingName);
    }

    public static final Parcelable.Creator<TribeFameInfo> CREATOR = new Parcelable.Creator<TribeFameInfo>() {
        @Override
        public TribeFameInfo createFromParcel(Parcel source) {
            return new TribeFameInfo(source);
        }

        @Override
        public TribeFameInfo[] newArray(int size) {
            return new TribeFameInfo[size];
        }
    };
}
