/*
 * Models an audio post that is stored as a Room row, passed between components as a Parcel, and
 * exposed through ICircle alongside other feed content. The publisher is @Embedded, so
 * ArticleSource's stored columns become columns of this table, while coverUrls goes through
 * ListConverters. Parcel reading and writing must keep a single field order, and equality depends
 * only on id, audioUrl, audioTime and audioSize. Several ICircle members read no field at all:
 * they return constants or delegate to CircleDefaults, passing this item.
 */
package com.fentedex.news.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.annotation.NonNull;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.fentedex.news.circle.ICircle;
import com.fentedex.news.tribe.data.TribeInfo;

import app.util4.ShareUtils;

import api.CircleDefaults;

import java.util.List;
import java.util.Objects;

import app.deeplink.DeepLinkBuilder;

@Entity
@TypeConverters({ListConverters.class})
public class AudioVO implements Parcelable, ICircle {
    @PrimaryKey
    @NonNull
    public String id;
    public String audioUrl;
    public long audioTime;
    public float audioSize;
    public String title;
    // Its fields are flattened into this entity's columns; ArticleSource's @Ignore fields are not
    // stored, so they are empty after a database load.
    @Embedded
    public ArticleSource publisher;
    public String duration;
    public String commentId;
    public int commentNum;
    public int likeNum;
    public String topicId;
    public int contentType;
    public int viewNum;
    public int shareNum;
    public int showStyle;
    public int sourceType;
    public String like;
    public String postTime;
    public String description;
    // Stored through ListConverters because Room cannot keep a List column directly.
    public List<String> coverUrls;
    // Not stored by Room and not written by writeToParcel, so it is 0 both after a database load
    // and after a Parcel round trip.
    @Ignore
    public int repostNum;

    public AudioVO() {
    }


    // Must mirror writeToParcel field for field. publisher is read with ArticleSource's class
    // loader so the nested Parcelable can be rebuilt, and a null publisher comes back as null.
    // coverUrls is rebuilt as a new list, or as null if a null list was written. repostNum is not
    // read.
    public AudioVO(Parcel in) {
        id = in.readString();
        audioUrl = in.readString();
        audioTime = in.readLong();
        audioSize = in.readFloat();
        title = in.readString();
        publisher = in.readParcelable(ArticleSource.class.getClassLoader());
        duration = in.readString();
        commentId = in.readString();
        commentNum = in.readInt();
        likeNum = in.readInt();
        topicId = in.readString();
        contentType = in.readInt();
        viewNum = in.readInt();
        shareNum = in.readInt();
        showStyle = in.readInt();
        sourceType = in.readInt();
        like = in.readString();
        postTime = in.readString();
        description = in.readString();
        coverUrls = in.createStringArrayList();
    }

    public static final Creator<AudioVO> CREATOR = new Creator<AudioVO>() {
        @Override
        public AudioVO createFromParcel(Parcel in) {
            return new AudioVO(in);
        }

        @Override
        public AudioVO[] newArray(int size) {
            return new AudioVO[size];
        }
    };

    // Two items are equal when id, audioUrl, audioTime and audioSize match. Title, counts, like,
    // publisher and the other fields are not compared, so an item whose likeNum changed still
    // equals its older copy.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AudioVO)) return false;
        AudioVO audioVO = (AudioVO) o;
        return audioTime == audioVO.audioTime &&
                audioSize == audioVO.audioSize &&
                Objects.equals(id, audioVO.id) &&
                Objects.equals(audioUrl, audioVO.audioUrl);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, starting at 1 and multiplying by 31
        // each step. The long audioTime is folded to an int by XORing its high and low 32 bits;
        // for example, 5 gives 5 ^ 0 = 5. The float size contributes its raw bit pattern through
        // floatToIntBits.
        int result = 1;
        result = 31 * result + (id == null ? 0 : id.hashCode());
        result = 31 * result + (audioUrl == null ? 0 : audioUrl.hashCode());
        result = 31 * result + (int) (audioTime ^ (audioTime >>> 32));
        result = 31 * result + Float.floatToIntBits(audioSize);
        return result;
    }

    // Prints only the four fields that decide equality, not the full state.
    @Override
    public String toString() {
        return "AudioVO{" +
                "id='" + id + '\'' +
                ", audioUrl='" + audioUrl + '\'' +
                ", audioTime=" + audioTime +
                ", audioSize=" + audioSize +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(audioUrl);
        dest.writeLong(audioTime);
        dest.writeFloat(audioSize);
        dest.writeString(title);
        // writeParcelable records whether the object is present, so a null publisher survives the
        // round trip.
        dest.writeParcelable(publisher, flags);
        dest.writeString(duration);
        dest.writeString(commentId);
        dest.writeInt(commentNum);
        dest.writeInt(likeNum);
        dest.writeString(topicId);
        dest.writeInt(contentType);
        dest.writeInt(viewNum);
        dest.writeInt(shareNum);
        dest.writeInt(showStyle);
        dest.writeInt(sourceType);
        dest.writeString(like);
        dest.writeString(postTime);
        dest.writeString(description);
        // writeStringList accepts a null list, and createStringArrayList reads it back as null.
        dest.writeStringList(coverUrls);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public List<String> getCoverUrls() {
        return coverUrls;
    }

    public void setCoverUrls(List<String> coverUrls) {
        this.coverUrls = coverUrls;
    }

    public ArticleSource getPublisher() {
        return publisher;
    }

    public void setPublisher(ArticleSource publisher) {
        this.publisher = publisher;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public long getAudioTime() {
        return audioTime;
    }

    public void setAudioTime(long audioTime) {
        this.audioTime = audioTime;
    }

    public float getAudioSize() {
        return audioSize;
    }

    public void setAudioSize(float audioSize) {
        this.audioSize = audioSize;
    }

    @Override
    public ArticleSource getArticleSource() {
        return publisher;
    }

    @Override
    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    @Override
    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getPostTime() {
        return postTime;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public void setShowStyle(int showStyle) {
        this.showStyle = showStyle;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public void setLike(String like) {
        this.like = like;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public TribeInfo getTribeInfo() {
        return CircleDefaults.getTribeInfo(this);
    }

    public int getShowStyle() {
        return showStyle;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    @Override
    public int getRepostNum() {
        return repostNum;
    }

    // Always returns the constant "6", whatever the sourceType field holds; that field, set by
    // setSourceType, is still parcelled and stored.
    @Override
    public String getSourceType() {
        return "6";
    }

    // Delegates to CircleDefaults with this item; no field of this class holds the value.
    @Override
    public int getVisible() {
        return CircleDefaults.getType(this);
    }

    // The comment time is not kept on this object: the getter and setCommentTime both go through
    // CircleDefaults, using getCircleId and setCircleId.
    @Override
    public long getCommentTime() {
        return CircleDefaults.getCircleId(this);
    }

    @Override
    public void setCommentTime(long commentTimestamp) {
        CircleDefaults.setCircleId(this, commentTimestamp);
    }

    public Location getLocation() {
        return CircleDefaults.getLocation(this);
    }

    // Passes the string to CircleDefaults.setName, the same helper whose getName result getSid
    // returns.
    public void setLocation(String location) {
        CircleDefaults.setName(this, location);
    }

    @Override
    public String getSid() {
        return CircleDefaults.getName(this);
    }


    // The same constant for every audio item; it is not derived from contentType.
    @Override
    public int getMediaType() {
        return 10;
    }

    // The share text comes from ShareUtils.buildShareLink applied to the deep link that
    // getShareNativeLink builds from id.
    @Override
    public String getShareText() {
        return ShareUtils.buildShareLink(getShareNativeLink());
    }

    public String getShareNativeLink() {
        return DeepLinkBuilder.podcastUrl(id);
    }

    // Uses the first cover URL as the share image, and returns null when coverUrls is null or
    // empty.
    @Override
    public String getShareImg() {
        List<String> coverUrls = getCoverUrls();
        if (coverUrls != null && !coverUrls.isEmpty()) {
            return coverUrls.get(0);
        }
        return null;
    }

    @Override
    public int getShareNum() {
        return shareNum;
    }

    // The result comes from CircleDefaults.isMember, not from a field of this class.
    @Override
    public boolean isOffline() {
        return CircleDefaults.isMember(this);
    }

    @Override
    public int getCommentNum() {
        return commentNum;
    }

    @Override
    public String getLike() {
        return like;
    }

    @Override
    public int getLikeNum() {
        return likeNum;
    }

    @Override
    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

}
