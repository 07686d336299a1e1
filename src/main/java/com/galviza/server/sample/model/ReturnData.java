/*
 * Response envelope that Gson serialises under the given JSON keys and that can also pass through
 * a Parcel. Only the success flag, error code and message are parcelled, so data is null on any
 * ReturnData rebuilt from a Parcel.
 */
package com.galviza.server.sample.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ReturnData implements Parcelable {

    @SerializedName("isSuccess")
    private boolean isSuccess;

    @SerializedName("errorCode")
    private int errorCode;

    @SerializedName("errorMsg")
    private String errorMsg;

    @SerializedName("data")
    private Object data;

    public void setData(Object data) {
        this.data = data;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes out as a byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte((byte) (this.isSuccess ? 1 : 0));
        dest.writeInt(this.errorCode);
        dest.writeString(this.errorMsg);
    }

    public ReturnData() {
    }

    /**
     * Reads must follow the write order of byte, int, string, because swapping any pair shifts
     * every later value.
     */
    public ReturnData(Parcel in) {
        this.isSuccess = in.readByte() != 0;
        this.errorCode = in.readInt();
        this.errorMsg = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild single instances and arrays when
     * unparcelling.
     */
    public static final Parcelable.Creator<ReturnData> CREATOR = new Parcelable.Creator<ReturnData>() {
        @Override
        public ReturnData createFromParcel(Parcel source) {
            return new ReturnData(source);
        }

        @Override
        public ReturnData[] newArray(int size) {
            return new ReturnData[size];
        }
    };
}
