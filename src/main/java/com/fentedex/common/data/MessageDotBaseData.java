/*
 * Carries message counters and a list of message ids in private fields with getters and setters,
 * and crosses Android component boundaries as a Parcelable. The Parcel constructor reads two ints
 * and then the string list, in the same order writeToParcel writes them. CREATOR builds instances
 * from that stream.
 */
package com.fentedex.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MessageDotBaseData implements Parcelable {

    private int msgUnReadCount;
    private int allInnerMsgCount;
    /**
     * Null until a setter call, and also null after unparceling a list that was written as null.
     */
    private List<String> activityMessageIds;

    public MessageDotBaseData() {
    }

    public MessageDotBaseData(Parcel in) {
        msgUnReadCount = in.readInt();
        allInnerMsgCount = in.readInt();
        activityMessageIds = in.createStringArrayList();
    }

    public static final Creator<MessageDotBaseData> CREATOR = new Creator<MessageDotBaseData>() {
        @Override
        public MessageDotBaseData createFromParcel(Parcel in) {
            return new MessageDotBaseData(in);
        }

        @Override
        public MessageDotBaseData[] newArray(int size) {
            return new MessageDotBaseData[size];
        }
    };

    public List<String> getActivityMessageIds() {
        return activityMessageIds;
    }

    public int getAllInnerMsgCount() {
        return allInnerMsgCount;
    }

    public int getMsgUnReadCount() {
        return msgUnReadCount;
    }

    /**
     * Stores the caller's list reference, so later changes made through that reference show
     * through the getter.
     */
    public void setActivityMessageIds(List<String> activityMessageIds) {
        this.activityMessageIds = activityMessageIds;
    }

    public void setAllInnerMsgCount(int allInnerMsgCount) {
        this.allInnerMsgCount = allInnerMsgCount;
    }

    public void setMsgUnReadCount(int msgUnReadCount) {
        this.msgUnReadCount = msgUnReadCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor: msgUnReadCount, allInnerMsgCount, then
        // activityMessageIds.
        dest.writeInt(msgUnReadCount);
        dest.writeInt(allInnerMsgCount);
        dest.writeStringList(activityMessageIds);
    }


}
