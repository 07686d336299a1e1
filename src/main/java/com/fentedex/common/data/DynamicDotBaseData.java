/*
 * Parcelable record for a badge shown at a location, carrying a raw type string, a count, a
 * last-post time and an id. getDotType maps the raw type to DynamicDotType on each call. The
 * Parcel constructor must read the five fields in the order writeToParcel writes them.
 */
package com.fentedex.common.data;

import android.os.Parcel;
import android.os.Parcelable;

public class DynamicDotBaseData implements Parcelable {


    private String location;
    private String type;
    private int number;
    private String lastPostTime;
    private String dotId;

    public String getDotId() {
        return dotId;
    }

    /**
     * Re-parsed on every call; any type that matches no known key, including null, yields NONE.
     */
    public DynamicDotType getDotType(){
        return DynamicDotType.getDynamicDotType(type);
    }

    public String getLastPostTime() {
        return lastPostTime;
    }

    public String getLocation() {
        return location;
    }

    public int getNumber() {
        return number;
    }

    public String getType() {
        return type;
    }

    public void setDotId(String dotId) {
        this.dotId = dotId;
    }

    public void setLastPostTime(String lastPostTime) {
        this.lastPostTime = lastPostTime;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // number is quoted like the string fields, so a count of 3 prints as number='3'.
        return "DynamicDotBaseData{" +
          "dotId='" + dotId + '\'' +
          ", location='" + location + '\'' +
          ", type='" + type + '\'' +
          ", number='" + number + '\'' +
          ", lastPostTime='" + lastPostTime + '\'' +
          '}';
    }

    public static final Creator<DynamicDotBaseData> CREATOR = new Creator<DynamicDotBaseData>() {
        @Override
        public DynamicDotBaseData createFromParcel(Parcel in) {
            return new DynamicDotBaseData(in);
        }

        @Override
        public DynamicDotBaseData[] newArray(int size) {
            return new DynamicDotBaseData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.location);
        dest.writeString(this.type);
        dest.writeInt(this.number);
        dest.writeString(this.lastPostTime);
        dest.writeString(this.dotId);
    }

    public DynamicDotBaseData() {
    }

    /**
     * Order is location, type, number, lastPostTime, dotId, mirroring writeToParcel.
     */
    public DynamicDotBaseData(Parcel in) {
        this.location = in.readString();
        this.type = in.readString();
        this.number = in.readInt();
        this.lastPostTime = in.readString();
        this.dotId = in.readString();
    }

    /**
     * Each constant pairs a key, matched against incoming type strings, with a separate value
     * returned by getValue.
     */
    public static enum DynamicDotType {

        NEW("new", "new"),
        RED_DOT("redDot", "red"),
        NUMBER(typeNumberKey(), "number"),
        NONE("none", "no");

        private final String key;
        private final String value;

        private DynamicDotType(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Matching uses key, not value: "digital" gives NUMBER while "number" gives NONE, and
         * "redDot" gives RED_DOT while "red" gives NONE. Calling equals on the constant's key
         * keeps a null argument from throwing.
         */
        public static DynamicDotType getDynamicDotType(String keyType){
            if(NEW.key.equals(keyType)){
                return NEW;
            }else if(RED_DOT.key.equals(keyType)){
                return RED_DOT;
            }else if(NUMBER.key.equals(keyType)){
                return NUMBER;
            }else {
                return NONE;
            }
        }

        public static String typeNumberKey() {
            return "digital";
        }
    }
}
