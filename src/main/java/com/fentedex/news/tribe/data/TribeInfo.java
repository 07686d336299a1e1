/*
 * Models one tribe both as a Room table row and as a Parcelable passed between screens. Only
 * fields without @Ignore become columns; the @Ignore fields such as styles, rankings and hot
 * images live only in memory and in parcels. equals and hashCode compare a fixed mix of stored and
 * ignored fields. writeToParcel and the Parcel constructor must list fields in exactly the same
 * order.
 */
package com.fentedex.news.tribe.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.fentedex.common.data.HotImage;

import java.util.List;
import java.util.Objects;

/**
 * 部落信息
 */
@Entity
public class TribeInfo implements Parcelable {

    /**
     * 部落ID
     */
    @NonNull
    @PrimaryKey()
    public String id = "-1";
    /**
     * 部落名称
     */
    public String name;
    /**
     * 部落Logo
     */
    public String logo;
    /**
     * 背景图片
     */
    public String background;
    /**
     * 描述
     */
    public String description;
    /**
     * 成员数量
     */
    public int members;


    /**
     * 主贴数量
     */
    public int posts;

    /**
     * 是否已加入
     */
    public boolean isJoined;

    public int role;


    /**
     * Set by the two-argument constructor and compared in equals, so two copies that differ only
     * in update time are not equal.
     */
    public long lastUpdateTime;

    /**
     * 用于本地比较新帖数量
     */
    public int lastPost;

    @Ignore
    public String rule;

    @Ignore
    public LikeStyle likeStyle;

    @Ignore
    public PopoverStyle popoverStyle;

    @Ignore
    public List<RankingData> rankingList;

    @Ignore
    public String relatedTopicId;

    @Ignore
    public String relatedTopicName;

    @Ignore
    public String extraTabName;

    @Ignore
    public List<Integer> authorities;

    @Ignore
    public List<HotImage> hotImages;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TribeInfo that = (TribeInfo) o;
        return role == that.role &&
                members == that.members &&
                posts == that.posts &&
                isJoined == that.isJoined &&
                lastUpdateTime == that.lastUpdateTime &&
                lastPost == that.lastPost&&
                isRelatedArticleIsTop == that.isRelatedArticleIsTop &&
                id.equals(that.id) &&
                Objects.equals(name, that.name) &&
                Objects.equals(logo, that.logo) &&
                Objects.equals(background, that.background) &&
                Objects.equals(description, that.description) &&
                Objects.equals(rule, that.rule) &&
                Objects.equals(authorities, that.authorities) &&
                Objects.equals(relatedArticleId, that.relatedArticleId) &&
                Objects.equals(hotImages, that.hotImages);
    }

    /**
     * Hashes the same sixteen fields equals compares, so equal instances always get equal hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, name, logo, background, description, role, members, posts, isJoined, lastUpdateTime, lastPost, rule, authorities, relatedArticleId, isRelatedArticleIsTop, hotImages);
    }

    @Ignore
    public String relatedArticleId;

    @Ignore
    public boolean isRelatedArticleIsTop;

    @Ignore
    public String postingCopy;

    @Ignore
    public int todayNewPosts;

    /**
     * Counts posts added since lastPost was recorded; posts 42 and lastPost 30 give 12, and the
     * result goes negative if posts falls below lastPost.
     */
    public int getNewPost(){
        return posts - lastPost;
    }

    public TribeInfo() {

    }

    /**
     * Builds an entry carrying only an id and an update time, with every other field at its
     * default.
     */
    @Ignore
    public TribeInfo(@NonNull String id,long lastUpdateTime) {
        this.id = id;
        this.lastUpdateTime = lastUpdateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // authorities is written last, after todayNewPosts, and read back at the same position.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.background);
        dest.writeString(this.description);
        dest.writeInt(this.role);
        dest.writeInt(this.members);
        dest.writeInt(this.posts);
        // Booleans travel as one byte, 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte(this.isJoined ? (byte) 1 : (byte) 0);
        dest.writeLong(this.lastUpdateTime);
        dest.writeInt(this.lastPost);
        dest.writeString(this.rule);
        dest.writeString(this.relatedArticleId);
        dest.writeByte(this.isRelatedArticleIsTop ? (byte) 1 : (byte) 0);
        dest.writeString(this.extraTabName);
        dest.writeString(this.relatedTopicId);
        dest.writeString(this.relatedTopicName);
        // Lists and nested objects come after the scalars, and the reader must use the matching
        // CREATOR or class loader at the same position.
        dest.writeTypedList(this.hotImages);
        dest.writeParcelable(this.likeStyle, flags);
        dest.writeParcelable(this.popoverStyle, flags);
        dest.writeTypedList(this.rankingList);
        dest.writeString(this.postingCopy);
        dest.writeInt(this.todayNewPosts);
        dest.writeList(this.authorities);
    }

    /**
     * Reads in exactly writeToParcel's order; adding a field to one method but not the other
     * shifts every later read.
     */
    public TribeInfo(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.logo = in.readString();
        this.background = in.readString();
        this.description = in.readString();
        this.role = in.readInt();
        this.members = in.readInt();
        this.posts = in.readInt();
        this.isJoined = in.readByte() != 0;
        this.lastUpdateTime = in.readLong();
        this.lastPost = in.readInt();
        this.rule = in.readString();
        this.relatedArticleId = in.readString();
        this.isRelatedArticleIsTop = in.readByte() != 0;
        this.extraTabName = in.readString();
        this.relatedTopicId = in.readString();
        this.relatedTopicName = in.readString();
        // A hot image list written as null comes back null rather than empty.
        this.hotImages = in.createTypedArrayList(HotImage.CREATOR);
        this.likeStyle = in.readParcelable(LikeStyle.class.getClassLoader());
        this.popoverStyle = in.readParcelable(PopoverStyle.class.getClassLoader());
        this.rankingList = in.createTypedArrayList(RankingData.CREATOR);
        this.postingCopy = in.readString();
        this.todayNewPosts = in.readInt();
        this.authorities = in.readArrayList(Integer.class.getClassLoader());
    }

    /**
     * Creator resolves unqualified because TribeInfo inherits it as a member type of Parcelable,
     * and Android looks this static field up by the name CREATOR.
     */
    public static final Creator<TribeInfo> CREATOR = new Creator<TribeInfo>() {
        @Override
        public TribeInfo createFromParcel(Parcel source) {
            return new TribeInfo(source);
        }

        @Override
        public TribeInfo[] newArray(int size) {
            return new TribeInfo[size];
        }
    };
}
