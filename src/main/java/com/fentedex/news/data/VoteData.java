/*
 * Models a vote post with its options, counts and publisher, so it can be shown in a circle feed
 * through ICircle and passed between Android components as a Parcelable. Plain fields are reached
 * through getters and setters. Tribe info, location, visibility, comment time and sid are not
 * stored here; they are read and written through CircleDefaults with this object as the argument.
 * Sharing builds a vote deep link from the id and wraps it through ShareUtils. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, and OptionsBean keeps
 * the same rule for its own fields.
 */
package com.fentedex.news.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentedex.news.circle.ICircle;
import com.fentedex.news.tribe.data.TribeInfo;

import app.util4.ShareUtils;

import api.CircleDefaults;

import app.deeplink.DeepLinkBuilder;

import java.util.List;

public class VoteData implements ICircle, Parcelable {

    @Override
    public String getId() {
        return id;
    }

    private String id;
    private String title;
    /**
     * Starts as an empty ArticleSource, so getPublisher is non-null on a new object. The Parcel
     * constructor replaces it with whatever was written, which can be null.
     */
    private ArticleSource publisher = new ArticleSource();
    private String topicId;
    private int commentNum;
    private int likeNum;
    private long postTime;
    private int viewNum;
    private int shareNum;
    private String like;
    private boolean isVoted;
    private String selectId;
    private String desc;
    private String backgroundPic;
    private int status;
    private List<OptionsBean> options;

    /**
     * contentType and repostNum, like topicVO and specialCoverageVO, are not written to the
     * parcel. A copy rebuilt by CREATOR therefore has them at their defaults.
     */
    public int contentType;
    public int repostNum;
    @Override
    public int getContentType() {
        return 0;
    }

    public String getSelectId() {
        return selectId;
    }

    public void setSelectId(String selectId) {
        this.selectId = selectId;
    }

    public boolean isIsVoted() {
        return isVoted;
    }

    public void setIsVoted(boolean isVoted) {
        this.isVoted = isVoted;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public void setBackgroundPic(String backgroundPic) {
        this.backgroundPic = backgroundPic;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    @Override
    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPublisher(ArticleSource publisher) {
        this.publisher = publisher;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    @Override
    public int getCommentNum() {
        return commentNum;
    }

    @Override
    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    @Override
    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    @Override
    public int getRepostNum() {
        return repostNum;
    }

    public long getPostTime() {
        return postTime;
    }

    public void setPostTime(long postTime) {
        this.postTime = postTime;
    }


    public ArticleSource getPublisher() {
        return publisher;
    }

    @Override
    public ArticleSource getArticleSource() {
        return publisher;
    }

    public TopicVOBean topicVO;
    public SpecialCoverageVOBean specialCoverageVO;

    @Override
    public String getLike() {
        return like;
    }

    @Override
    public void setLike(String like) {
        this.like = like;
    }

    @Override
    public TribeInfo getTribeInfo() {
        // Tribe info comes from CircleDefaults rather than from a field, and writeToParcel does
        // not write it.
        return CircleDefaults.getTribeInfo(this);
    }

    @Override
    public boolean isOffline() {
        return CircleDefaults.isMember(this);
    }

    public Location getLocation() {
        return CircleDefaults.getLocation(this);
    }

    public void setLocation(String location) {
        // Writes through CircleDefaults.setName, the same helper family that getSid reads with
        // getName. getLocation instead reads through CircleDefaults.getLocation.
        CircleDefaults.setName(this, location);
    }

    @Override
    public String getSourceType() {
        return "10";
    }

    @Override
    public int getVisible() {
        return CircleDefaults.getType(this);
    }

    @Override
    public long getCommentTime() {
        // The comment time is kept through CircleDefaults' circle-id accessors, and setCommentTime
        // writes through the matching setter.
        return CircleDefaults.getCircleId(this);
    }

    @Override
    public void setCommentTime(long time) {
        CircleDefaults.setCircleId(this, time);
    }

    @Override
    public String getSid() {
        return CircleDefaults.getName(this);
    }

    @Override
    public int getMediaType() {
        // Fixed value, independent of any field. getSourceType likewise always returns "10".
        return 6000;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public void setOptions(List<OptionsBean> options) {
        this.options = options;
    }

    /**
     * One choice in the vote, with its count and selection flags. It is parcelled as an element of
     * VoteData's options list.
     */
    public static class OptionsBean implements Parcelable {

        private String optionId;
        private String optionDesc;
        private int count;
        public boolean isSelected;
        private int totalCount;
        public boolean isVoted;
        public float percent;
        /**
         * Not written to the parcel. The field initializer still runs in the Parcel constructor,
         * so a rebuilt option always has canVoted true.
         */
        public boolean canVoted = true;

        public static final Creator<OptionsBean> CREATOR = new Creator<OptionsBean>() {
            @Override
            public OptionsBean createFromParcel(Parcel in) {
                return new OptionsBean(in);
            }

            @Override
            public OptionsBean[] newArray(int size) {
                return new OptionsBean[size];
            }
        };

        public String getOptionId() {
            return optionId;
        }

        public void setOptionId(String optionId) {
            this.optionId = optionId;
        }

        public String getOptionDesc() {
            return optionDesc;
        }

        public void setOptionDesc(String optionDesc) {
            this.optionDesc = optionDesc;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public OptionsBean() {
        }

        public OptionsBean(Parcel in) {
            optionId = in.readString();
            optionDesc = in.readString();
            count = in.readInt();
            // Booleans travel as one byte each, 1 for true and 0 for false, and any non-zero byte
            // reads back as true.
            isSelected = in.readByte() != 0;
            totalCount = in.readInt();
            isVoted = in.readByte() != 0;
            percent = in.readFloat();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(optionId);
            dest.writeString(optionDesc);
            dest.writeInt(count);
            dest.writeByte((byte) (isSelected ? 1 : 0));
            dest.writeInt(totalCount);
            dest.writeByte((byte) (isVoted ? 1 : 0));
            dest.writeFloat(percent);
        }
    }

    public VoteData() {
    }

    public VoteData(Parcel in) {
        id = in.readString();
        title = in.readString();
        // Uses ArticleSource's class loader because readParcelable must find the concrete class to
        // reach its CREATOR.
        publisher = in.readParcelable(ArticleSource.class.getClassLoader());
        topicId = in.readString();
        commentNum = in.readInt();
        likeNum = in.readInt();
        postTime = in.readLong();
        viewNum = in.readInt();
        shareNum = in.readInt();
        like = in.readString();
        isVoted = in.readByte() != 0;
        selectId = in.readString();
        desc = in.readString();
        backgroundPic = in.readString();
        status = in.readInt();
        // Needs OptionsBean.CREATOR so each option is rebuilt with its own Parcel constructor. A
        // null options list written by writeTypedList comes back null.
        options = in.createTypedArrayList(OptionsBean.CREATOR);
    }

    @Override
    public String getShareText() {
        // Builds the vote deep link from id and hands it to ShareUtils.buildShareLink to get the
        // text that is shared.
        return ShareUtils.buildShareLink(getShareNativeLink());
    }

    public String getShareNativeLink() {
        return DeepLinkBuilder.voteUrl(id);
    }

    @Override
    public String getShareImg() {
        // The background picture doubles as the share image, so it is null when the vote has none.
        return backgroundPic;
    }

    public static final Creator<VoteData> CREATOR = new Creator<VoteData>() {
        @Override
        public VoteData createFromParcel(Parcel in) {
            return new VoteData(in);
        }

        @Override
        public VoteData[] newArray(int size) {
            return new VoteData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeParcelable(publisher, flags);
        dest.writeString(topicId);
        dest.writeInt(commentNum);
        dest.writeInt(likeNum);
        dest.writeLong(postTime);
        dest.writeInt(viewNum);
        dest.writeInt(shareNum);
        dest.writeString(like);
        // Written as one byte and read back with != 0, the same encoding OptionsBean uses for its
        // flags.
        dest.writeByte((byte) (isVoted ? 1 : 0));
        dest.writeString(selectId);
        dest.writeString(desc);
        dest.writeString(backgroundPic);
        dest.writeInt(status);
        dest.writeTypedList(options);
    }
}
