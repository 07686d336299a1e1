/*
 * Holds update information and passes it between Android components as a Parcelable, writing and
 * reading its fields in one fixed order.
 */
package com.galviza.audiolive.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VersionData implements IKeep, Parcelable {

    public String version;//版本号
    public String minorVer;//子版本号
    public String desc;//更新描述
    public String url;//下载地址
    public int updateType;//升级类型

    public List<String> brands;
    public List<Integer> sdks;
    public List<String> versions;

    /**
     * Must read in exactly the order writeToParcel writes (four strings, an int, then brands
     * before versions), or values land in the wrong fields. sdks is not in the parcel, so it is
     * null in an object built here.
     */
    public VersionData(Parcel in) {
        version = in.readString();
        minorVer = in.readString();
        desc = in.readString();
        url = in.readString();
        updateType = in.readInt();
        brands = in.createStringArrayList();
        versions = in.createStringArrayList();
    }

    public static final Creator<VersionData> CREATOR = new Creator<VersionData>() {
        @Override
        public VersionData createFromParcel(Parcel in) {
            return new VersionData(in);
        }

        @Override
        public VersionData[] newArray(int size) {
            return new VersionData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(version);
        parcel.writeString(minorVer);
        parcel.writeString(desc);
        parcel.writeString(url);
        parcel.writeInt(updateType);
        // A null list is written as length -1 and comes back as null from createStringArrayList,
        // so null survives the round trip.
        parcel.writeStringList(brands);
        parcel.writeStringList(versions);
    }
}
