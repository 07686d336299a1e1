/*
 * A Parcelable holder for a recommended-follow list, made of a follow id, a list of label entries
 * and an expanded flag. writeToParcel and the Parcel constructor must write and read the fields in
 * the same order (list, then id, then flag), or restored objects get mismatched values. Changing
 * one side without the other breaks every parcel sent between components.
 */
package com.fentedex.news.adapter.holder;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentedex.common.data.FollowLabelData;

import java.util.List;

public class FollowRecommendListData implements Parcelable {

    /**
     * Null until setFollowLabelData is called; getSize reports 0 in that case.
     */
    private List<FollowLabelData> followLabelData;
    private String followId;
    private boolean expanded;

    public FollowRecommendListData(String followId) {
        this.followId = followId;
    }

    public String getFollowId() {
        return followId;
    }

    public List<FollowLabelData> getFollowLabelData() {
        return followLabelData;
    }

    /**
     * A null-safe count, so callers need not check the list first.
     */
    public int getSize() {
        return followLabelData != null ? followLabelData.size() : 0;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    public void setFollowLabelData(List<FollowLabelData> followLabelData) {
        this.followLabelData = followLabelData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.followLabelData);
        dest.writeString(this.followId);
        // The boolean is stored as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.expanded ? (byte) 1 : (byte) 0);
    }

    public FollowRecommendListData(Parcel in) {
        // Rebuilds the list with FollowLabelData.CREATOR. A null list written by writeTypedList
        // comes back as null, not as an empty list.
        this.followLabelData = in.createTypedArrayList(FollowLabelData.CREATOR);
        this.followId = in.readString();
        this.expanded = in.readByte() != 0;
    }

    public static final Parcelable.Creator<FollowRecommendListData> CREATOR = new Parcelable.Creator<FollowRecommendListData>() {
        @Override
        public FollowRecommendListData createFromParcel(Parcel source) {
            return new FollowRecommendListData(source);
        }

        @Override
        public FollowRecommendListData[] newArray(int size) {
            return new FollowRecommendListData[size];
        }
    };
}
