/*
 * Carries one selectable offline channel (name, id, content and whether it is selected) between
 * screens as a Parcelable, for example in the channel list extra read by OfflineSettingsActivity.
 */
package com.fentedex.news.offline;

import android.os.Parcel;
import android.os.Parcelable;

public class OfflineChannelItem implements Parcelable {
    public boolean isSelected;
    public String channelName;
    public String channelId;
    public String channelContent;

    public OfflineChannelItem() {}

    /**
     * Fields must be read in exactly the order writeToParcel wrote them: the selected byte, then
     * name, id and content.
     */
    public OfflineChannelItem(Parcel in) {
        isSelected = in.readByte() != 0;
        channelName = in.readString();
        channelId = in.readString();
        channelContent = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as one byte: 1 for selected, 0 otherwise.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(channelName);
        dest.writeString(channelId);
        dest.writeString(channelContent);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OfflineChannelItem> CREATOR = new Creator<OfflineChannelItem>() {
        @Override
        public OfflineChannelItem createFromParcel(Parcel in) {
            return new OfflineChannelItem(in);
        }

        @Override
        public OfflineChannelItem[] newArray(int size) {
            return new OfflineChannelItem[size];
        }
    };
}
