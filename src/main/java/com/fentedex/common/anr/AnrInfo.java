/*
 * One recorded ANR: where the main thread was stuck (class, method, line), the exception that
 * describes it, its full stack text and when it happened (epoch milliseconds). It travels to
 * AnrActivity as a Parcel.
 */
package com.fentedex.common.anr;

import android.os.Parcel;
import android.os.Parcelable;

public class AnrInfo implements Parcelable {
    public static final Creator<AnrInfo> CREATOR = new Creator<AnrInfo>() {
        @Override
        public AnrInfo createFromParcel(Parcel source) {
            AnrInfo info = new AnrInfo();
            info.exceptionMsg = source.readString();
            info.className = source.readString();
            info.methodName = source.readString();
            info.lineNumber = source.readInt();
            info.exceptionType = source.readString();
            info.time = source.readLong();
            info.fullException = source.readString();
            return info;
        }

        @Override
        public AnrInfo[] newArray(int size) {
            return new AnrInfo[size];
        }
    };

    public String exceptionMsg;
    public String className;
    public String methodName;
    public int lineNumber;
    public String exceptionType;
    public long time;
    public String fullException;

    public String getExceptionMsg() {
        return exceptionMsg;
    }

    public String getClassName() {
        return className;
    }

    public String getMethodName() {
        return methodName;
    }

    public int getLineNumber() {
        return lineNumber;
    }

    public String getExceptionType() {
        return exceptionType;
    }

    public long getTime() {
        return time;
    }

    public String getFullException() {
        return fullException;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(exceptionMsg);
        dest.writeString(className);
        dest.writeString(methodName);
        dest.writeInt(lineNumber);
        dest.writeString(exceptionType);
        dest.writeLong(time);
        dest.writeString(fullException);
    }
}
