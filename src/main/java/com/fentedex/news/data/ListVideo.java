/*
 * Video item that serves three roles: a Room entity, a Parcelable, and an ICircle for shared list
 * and share features. Fields without @Ignore are persisted, while the Parcel carries both
 * persisted and ignored fields in one fixed order. ICircle getters either return fields, return
 * constants, or delegate to CircleDefaults. A showStyle of "200" switches the media type and share
 * deep link to the vertical-video variant.
 */
package com.fentedex.news.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.TypeConverters;

import com.fentedex.news.App;
import com.fentedex.news.circle.ICircle;
import com.fentedex.news.tribe.data.TribeInfo;
import com.galviza.britenex.R;

import app.util4.ShareUtils;

import api.CircleDefaults;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

@Entity
@TypeConverters({ListConverters.class})
public class ListVideo extends BaseData implements Parcelable, ICircle {

    // Parcelable factory that rebuilds instances through the Parcel constructor below.
    public static final Creator<ListVideo> CREATOR = new Creator<ListVideo>() {
        @Override
        public ListVideo createFromParcel(Parcel source) {
            return new ListVideo(source);
        }

        @Override
        public ListVideo[] newArray(int size) {
            return new ListVideo[size];
        }
    };

    public String id;
    public String title;
    public String videoUrl;

    // The list is stored in a single column through ListConverters.
    @TypeConverters(ListConverters.class)
    public List<String> coverUrls;
    // Embedded without a prefix, so ArticleSource's column names sit beside ListVideo's and must
    // not collide with them.
    @Embedded
    public ArticleSource publisher;
    public String duration;
    public String releaseTime;
    public String commentId;
    public int commentNum;
    public int likeNum;
    public String topicId;
    public int contentType;

    public int height;
    public int width;
    public String like;
    @Nullable
    public String language;
    @Nullable
    public String showStyle;
    @Nullable
    public String sourceType;
    public long postTime;
    public long durationNum;
    public long size;
    public int viewNum;
    public int shareNum;
    // Fields marked @Ignore are not stored in the database but are still written to and read from
    // the Parcel.
    @Ignore
    public boolean isPlayed = false;
    @Ignore
    public boolean isShare = false;
    @Ignore
    public boolean isUpload = false;
    @Ignore
    public String tybUrl;
    @Ignore
    public List<String> fuzzyImgUrls;
    @Ignore
    public String youtubeUrl;
    @Ignore
    public String gifUrl;
    @Ignore
    public boolean use_youtube_api;
    @Ignore
    public int repostNum;
    @Ignore
    public String videoDownloadUrl;


    // Parcelled, but not compared in equals, hashed in hashCode, or printed by toString.
    @Ignore
    public String sourceFrom; // 视频源
    // No-arg constructor that Room uses to build rows before filling fields.
    public ListVideo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor field for
        // field. Any field added must go at the same position in both.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.videoUrl);
        dest.writeString(this.tybUrl);
        // writeStringList pairs with createStringArrayList, and a null list reads back as null.
        dest.writeStringList(this.coverUrls);
        dest.writeStringList(this.fuzzyImgUrls);
        // Requires ArticleSource to be Parcelable; reading uses its class loader.
        dest.writeParcelable(this.publisher, flags);
        dest.writeString(this.duration);
        dest.writeString(this.releaseTime);
        dest.writeString(this.commentId);
        dest.writeInt(this.commentNum);
        dest.writeInt(this.likeNum);
        dest.writeString(this.topicId);
        dest.writeInt(this.contentType);
        dest.writeInt(this.height);
        dest.writeInt(this.width);
        dest.writeString(this.like);
        dest.writeString(this.language);
        dest.writeString(this.showStyle);
        dest.writeString(this.sourceType);
        dest.writeLong(this.postTime);
        dest.writeLong(this.durationNum);
        dest.writeLong(this.size);
        dest.writeInt(this.viewNum);
        dest.writeInt(this.shareNum);
        // Booleans travel as a byte of 1 or 0 and are read back as byte != 0.
        dest.writeByte(this.isPlayed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShare ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isUpload ? (byte) 1 : (byte) 0);
        dest.writeString(this.youtubeUrl);
        dest.writeString(this.gifUrl);
        dest.writeByte(this.use_youtube_api ? (byte) 1 : (byte) 0);
        dest.writeInt(this.repostNum);
        dest.writeString(this.videoDownloadUrl);
        dest.writeString(this.sourceFrom);
    }

    // Reads fields in exactly the order writeToParcel wrote them.
    public ListVideo(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.videoUrl = in.readString();
        this.tybUrl = in.readString();
        this.coverUrls = in.createStringArrayList();
        this.fuzzyImgUrls = in.createStringArrayList();
        this.publisher = in.readParcelable(ArticleSource.class.getClassLoader());
        this.duration = in.readString();
        this.releaseTime = in.readString();
        this.commentId = in.readString();
        this.commentNum = in.readInt();
        this.likeNum = in.readInt();
        this.topicId = in.readString();
        this.contentType = in.readInt();
        this.height = in.readInt();
        this.width = in.readInt();
        this.like = in.readString();
        this.language = in.readString();
        this.showStyle = in.readString();
        this.sourceType = in.readString();
        this.postTime = in.readLong();
        this.durationNum = in.readLong();
        this.size = in.readLong();
        this.viewNum = in.readInt();
        this.shareNum = in.readInt();
        this.isPlayed = in.readByte() != 0;
        this.isShare = in.readByte() != 0;
        this.isUpload = in.readByte() != 0;
        this.youtubeUrl = in.readString();
        this.gifUrl = in.readString();
        this.use_youtube_api = in.readByte() != 0;
        this.repostNum = in.readInt();
        this.videoDownloadUrl = in.readString();
        this.sourceFrom = in.readString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ListVideo video = (ListVideo) o;
        // Compares every field except sourceFrom, including UI flags such as isPlayed and counters
        // such as likeNum. Two items with the same id therefore differ once any count changes.
        return commentNum == video.commentNum &&
                likeNum == video.likeNum &&
                contentType == video.contentType &&
                height == video.height &&
                width == video.width &&
                postTime == video.postTime &&
                durationNum == video.durationNum &&
                size == video.size &&
                viewNum == video.viewNum &&
                shareNum == video.shareNum &&
                isPlayed == video.isPlayed &&
                isShare == video.isShare &&
                isUpload == video.isUpload &&
                use_youtube_api == video.use_youtube_api &&
                repostNum == video.repostNum &&
                Objects.equals(id, video.id) &&
                Objects.equals(title, video.title) &&
                Objects.equals(videoUrl, video.videoUrl) &&
                Objects.equals(tybUrl, video.tybUrl) &&
                Objects.equals(coverUrls, video.coverUrls) &&
                Objects.equals(fuzzyImgUrls, video.fuzzyImgUrls) &&
                Objects.equals(publisher, video.publisher) &&
                Objects.equals(duration, video.duration) &&
                Objects.equals(releaseTime, video.releaseTime) &&
                Objects.equals(commentId, video.commentId) &&
                Objects.equals(topicId, video.topicId) &&
                Objects.equals(like, video.like) &&
                Objects.equals(language, video.language) &&
                Objects.equals(showStyle, video.showStyle) &&
                Objects.equals(sourceType, video.sourceType) &&
                Objects.equals(youtubeUrl, video.youtubeUrl) &&
                Objects.equals(gifUrl, video.gifUrl) &&
                Objects.equals(videoDownloadUrl, video.videoDownloadUrl);
    }

    @Override
    public ArticleSource getArticleSource() {
        return this.publisher;
    }

    @Override
    public int getCommentNum() {
        return this.commentNum;
    }

    @Override
    public long getCommentTime() {
        // Delegates to CircleDefaults instead of reading a field, as the other
        // CircleDefaults-backed members below also do.
        return CircleDefaults.getCircleId(this);
    }

    @Override
    public int getContentType() {
        return this.contentType;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getLike() {
        return this.like;
    }

    public Location getLocation() {
        return CircleDefaults.getLocation(this);
    }

    @Override
    public int getLikeNum() {
        return this.likeNum;
    }

    @Override
    public int getMediaType() {
        // Any other showStyle, including null, gives 2000.
        if ("200".equals(showStyle)) {
            return 2001;
        } else {
            return 2000;
        }
    }

    @Override
    public int getRepostNum() {
        return repostNum;
    }

    @Override
    @Nullable
    public String getShareImg() {
        // Uses the first cover as the share image, or null when the list is null or empty.
        return coverUrls == null || coverUrls.isEmpty() ? null : coverUrls.get(0);
    }

    public String getShareNativeLink() {
        // 竖排视频
        if ("200".equals(showStyle)) {
            return String.format("morebuzz://%s?id=%s", "news_lannetro_detail", id);
        } else {
            // 普通视频
            return String.format("morebuzz://%s?id=%s", "news_video_detail", id);
        }
    }

    @Override
    public int getShareNum() {
        return shareNum;
    }

    @Override
    public String getShareText() {
        // Both branches return buildVideoShareLink for the id and the native link; only the native
        // link differs by showStyle.
        if ("200".equals(showStyle)) {
            String shareLink = ShareUtils.buildVideoShareLink(id,  getShareNativeLink());
            App.getAppContext().getResources().getString(R.string.share_download_tip);
            return shareLink;
        } else {
            return ShareUtils.buildVideoShareLink(id,  getShareNativeLink());
        }
    }

    @Override
    public String getSid() {
        return CircleDefaults.getName(this);
    }

    @Override
    public String getSourceType() {
        // Always "1", whatever the stored sourceType field holds.
        return "1";
    }

    @Override
    public String getTopicId() {
        return this.topicId;
    }

    @Override
    public TribeInfo getTribeInfo() {
        return CircleDefaults.getTribeInfo(this);
    }

    @Override
    public int getType() {
        // Always 1 for videos.
        return 1;
    }

    public String getVideoBitRate() {
        // Both values must be positive, which also avoids dividing by zero. Example: size 1000 and
        // durationNum 3 give 333.333, formatted as "333.33". US symbols keep the decimal separator
        // a dot on any device locale.
        if (size > 0 && durationNum > 0) {
            DecimalFormat textFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            return textFormat.format((float) size * 1.0f / durationNum);
        } else {
            return null;
        }
    }

    @Override
    public int getVisible() {
        return CircleDefaults.getType(this);
    }

    @Override
    public int hashCode() {

        // Hashes the same fields equals compares, sourceFrom excluded, so equal objects share a
        // hash.
        return Objects.hash(id, title, videoUrl, tybUrl, coverUrls, fuzzyImgUrls, publisher, duration, releaseTime, commentId, commentNum, likeNum, topicId, contentType, height, width, like, language, showStyle, sourceType, postTime, durationNum, size, viewNum, shareNum, isPlayed, isShare, isUpload, youtubeUrl, gifUrl, use_youtube_api, repostNum, videoDownloadUrl);
    }

    @Override
    public boolean isOffline() {
        // Delegates to CircleDefaults rather than reading a stored flag.
        return CircleDefaults.isMember(this);
    }

    @Override
    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    @Override
    public void setCommentTime(long commentTime) {
        CircleDefaults.setCircleId(this, commentTime);
    }

    @Override
    public void setLike(String like) {
        this.like = like;
    }

    public void setLocation(String location) {
        CircleDefaults.setName(this, location);
    }


    @Override
    public String toString() {
        // Omits tybUrl, fuzzyImgUrls, use_youtube_api, repostNum, videoDownloadUrl and sourceFrom.
        return "ListVideo{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", coverUrls=" + coverUrls +
                ", publisher=" + publisher +
                ", duration='" + duration + '\'' +
                ", releaseTime='" + releaseTime + '\'' +
                ", commentId='" + commentId + '\'' +
                ", commentNum=" + commentNum +
                ", likeNum=" + likeNum +
                ", topicId='" + topicId + '\'' +
                ", contentType=" + contentType +
                ", height=" + height +
                ", width=" + width +
                ", like='" + like + '\'' +
                ", language='" + language + '\'' +
                ", showStyle='" + showStyle + '\'' +
                ", sourceType='" + sourceType + '\'' +
                ", postTime=" + postTime +
                ", durationNum=" + durationNum +
                ", size=" + size +
                ", viewNum=" + viewNum +
                ", shareNum=" + shareNum +
                ", isPlayed=" + isPlayed +
                ", isShare=" + isShare +
                ", isUpload=" + isUpload +
                ", youtubeUrl='" + youtubeUrl + '\'' +
                ", gifUrl='" + gifUrl + '\'' +
                '}';
    }
}
