/*
 * Holds one feed entry, whether a news article, micro-blog, vote, live entry or video, that Room
 * stores as a table row and Android passes between screens as a Parcelable. The server's showStyle
 * code drives most behaviour: getType maps it to an internal type code, and getShareText,
 * getShareNativeLink, getSourceType and getMediaType all branch on that code. Fields marked
 * @Ignore live only in memory and in parcels, never in the database. writeToParcel and the Parcel
 * constructor must handle exactly the same fields in the same order. mergeStaticDynamic copies
 * fresh counters from a network copy onto a cached copy.
 */
package com.fentedex.news.data;

import com.news.publication.data.repost.HashTag;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.TypeConverters;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.data.template.TemplateItem;
import com.fentedex.news.App;
import com.fentedex.news.adapter.holder.FollowRecommendListData;
import com.fentedex.news.circle.ICircle;
import com.fentedex.news.football.data.Match;
import com.fentedex.news.britenex.RoomInfo;
import com.fentedex.news.tribe.data.TribeInfo;
import com.galviza.britenex.R;

import app.util4.ShareUtils;

import java.util.List;
import java.util.Objects;

import app.country.CountryManager;

import app.deeplink.DeepLinkBuilder;

import app.core2.AppConfig;

import api.CircleDefaults;

@Entity
@TypeConverters({ ListConverters.class })
public class ListArticle extends BaseData implements Parcelable, ICircle {

    // getType maps this showStyle to type 22.
    public static final int SHOW_STYLE_YOUTUBE_HEADLINE = 501;

    // Starts as an empty string, not null. equals treats an empty id as absent and compares style
    // and lists instead.
    public String id = "";

    // Server layout code and the only input to getType. mergeStaticDynamic replaces it only with a
    // nonzero network value.
    public int showStyle;
    // Selects the localized label returned by getSubTitle. Values outside 1, 2, 3 and 11 to 13
    // give an empty label.
    public int subStyle;
    public int sourceType;
    public String sid;
    @Ignore
    public String showTitle;
    // short url
    public String shortLink;
    public String headerLogoUrl;
    // title
    public String title;
    // The pub_ prefix keeps the publisher's embedded columns apart from this table's own columns.
    // The field starts non-null, but the Parcel constructor can set it to null if null was
    // written.
    @Embedded(prefix = "pub_")
    public ArticleSource publisher = new ArticleSource();

    // release time 文章时间
    public String releaseTime;
    @Ignore
    public Location location;

    @Ignore
    public boolean isRecommend = false;
    @Ignore
    public boolean isEnd = false;
    public long postTime;

    // 是否显示观看数
    @Ignore
    public boolean showViewNum = false;
    // view number
    @Ignore
    public long viewNum = -1;
    @Ignore
    public String like;
    // like
    public int likeNum;
    // comment
    public int commentNum;
    // share number
    @Ignore
    public int shareNum;
    // has shared
    @Ignore
    public boolean isShare;
    // Body
    public String body;
    // picture
    public List<String> imgUrls;
    @Ignore
    public List<String> fuzzyImgUrls;
    public String originUrl;
    public String topicId;
    public int contentType;
    @Ignore
    public List<String> firstCategories;
    @Ignore
    public boolean isClicked;

    public String commentId;
    @Ignore
    public boolean isShowRelatedNews = true;
    // getType checks whether this list is non-empty to choose between type 15 and type 150 for
    // showStyle 5.
    public List<MicroBlog> microblogVOS;

    @Deprecated
    public long updateTime;

    @Ignore
    public List<FollowLabelData> follows;

    @Ignore
    public Match footballMatch;


    @Ignore
    public List<Match> footballMatches;

    @Ignore
    public boolean isRelated;

    // For share types 6 and 2000, getShareText uses only the first video's share text.
    @Ignore
    public List<ListVideo> videos;
    @Ignore
    public List<TribeInfo> tribeVOS;

    @Ignore
    public boolean isAudio;

    @Ignore
    public boolean readMore;

    @Ignore
    public boolean isSummary;

    @Ignore
    public AudioVO audioVO;

    @Ignore
    public boolean isAudioPlaying;

    @Ignore
    public boolean isEditorPicks;

    @Ignore
    public boolean isPreLoad;

    @Ignore
    public TopicVOBean topicVO;

    @Ignore
    public SpecialCoverageVOBean specialCoverageVO;

    @Ignore
    public List<RelatedTopicsBean> relatedTopics;

    @Ignore
    public VoteData voteVO;

    @Ignore
    public String backgroundPic;

    public List<HashTag> hashTag;

    @Ignore
    public int originalMode;

    @Ignore
    public int indexOfRecommend;

    // Another ListArticle nested inside this one. writeParcelable and readParcelable recurse into
    // it, so a whole chain of originals is parcelled.
    @Ignore
    public ListArticle originContent;

    @Ignore
    public String originDeleteReason;

    @Ignore
    public int repostNum;

    @Ignore
    public TribeInfo tribeInfo;

    @Ignore
    public List<FollowLabelData> users;

    @Ignore
    public FollowRecommendListData recommendListData;
    @Ignore
    public boolean showFollowTip;
    @Ignore
    public boolean isTop = false;
    @Ignore
    public boolean isFeatured = false;
    @Ignore
    public long commentTime;

    @Ignore
    public FeedComment hotComment;

    @Ignore
    public FeedComment myComment;

    @Ignore
    public boolean showCommentInput = false;

    @Ignore
    public String process;

    @Ignore
    public boolean isOffline = false;

    // Defaults to 1. The Parcel constructor sets it again and then overwrites it with the
    // parcelled value.
    @Ignore
    public int visible = 1;

    @Ignore
    public List<Ad> ads;

    // Embedded with the roomInfo_ prefix so its columns don't clash with this entity's. Unlike
    // publisher it has no initializer, so it can be null.
    @Embedded(prefix = "roomInfo_")
    public RoomInfo roomInfo;
    @Ignore
    public boolean isMessage = false;

    @Ignore
    public int following;

    //template
    @Ignore
    public TemplateItem template;

    // For showStyle 802, getId returns this card's topicId instead of id, so it must be set for
    // such entries.
    @Ignore
    public TopicCard topicCardObj;

    // Kept as a string flag with "0" as its default. The value is parcelled as-is.
    @Ignore
    public String isAnonymous = "0";

    // Rebuilds an entry through the Parcel constructor, which reads fields in writeToParcel's
    // order.
    public static final Creator<ListArticle> CREATOR = new Creator<ListArticle>() {
        @Override
        public ListArticle createFromParcel(Parcel source) {
            return new ListArticle(source);
        }

        @Override
        public ListArticle[] newArray(int size) {
            return new ListArticle[size];
        }
    };

    @Override
    public ArticleSource getArticleSource() {
        return this.publisher;
    }

    @Override
    public int getCommentNum() {
        return commentNum;
    }

    @Override
    public long getCommentTime() {
        return commentTime;
    }

    @Override
    public int getContentType() {
        return contentType;
    }

    // A topic card (showStyle 802) is identified by its card's topicId. Every other style uses id.
    @Override
    public String getId() {
        if (this.showStyle == 802) {
            return this.topicCardObj.topicId;
        }
        return id;
    }

    @Override
    public String getLike() {
        return like;
    }

    @Override
    public int getLikeNum() {
        return likeNum;
    }

    public Location getLocation() {
        return location;
    }

    @Override
    public int getMediaType() {
        return getType();
    }

    @Override
    public int getRepostNum() {
        return repostNum;
    }

    // Shares the first image URL. Returns null when imgUrls is null or empty, so callers must
    // handle a missing image.
    @Override
    public String getShareImg() {
        if (this.imgUrls == null || this.imgUrls.isEmpty()) {
            return null;
        }
        return this.imgUrls.get(0);
    }

    public String getShareNativeLink() {
        int type = getType();
        if (type == 10) {
            return DeepLinkBuilder.podcastUrl(this.id);
        } else if (type == 6000) {
            return DeepLinkBuilder.voteUrl(this.id);
        } else if (type == 21) {
            return String.format("morebuzz://%s?id=%s", "news_live_detail", this.id);
        }
        return null;
    }

    @Override
    public int getShareNum() {
        return shareNum;
    }

    // Builds the text placed into a share. Types 10, 21 and 6000 wrap the native deep link. The
    // other branches build a web URL on AppConfig.HOME_URL with the current language and country,
    // add a source parameter carrying the matching deep link, and end with a newline.
    @Override
    public String getShareText() {
        int type = this.getType();
        if (type == 10 || type == 21 || type == 6000) {
            return ShareUtils.buildShareLink(getShareNativeLink());
        } else if (type == 15 || type == 150 || type == 7000 || type == 7002) {
            StringBuilder builder = new StringBuilder();
            builder.append(AppConfig.HOME_URL).append("microblogs_detail?id=").append(this.id)
                    .append(String.format("&lang=%s&country=%s", CountryManager.getLanguage3(), CountryManager.getCountryId()));
            builder.append(ShareUtils.buildSourceParam(DeepLinkBuilder.microBlogUrl(this.id))).append("\n");
            return builder.toString();
        } else {
            // Delegates to the first ListVideo. If there are no videos it returns an empty string
            // rather than null, unlike getShareNativeLink.
            if (type == 6 || type == 2000) {
                if (this.videos != null && this.videos.size() > 0) {
                    return this.videos.get(0).getShareText();
                }
                return "";
            } else if (type == 16) {
                StringBuilder builder = new StringBuilder();
                builder.append(AppConfig.HOME_URL)
                        .append("microblogs_detail?id=")
                        .append(this.id)
                        .append("&isVideo=true")
                        .append(String.format("&lang=%s&country=%s", CountryManager.getLanguage3(), CountryManager.getCountryId()));
                builder.append(ShareUtils.buildSourceParam(String.format("morebuzz://%s?id=%s&isVideo=true", "micro_blog_detail", this.id))).append("\n");
                return builder.toString();
            }
            // Fallback for every remaining type, including -100000: HOME_URL +
            // "article/<id>?lang=..&country=..", then the article deep link as the source
            // parameter.
            return AppConfig.HOME_URL + "article/" + this.id +
                    String.format("?lang=%s&country=%s", CountryManager.getLanguage3(), CountryManager.getCountryId()) +
                    ShareUtils.buildSourceParam(DeepLinkBuilder.newsArticleUrl(this.id, false)) + "\n";
        }
    }

    @Override
    public String getSid() {
        return sid;
    }

    // Turns the internal type into a string source code. For example, showStyle 52 gives type 7002
    // and so "12". Type 4 and type 6 both give "1", and any type not listed gives "0".
    @Override
    public String getSourceType() {
        int type = this.getType();
        if (type == 7000 || type == 16 || type == 150 || type == 15) {
            return "4";
        } else if (type == 4) {
            return "1";
        } else if (type == 7002) {
            return "12";
        } else if (type == 6) {
            return "1";
        } else if (type == 10) {
            return "6";
        } else if (type == 6000) {
            return "10";
        } else if (type == 11) {
            return "7";
        } else {
            return "0";
        }
    }

    // Returns a localized label from the application context for subStyle 1, 2, 3 or 11 to 13. Any
    // other subStyle, including the default 0, gives "".
    public String getSubTitle() {
        // each matching case reads App's static field; the value itself is unused
        switch (this.subStyle) {
            case 1: {
                int initFlag = App.initFlag;
                return BaseApp.getContext().getString(R.string.latest);
            }
            case 2: {
                int initFlag = App.initFlag;
                return BaseApp.getContext().getString(R.string.headline);
            }
            case 3: {
                int initFlag = App.initFlag;
                return BaseApp.getContext().getString(R.string.hot);
            }
            case 11:
            case 12:
            case 13: {
                int initFlag = App.initFlag;
                return BaseApp.getContext().getString(R.string.live);
            }
        }
        return "";
    }

    @Override
    public String getTopicId() {
        return topicId;
    }

    @Override
    public TribeInfo getTribeInfo() {
        return tribeInfo;
    }

    // Translates the server's showStyle into the internal type code used by the share and
    // source-type methods. Several styles map to negative codes. 201 and 202 both map to 6, and
    // styles not listed return -100000.
    @Override
    public int getType() {
        switch (this.showStyle) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return -12;
            // Style 5 splits on content. With at least one micro-blog entry the type is 15, and
            // with a null or empty list it is 150. That in turn picks the micro-blog share branch
            // and source type "4".
            case 5: {
                List<MicroBlog> vos = this.microblogVOS;
                return (this.microblogVOS != null && vos.size() > 0) ? 15 : 150;
            }
            case 6:
                return 16;
            case 7:
                return 7;
            case 8:
                return 11;
            case 9:
                return 19;
            case 10:
                return 12;
            case 11:
                return 20;
            case 20:
                return -4;
            case 30:
                return 3001;
            case 31:
                return 3002;
            case 51:
                return 7000;
            case 52:
                return 7002;
            case 100:
                return -9;
            case 200:
                return 4;
            case 201:
            case 202:
                return 6;
            case 300:
                return 8;
            case 400:
                return 9;
            case 401:
                return 10;
            case 500:
                return 21;
            case 501:
                return 22;
            case 600:
                return 6000;
            case 700:
                return -24;
            case 800:
                return 30;
            case 801:
                return 31;
            case 802:
                return 2009;
            case 803:
                return 2010;
            case 900:
                return 5;
            case 901:
                return -5;
            default:
                return -100000;
        }
    }

    @Override
    public int getVisible() {
        return visible;
    }

    // Hashes id when it is non-empty and showStyle otherwise, matching how equals decides identity.
    @Override
    public int hashCode() {
        if (!TextUtils.isEmpty(id)) {
            return id.hashCode();
        }
        return Objects.hash(showStyle);
    }

    @Override
    public boolean isOffline() {
        return this.isOffline;
    }

    public boolean isRecommend() {
        return this.isRecommend;
    }

    public boolean isEnd() {
        return isEnd;
    }

    @Override
    public void setCommentNum(int num) {
        this.commentNum = num;
    }

    @Override
    public void setCommentTime(long time) {
        this.commentTime = time;
    }

    @Override
    public void setLike(String like) {
        this.like = like;
    }

    // Does not assign the location field. It hands this entry and the given title to
    // CircleDefaults.setName.
    public void setLocation(String title) {
        CircleDefaults.setName(this, title);
    }

    public void setSid(String sid) {
        this.sid = sid;
    }


    public ListArticle() {
    }

    // Restores an entry from a parcel. The defaults are assigned first, and each following read
    // must stay in the same order and use the same type as the matching write in writeToParcel, or
    // every later field is read from the wrong bytes.
    public ListArticle(Parcel source) {
        isRecommend = false;
        isEnd = false;
        showViewNum = false;
        viewNum = -1;
        isShowRelatedNews = true;
        isTop = false;
        isFeatured = false;
        showCommentInput = false;
        isOffline = false;
        visible = 1;
        isMessage = false;
        isAnonymous = "0";
        this.id = source.readString();
        this.showStyle = source.readInt();
        this.subStyle = source.readInt();
        this.sourceType = source.readInt();
        this.sid = source.readString();
        this.showTitle = source.readString();
        this.shortLink = source.readString();
        this.headerLogoUrl = source.readString();
        this.title = source.readString();
        this.publisher = source.readParcelable(ArticleSource.class.getClassLoader());
        this.releaseTime = source.readString();
        this.location = source.readParcelable(Location.class.getClassLoader());
        // Booleans travel as single bytes, where any nonzero value means true.
        this.isRecommend = source.readByte() != 0;
        this.isEnd = source.readByte() != 0;
        this.postTime = source.readLong();
        this.showViewNum = source.readByte() != 0;
        this.viewNum = source.readLong();
        this.updateTime = source.readLong();
        this.commentId = source.readString();
        this.commentNum = source.readInt();
        this.like = source.readString();
        this.likeNum = source.readInt();
        // Typed lists are rebuilt with each element type's CREATOR. A list written as null comes
        // back as null.
        this.microblogVOS = source.createTypedArrayList(MicroBlog.CREATOR);
        this.shareNum = source.readInt();
        this.isShare = source.readByte() != 0;
        this.body = source.readString();
        this.imgUrls = source.createStringArrayList();
        this.fuzzyImgUrls = source.createStringArrayList();
        this.originUrl = source.readString();
        this.topicId = source.readString();
        this.contentType = source.readInt();
        this.firstCategories = source.createStringArrayList();
        this.isClicked = source.readByte() != 0;
        this.follows = source.createTypedArrayList(FollowLabelData.CREATOR);
        this.footballMatch = source.readParcelable(Match.class.getClassLoader());
        this.footballMatches = source.createTypedArrayList(Match.CREATOR);
        this.isRelated = source.readByte() != 0;
        this.isShowRelatedNews = source.readByte() != 0;
        this.videos = source.createTypedArrayList(ListVideo.CREATOR);
        this.tribeVOS = source.createTypedArrayList(TribeInfo.CREATOR);
        this.isAudio = source.readByte() != 0;

        this.readMore = source.readByte() != 0;
        this.isSummary = source.readByte() != 0;
        this.audioVO = source.readParcelable(AudioVO.class.getClassLoader());
        this.isAudioPlaying = source.readByte() != 0;
        this.isEditorPicks = source.readByte() != 0;
        this.isPreLoad = source.readByte() != 0;
        this.topicVO = source.readParcelable(TopicVOBean.class.getClassLoader());
        this.specialCoverageVO = source.readParcelable(SpecialCoverageVOBean.class.getClassLoader());
        this.relatedTopics = source.createTypedArrayList(RelatedTopicsBean.CREATOR);
        this.voteVO = source.readParcelable(VoteData.class.getClassLoader());
        this.backgroundPic = source.readString();
        this.hashTag = source.createTypedArrayList(HashTag.CREATOR);
        this.originalMode = source.readInt();
        this.indexOfRecommend = source.readInt();
        // Reads the nested original entry using this class's own loader, matching the recursive
        // write in writeToParcel.
        this.originContent = source.readParcelable(ListArticle.class.getClassLoader());
        this.originDeleteReason = source.readString();
        this.repostNum = source.readInt();
        this.tribeInfo = source.readParcelable(TribeInfo.class.getClassLoader());
        this.users = source.createTypedArrayList(FollowLabelData.CREATOR);
        this.recommendListData = source.readParcelable(FollowRecommendListData.class.getClassLoader());
        this.showFollowTip = source.readByte() != 0;
        this.isTop = source.readByte() != 0;
        this.isFeatured = source.readByte() != 0;
        this.commentTime = source.readLong();
        this.showCommentInput = source.readByte() != 0;
        this.process = source.readString();
        this.isOffline = source.readByte() != 0;
        this.visible = source.readInt();

        // The block from ads down to isAnonymous must keep the same order as the matching tail of
        // writeToParcel.
        this.ads = source.createTypedArrayList(Ad.CREATOR);
        this.roomInfo = source.readParcelable(RoomInfo.class.getClassLoader());
        this.isMessage = source.readByte() != 0;
        this.following = source.readInt();
        this.template = source.readParcelable(TemplateItem.class.getClassLoader());
        this.topicCardObj = source.readParcelable(TopicCard.class.getClassLoader());
        // Last field read. Any new field must be added after this both here and in writeToParcel.
        this.isAnonymous = source.readString();
    }

    // Minimal ad placement record parcelled as advertisingId, type, position. The constructor must
    // read them in that same order.
    public static class Ad implements Parcelable {
        public String advertisingId;
        public int type;
        public String position;

        public static final Creator<Ad> CREATOR = new Creator<Ad>() {
            @Override
            public Ad createFromParcel(Parcel source) {
                return new Ad(source);
            }

            @Override
            public Ad[] newArray(int size) {
                return new Ad[size];
            }
        };

        public Ad() {

        }

        public Ad(Parcel source) {
            this.advertisingId = source.readString();
            this.type = source.readInt();
            this.position = source.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.advertisingId);
            dest.writeInt(this.type);
            dest.writeString(this.position);
        }
    }


    /**
     * 合并静态数据和网络数据。目前逻辑只是保存一些会变化的字段
     *
     * @param staticVO 本地静态数据
     * @param netVO    网络数据
     */
    public static ListArticle mergeStaticDynamic(ListArticle staticVO, ListArticle netVO) {
        // Both inputs must be non-null for any merging to happen. Otherwise the non-null one, or
        // null, is returned unchanged. The cached staticVO object is changed in place and
        // returned, not copied.
        if (staticVO != null && netVO != null) {
            // The publisher is replaced as a whole, but only when the network copy names an
            // author. This keeps a cached publisher from being wiped by an empty one.
            if (netVO.publisher != null && !TextUtils.isEmpty(netVO.publisher.authorId)) {
                staticVO.publisher = netVO.publisher;
            }
            // 更新点赞信息
            if (!TextUtils.isEmpty(netVO.like)) {
                staticVO.like = netVO.like;
            }
            // Counters are copied only when the network value is positive. For example, a cached
            // likeNum of 5 with a network likeNum of 0 stays 5, while a network value of 8 turns
            // it into 8, so counters can never be lowered to zero here.
            if (netVO.likeNum > 0) {
                staticVO.likeNum = netVO.likeNum;
            }
            // repost number
            if (netVO.repostNum > 0) {
                staticVO.repostNum = netVO.repostNum;
            }
            // comment number
            if (netVO.commentNum > 0) {
                staticVO.commentNum = netVO.commentNum;
            }
            // share number
            if (netVO.shareNum > 0) {
                staticVO.shareNum = netVO.shareNum;
            }
            // topic id
            if (!TextUtils.isEmpty(netVO.topicId)) {
                staticVO.topicId = netVO.topicId;
            }
            // A zero showStyle from the network is treated as missing. A nonzero one replaces the
            // cached style, which also changes what getType returns afterwards.
            if (netVO.showStyle != 0) {
                staticVO.showStyle = netVO.showStyle;
            }
        }
        // If only netVO is present it is returned as-is.
        return staticVO == null ? netVO : staticVO;
    }

    @NonNull
    @Override
    public ListArticle clone() throws CloneNotSupportedException {

        // Returns the result of super.clone cast to ListArticle, and narrows the return type to
        // ListArticle for callers.
        return (ListArticle) super.clone();
    }

    // Requires the exact same runtime class. Identity is decided by id when it is present, and by
    // showStyle plus the attached lists when it is not.
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ListArticle item = (ListArticle) obj;
        // With a non-empty id only id is compared. For example, two entries with id "a" are equal
        // even if their counters, titles or styles differ.
        if (!TextUtils.isEmpty(id)) {
            return id.equals(item.id);
        } else {
            // Entries without an id, such as module rows, are equal only when they have the same
            // showStyle and equal tribe, video, follow, related-topic and match lists. Null lists
            // count as equal to each other.
            if (showStyle != item.showStyle) return false;
            if (!Objects.equals(tribeVOS, item.tribeVOS)) return false;
            if (!Objects.equals(videos, item.videos)) return false;
            if (!Objects.equals(follows, item.follows)) return false;
            if (!Objects.equals(relatedTopics, item.relatedTopics)) return false;
            if (!Objects.equals(footballMatches, item.footballMatches)) return false;
            return true;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Writes fields in the exact order that the Parcel constructor reads them. Reordering, adding
    // or removing a write here without the same change there corrupts every field after it.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.showStyle);
        dest.writeInt(this.subStyle);
        dest.writeInt(this.sourceType);
        dest.writeString(this.sid);
        dest.writeString(this.showTitle);
        dest.writeString(this.shortLink);
        dest.writeString(this.headerLogoUrl);
        dest.writeString(this.title);
        // Nested Parcelables are written together with their class, so null values are allowed and
        // come back as null.
        dest.writeParcelable(this.publisher, flags);
        dest.writeString(this.releaseTime);
        dest.writeParcelable(this.location, flags);
        dest.writeByte(this.isRecommend ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEnd ? (byte) 1 : (byte) 0);
        dest.writeLong(this.postTime);
        dest.writeByte(this.showViewNum ? (byte) 1 : (byte) 0);
        dest.writeLong(this.viewNum);
        dest.writeLong(this.updateTime);
        dest.writeString(this.commentId);
        dest.writeInt(this.commentNum);
        dest.writeString(this.like);
        dest.writeInt(this.likeNum);
        // writeTypedList accepts a null list. The matching createTypedArrayList then returns null.
        dest.writeTypedList(this.microblogVOS);
        dest.writeInt(this.shareNum);
        dest.writeByte(this.isShare ? (byte) 1 : (byte) 0);
        dest.writeString(this.body);
        dest.writeStringList(this.imgUrls);
        dest.writeStringList(this.fuzzyImgUrls);
        dest.writeString(this.originUrl);
        dest.writeString(this.topicId);
        dest.writeInt(this.contentType);
        dest.writeStringList(this.firstCategories);
        dest.writeByte(this.isClicked ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.follows);
        dest.writeParcelable(this.footballMatch, flags);
        dest.writeTypedList(this.footballMatches);
        dest.writeByte(this.isRelated ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowRelatedNews ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.videos);
        dest.writeTypedList(this.tribeVOS);
        dest.writeByte(this.isAudio ? (byte) 1 : (byte) 0);
        dest.writeByte(this.readMore ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSummary ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.audioVO, flags);
        dest.writeByte(this.isAudioPlaying ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isEditorPicks ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPreLoad ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.topicVO, flags);
        dest.writeParcelable(this.specialCoverageVO, flags);

        dest.writeTypedList(this.relatedTopics);
        dest.writeParcelable(this.voteVO, flags);
        dest.writeString(this.backgroundPic);
        dest.writeTypedList(this.hashTag);
        dest.writeInt(this.originalMode);
        dest.writeInt(this.indexOfRecommend);
        dest.writeParcelable(this.originContent, flags);
        dest.writeString(this.originDeleteReason);
        dest.writeInt(this.repostNum);
        dest.writeParcelable(this.tribeInfo, flags);
        dest.writeTypedList(this.users);
        // Written in the same position that the constructor reads it, between users and
        // showFollowTip.
        dest.writeParcelable(recommendListData, flags);
        dest.writeByte(this.showFollowTip ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTop ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFeatured ? (byte) 1 : (byte) 0);
        dest.writeLong(this.commentTime);
        dest.writeByte(this.showCommentInput ? (byte) 1 : (byte) 0);
        dest.writeString(this.process);
        dest.writeByte(this.isOffline ? (byte) 1 : (byte) 0);
        dest.writeInt(this.visible);

        // The ads list and the fields after it form the tail of the format, and it must stay in
        // step with the constructor's final block.
        dest.writeTypedList(this.ads);
        dest.writeParcelable(this.roomInfo, flags);
        dest.writeByte(this.isMessage ? (byte) 1 : (byte) 0);
        dest.writeInt(this.following);
        dest.writeParcelable(this.template, flags);
        dest.writeParcelable(this.topicCardObj, flags);
        // Final field of the format. isAnonymous is written as a string, so a null value survives
        // the round trip.
        dest.writeString(this.isAnonymous);
    }
}
