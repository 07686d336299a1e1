/*
 * Wraps a list of WaitingUpdateData items together with a lastId and carries both across
 * components as a Parcelable. The constructor reads them back in the order writeToParcel writes
 * them.
 */
package com.fentedex.news.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WaitingUpdateBaseData implements Parcelable {

    private long lastId;
    private List<WaitingUpdateData> list;

    public WaitingUpdateBaseData(Parcel in) {
        lastId = in.readLong();
        // Each element is rebuilt with WaitingUpdateData.CREATOR, and a null list written by
        // writeTypedList comes back as null here.
        list = in.createTypedArrayList(WaitingUpdateData.CREATOR);
    }



    public long getLastId() {
        return lastId;
    }

    public List<WaitingUpdateData> getList() {
        return list;
    }

    public void setLastId(long lastId) {
        this.lastId = lastId;
    }

    public void setList(List<WaitingUpdateData> list) {
        this.list = list;
    }

    public static final Creator<WaitingUpdateBaseData> CREATOR = new Creator<WaitingUpdateBaseData>() {
        @Override
        public WaitingUpdateBaseData createFromParcel(Parcel in) {
            return new WaitingUpdateBaseData(in);
        }

        @Override
        public WaitingUpdateBaseData[] newArray(int size) {
            return new WaitingUpdateBaseData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // lastId is written before the list because the Parcel constructor reads it first.
        dest.writeLong(lastId);
        dest.writeTypedList(list);
    }
}
