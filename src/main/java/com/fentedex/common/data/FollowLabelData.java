/*
 * Holds one followable label entry (its display text, counters, follow flags and links) as public
 * mutable fields with getter/setter pairs, and moves it between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor are a pair that must write and read the
 * same fields, in the same order and with the same types, and CREATOR builds instances from that
 * stream. equals compares most fields one by one, while hashCode uses only id; the two stay
 * consistent because equal objects always share an id. The String constants near the end are
 * declared here but never used by this class's own code.
 */
package com.fentedex.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

public class FollowLabelData implements Parcelable {

    public String backgroundPic;
    public String bizType;
    public String id;
    public String desc;
    public String descUrl;
    public String name;
    public int type;
    public String logo;
    public int count;
    public long exposureNum;
    public long postNum;
    public String displayName;
    public String recommendReason;
    public int recommendType;
    public String followType;
    public boolean talkUser;
    public String status;
    public boolean isFollowed;
    public String channel;
    /**
     * May be null; writeStringList and createStringArrayList carry a null list through the parcel
     * as null, and equals uses Objects.equals, so two nulls match.
     */
    public List<String> keywords;
    public List<String> recommendFollows;
    public boolean isRemote;

    public long viewNum;
    public long lastUpdateTime;

    public boolean isNew;                              //是否是新的
    public int contentNum;                             //内容数量
    public String topicId;                             //话题id
    public int followerCount;                          //粉丝数量
    public boolean canFollowed;
    public String originalUrl;                         //原文来源
    public String googlePlayUrl;                       //google播放
    public String appStoreUrl;                         //appstore播放
    public String headerLogoUrl;                       //头部logo
    public String bannerAdUrl;                         //广告
    public String decoration;                          //装饰
    public boolean isVip;                              //是否vip
    public int role;
    public int chargeType;
    /**
     * Compared in equals but never written to or read from a Parcel, so an instance built by the
     * Parcel constructor always has this field null.
     */
    public List<HotImage> hotImages;




    /**
     * num is compared in equals and written to the parcel. showOrder, relatedTribeId,
     * relatedTribeName and order are neither, so after unparceling they hold these initial values
     * and never affect equality.
     */
    public int num = -1;
    public boolean showOrder = false;
    public String relatedTribeId;
    public String relatedTribeName;
    public int order = -1;
    /**
     * Kept as a String with default "0". The Parcel constructor overwrites it with whatever was
     * written, null included, and equals ignores it.
     */
    public String isAnonymous = "0";

    /**
     * Leaves every field at its Java default except num and order (-1), showOrder (false) and
     * isAnonymous ("0").
     */
    public FollowLabelData() {
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a
     * FollowLabelData. Primitives are checked first, then references through Objects.equals, and
     * the first mismatch returns false. Not compared: talkUser, showOrder, relatedTribeId,
     * relatedTribeName, order, isAnonymous, identityDisplayName, identityType and product.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            FollowLabelData data = (FollowLabelData)o;
            if (this.type != data.type) {
                return false;
            } else if (this.count != data.count) {
                return false;
            } else if (this.exposureNum != data.exposureNum) {
                return false;
            } else if (this.postNum != data.postNum) {
                return false;
            } else if (this.recommendType != data.recommendType) {
                return false;
            } else if (this.isFollowed != data.isFollowed) {
                return false;
            } else if (this.isRemote != data.isRemote) {
                return false;
            } else if (this.viewNum != data.viewNum) {
                return false;
            } else if (this.lastUpdateTime != data.lastUpdateTime) {
                return false;
            } else if (this.isNew != data.isNew) {
                return false;
            } else if (this.contentNum != data.contentNum) {
                return false;
            } else if (this.followerCount != data.followerCount) {
                return false;
            } else if (this.canFollowed != data.canFollowed) {
                return false;
            } else if (this.isVip != data.isVip) {
                return false;
            } else if (this.role != data.role) {
                return false;
            } else if (this.chargeType != data.chargeType) {
                return false;
            } else if (num != data.num) return false;
            else if (!Objects.equals(this.backgroundPic, data.backgroundPic)) {
                return false;
            } else if (!Objects.equals(this.bizType, data.bizType)) {
                return false;
            } else if (!Objects.equals(this.id, data.id)) {
                return false;
            } else if (!Objects.equals(this.desc, data.desc)) {
                return false;
            } else if (!Objects.equals(this.descUrl, data.descUrl)) {
                return false;
            } else if (!Objects.equals(this.name, data.name)) {
                return false;
            } else if (!Objects.equals(this.logo, data.logo)) {
                return false;
            } else if (!Objects.equals(this.displayName, data.displayName)) {
                return false;
            } else if (!Objects.equals(this.recommendReason, data.recommendReason)) {
                return false;
            } else if (!Objects.equals(this.followType, data.followType)) {
                return false;
            } else if (!Objects.equals(this.status, data.status)) {
                return false;
            } else if (!Objects.equals(this.channel, data.channel)) {
                return false;
            } else if (!Objects.equals(this.keywords, data.keywords)) {
                return false;
            } else if (!Objects.equals(this.recommendFollows, data.recommendFollows)) {
                return false;

            } else if (!Objects.equals(this.topicId, data.topicId)) {
                return false;
            } else if (!Objects.equals(this.originalUrl, data.originalUrl)) {
                return false;
            } else if (!Objects.equals(this.googlePlayUrl, data.googlePlayUrl)) {
                return false;
            } else if (!Objects.equals(this.appStoreUrl, data.appStoreUrl)) {
                return false;
            } else if (!Objects.equals(this.headerLogoUrl, data.headerLogoUrl)) {
                return false;
            } else if (!Objects.equals(this.bannerAdUrl, data.bannerAdUrl)) {
                return false;
            } else if (!Objects.equals(this.decoration, data.decoration)) {
                return false;
            } else {
                // The last check decides the result. Objects that match on every earlier field are
                // equal only if hotImages also match, and both being null counts as a match.
                return Objects.equals(this.hotImages, data.hotImages);
            }
        } else {
            return false;
        }
    }

    public String getAppStoreUrl() {
        return this.appStoreUrl;
    }

    public String getBackgroundPic() {
        return this.backgroundPic;
    }

    public String getBannerAdUrl() {
        return this.bannerAdUrl;
    }

    public String getBizType() {
        return this.bizType;
    }

    public String getChannel() {
        return this.channel;
    }

    public int getContentNum() {
        return this.contentNum;
    }

    public int getCount() {
        return this.count;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public long getExposureNum() {
        return this.exposureNum;
    }

    public String getFollowType() {
        return this.followType;
    }

    public int getFollowerCount() {
        return this.followerCount;
    }

    public String getGooglePlayUrl() {
        return this.googlePlayUrl;
    }

    public String getHeaderLogoUrl() {
        return this.headerLogoUrl;
    }

    public String getId() {
        return this.id;
    }

    public String getIdentityDisplayName() {
        return this.identityDisplayName;
    }

    public String getIdentityType() {
        return this.identityType;
    }

    public List<String> getKeywords() {
        return this.keywords;
    }

    public long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public String getLogo() {
        return this.logo;
    }

    public String getName() {
        return this.name;
    }

    public String getOriginalUrl() {
        return this.originalUrl;
    }

    public long getPostNum() {
        return this.postNum;
    }

    public String getProduct() {
        return this.product;
    }

    public List<String> getRecommendFollows() {
        return this.recommendFollows;
    }

    public String getStatus() {
        return this.status;
    }

    public int getType() {
        return this.type;
    }

    public long getViewNum() {
        return this.viewNum;
    }

    /**
     * Uses only id, with 0 for a null id. Because equals also requires matching ids, equal objects
     * always get equal hash codes. Entries that share an id but differ elsewhere land in the same
     * hash bucket yet stay unequal.
     */
    public int hashCode() {
        String id = this.id;
        return id != null ? id.hashCode() : 0;
    }

    public boolean isCanFollowed() {
        return this.canFollowed;
    }

    public boolean isFollowed() {
        return this.isFollowed;
    }

    public boolean isRemote() {
        return this.isRemote;
    }

    public boolean isTalkUser() {
        return this.talkUser;
    }

    public void setAppStoreUrl(String appStoreUrl) {
        this.appStoreUrl = appStoreUrl;
    }

    public void setBackgroundPic(String backgroundPic) {
        this.backgroundPic = backgroundPic;
    }

    public void setBannerAdUrl(String bannerAdUrl) {
        this.bannerAdUrl = bannerAdUrl;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setCanFollowed(boolean canFollowed) {
        this.canFollowed = canFollowed;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setContentNum(int contentNum) {
        this.contentNum = contentNum;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setExposureNum(long exposureNum) {
        this.exposureNum = exposureNum;
    }

    public void setFollowType(String followType) {
        this.followType = followType;
    }

    public void setFollowed(boolean isFollowed) {
        this.isFollowed = isFollowed;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public void setGooglePlayUrl(String googlePlayUrl) {
        this.googlePlayUrl = googlePlayUrl;
    }

    public void setHeaderLogoUrl(String headerLogoUrl) {
        this.headerLogoUrl = headerLogoUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentityDisplayName(String identityDisplayName) {
        this.identityDisplayName = identityDisplayName;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public void setPostNum(long postNum) {
        this.postNum = postNum;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setRecommendFollows(List<String> recommendFollows) {
        this.recommendFollows = recommendFollows;
    }

    public void setRemote(boolean isRemote) {
        this.isRemote = isRemote;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTalkUser(boolean talkUser) {
        this.talkUser = talkUser;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setViewNum(long viewNum) {
        this.viewNum = viewNum;
    }

    /**
     * Category names kept as Strings; the type field above is an int, and none of these constants
     * is referenced inside this class.
     */
    public static final String TYPE_MICROBLOG = "MicroBlog";

    public static final String TYPE_TAG = "Tag";
    public static final String TYPE_NEWSSOURCE = "NewsSource";
    public static final String TYPE_SPCOVERAGE = "SpCoverage";
    //用户
    public static final String TYPE_USER = "User";
    //足球联赛 / 足球球队
    public static final String BIZ_TYPE_FOOTBALL_LEAGUE = "1";
    public static final String BIZ_TYPE_FOOTBALL_TEAM = "2";
    public static final String TYPE_TT_USER = "TTUser"; //TTUser 标签

    public static final String TYPE_VIDEO = "Video";
    public static final String TYPE_AUDIO = "Audio";
    public static final String TYPE_INDIVIDUAL = "Individual";
    public static final String TYPE_ORGANIZATION = "Organization";
    public static final String TYPE_MIXED = "Mixed";
    public static final String TYPE_FAKE = "Fake";

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel holds no field names,
     * so adding, removing or reordering a field on one side only shifts every later read.
     * showOrder, relatedTribeId, relatedTribeName, order and hotImages are not read and keep their
     * initial values.
     */
    public FollowLabelData(Parcel in) {
        backgroundPic = in.readString();
        bizType = in.readString();
        id = in.readString();
        desc = in.readString();
        descUrl = in.readString();
        name = in.readString();
        type = in.readInt();
        logo = in.readString();
        count = in.readInt();
        exposureNum = in.readLong();
        postNum = in.readLong();
        displayName = in.readString();
        recommendReason = in.readString();
        recommendType = in.readInt();
        followType = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false, and any nonzero byte reads back
        // as true.
        talkUser = in.readByte() != 0;
        status = in.readString();
        isFollowed = in.readByte() != 0;
        channel = in.readString();
        // Returns null when a null list was written, so keywords and recommendFollows may be null
        // after unparceling.
        keywords = in.createStringArrayList();
        recommendFollows = in.createStringArrayList();
        isRemote = in.readByte() != 0;
        viewNum = in.readLong();
        lastUpdateTime = in.readLong();
        isNew = in.readByte() != 0;
        contentNum = in.readInt();
        topicId = in.readString();
        followerCount = in.readInt();
        canFollowed = in.readByte() != 0;
        originalUrl = in.readString();
        googlePlayUrl = in.readString();
        appStoreUrl = in.readString();
        headerLogoUrl = in.readString();
        bannerAdUrl = in.readString();
        decoration = in.readString();
        isVip = in.readByte() != 0;
        role = in.readInt();
        chargeType = in.readInt();
        num = in.readInt();
        // These fields, plus isAnonymous, are the last in the stream and must stay last on both
        // sides.
        identityDisplayName = in.readString();
        identityType = in.readString();
        product = in.readString();
        isAnonymous = in.readString();
    }

    /**
     * Parcel readers find this static field by name to rebuild instances. newArray supplies typed
     * arrays when an array of these objects is read.
     */
    public static final Creator<FollowLabelData> CREATOR = new Creator<FollowLabelData>() {
        @Override
        public FollowLabelData createFromParcel(Parcel in) {
            return new FollowLabelData(in);
        }

        @Override
        public FollowLabelData[] newArray(int size) {
            return new FollowLabelData[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the written contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(backgroundPic);
        dest.writeString(bizType);
        dest.writeString(id);
        dest.writeString(desc);
        dest.writeString(descUrl);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeString(logo);
        dest.writeInt(count);
        dest.writeLong(exposureNum);
        dest.writeLong(postNum);
        dest.writeString(displayName);
        dest.writeString(recommendReason);
        dest.writeInt(recommendType);
        dest.writeString(followType);
        // Written as 1 or 0 to match the readByte() != 0 test in the constructor.
        dest.writeByte((byte) (talkUser ? 1 : 0));
        dest.writeString(status);
        dest.writeByte((byte) (isFollowed ? 1 : 0));
        dest.writeString(channel);
        // writeStringList accepts null and records it, so the reader gets null back rather than an
        // empty list.
        dest.writeStringList(keywords);
        dest.writeStringList(recommendFollows);
        dest.writeByte((byte) (isRemote ? 1 : 0));
        dest.writeLong(viewNum);
        dest.writeLong(lastUpdateTime);
        dest.writeByte((byte) (isNew ? 1 : 0));
        dest.writeInt(contentNum);
        dest.writeString(topicId);
        dest.writeInt(followerCount);
        dest.writeByte((byte) (canFollowed ? 1 : 0));
        dest.writeString(originalUrl);
        dest.writeString(googlePlayUrl);
        dest.writeString(appStoreUrl);
        dest.writeString(headerLogoUrl);
        dest.writeString(bannerAdUrl);
        dest.writeString(decoration);
        dest.writeByte((byte) (isVip ? 1 : 0));
        dest.writeInt(role);
        dest.writeInt(chargeType);
        dest.writeInt(num);
        dest.writeString(identityDisplayName);
        dest.writeString(identityType);
        dest.writeString(product);
        dest.writeString(isAnonymous);
    }

    /**
     * These fields are declared after the methods but are parceled at the end like the rest. They
     * have getters and setters and play no part in equals.
     */
    public String identityDisplayName;
    public String identityType;
    public String product;

}
