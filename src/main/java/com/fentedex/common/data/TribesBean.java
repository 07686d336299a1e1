/*
 * Keeps a tribe's profile and the current user's relation to it in private fields behind plain
 * getters and setters. It parcels all ten fields so a TribesBean can travel on its own or inside a
 * Post. writeToParcel and the Parcel constructor define one field order that both must keep.
 */
package com.fentedex.common.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 部落
 */
public class TribesBean implements Parcelable {
    private String id;
    /**
     * 名称
     */
    private String name;
    /**
     * logo图
     */
    private String logo;
    /**
     * 描述
     */
    private String description;
    /**
     * 我的角色
     */
    private int role;
    /**
     * 成员数
     */
    private int members;

    /**
     * 是否已加入 false否   true是
     */
    private boolean isJoined;

    /**
     * 最新post的时间
     */
    private long lastUpdateTime;

    /**
     * 关联的话题id
     */
    private String relatedTopicId;
    /**
     * 关联的话题name
     */
    private String relatedTopicName;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getLogo() {
        return logo;
    }

    public int getMembers() {
        return members;
    }

    public String getName() {
        return name;
    }

    public String getRelatedTopicId() {
        return relatedTopicId;
    }

    public String getRelatedTopicName() {
        return relatedTopicName;
    }

    public int getRole() {
        return role;
    }

    /**
     * The getter keeps the doubled name isIsJoined and returns the isJoined field.
     */
    public boolean isIsJoined() {
        return isJoined;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsJoined(boolean joined) {
        isJoined = joined;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMembers(int members) {
        this.members = members;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRelatedTopicId(String relatedTopicId) {
        this.relatedTopicId = relatedTopicId;
    }

    public void setRelatedTopicName(String relatedTopicName) {
        this.relatedTopicName = relatedTopicName;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public TribesBean() {
    }

    /**
     * Sets only id and name. Every other field keeps its Java default: null strings, 0 for
     * numbers, false for isJoined.
     */
    public TribesBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the whole wire format. The Parcel constructor must read the same ten
        // fields in the same order, or later fields receive shifted values.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.description);
        dest.writeInt(this.role);
        dest.writeInt(this.members);
        // The boolean is sent as the byte 1 or 0, and the reader turns any nonzero byte back into
        // true.
        dest.writeByte(this.isJoined ? (byte) 1 : (byte) 0);
        dest.writeLong(this.lastUpdateTime);
        dest.writeString(this.relatedTopicId);
        dest.writeString(this.relatedTopicName);
    }

    /**
     * Reads strictly in writeToParcel's order. A missing or reordered read corrupts every field
     * after it.
     */
    public TribesBean(Parcel in) {
        this.id               = in.readString();
        this.name             = in.readString();
        this.logo             = in.readString();
        this.description      = in.readString();
        this.role             = in.readInt();
        this.members          = in.readInt();
        this.isJoined         = in.readByte() != 0;
        this.lastUpdateTime   = in.readLong();
        this.relatedTopicId   = in.readString();
        this.relatedTopicName = in.readString();
    }

    /**
     * Post reads a TribesBean through readParcelable, and Android calls this creator to rebuild
     * it.
     */
    public static final Creator<TribesBean> CREATOR = new Creator<TribesBean>() {
        @Override
        public TribesBean createFromParcel(Parcel source) {
            return new TribesBean(source);
        }

        @Override
        public TribesBean[] newArray(int size) {
            return new TribesBean[size];
        }
    };
}
