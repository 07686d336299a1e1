/*
 * Builds one notification record from four sources: a greeting, a keep-alive item, a locally
 * stored article, or a push data map. It then carries that record between components as a
 * Parcelable. Each from* factory returns a fresh object, fills only the fields its source has, and
 * stamps pushTime. Only the map factory can return null: it rejects payloads meant for another
 * country and payloads with neither body text nor picture. writeToParcel and the Parcel
 * constructor share one fixed field order, so the two must always change together.
 */
package com.fentedex.news.fcm;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fentedex.common.BaseApp;
import com.fentedex.news.data.GreetingsBean;
import com.fentedex.news.data.KeepAliveNotification;
import com.fentedex.news.data.ListArticle;
import com.galviza.britenex.R;

import java.util.Map;

import app.country.CountryManager;

public class NotificationInfo implements Parcelable {
    /**
     * Rebuilds instances through the Parcel constructor below, and newArray supplies a correctly
     * typed array when a whole array is unparceled.
     */
    public static final Creator<NotificationInfo> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return new NotificationInfo(in);
        }

        @Override
        public Object[] newArray(int size) {
            return new NotificationInfo[size];
        }
    };
    public String title;
    public String content;
    public String imageUrl;
    public String newsId;
    public String actionUrl;
    @Nullable
    public String type;
    public String matchId;
    public String videoDuration;
    public String postSource;
    public String subType;
    /**
     * Epoch milliseconds; every factory fills it with System.currentTimeMillis(), except fromMap,
     * which keeps the payload's own pushTime whenever it parses as a long.
     */
    public long pushTime;
    /**
     * Written to the parcel as a single byte, 1 or 0; none of the factories here set it.
     */
    public boolean isPull;
    /**
     * Stays 0 unless fromMap finds a transsionMsgId entry in the map that parses as a long.
     */
    public long transsionMsgId;
    public String specialCoverageId;
    public String priority;

    public String detail;
    public String msg_extra;
    public String groupId;
    public String pushType;

    /**
     * A null bean yields an empty instance rather than null: pushTime stays 0 and subType stays
     * null.
     */
    public static NotificationInfo fromGreeting(GreetingsBean greetingsBean) {
        NotificationInfo notificationInfo = new NotificationInfo();
        if (greetingsBean != null) {
            notificationInfo.content = greetingsBean.content;
            notificationInfo.title = greetingsBean.title;
            notificationInfo.imageUrl = greetingsBean.pic;
            notificationInfo.actionUrl = greetingsBean.url;
            notificationInfo.pushTime = System.currentTimeMillis();
            notificationInfo.subType = "greeting";
        }
        return notificationInfo;
    }

    /**
     * Follows the same null rule as fromGreeting. The fixed read_without_data string becomes the
     * title, and the item's own title becomes the body text.
     */
    public static NotificationInfo fromKeepAliveNotification(KeepAliveNotification keepAliveNotification) {
        NotificationInfo notificationInfo = new NotificationInfo();
        if (keepAliveNotification != null) {
            notificationInfo.newsId = keepAliveNotification.getId();
            notificationInfo.content = keepAliveNotification.title;
            notificationInfo.title = BaseApp.getAppContext().getString(R.string.read_without_data);
            notificationInfo.imageUrl = keepAliveNotification.picUrl;
            if (!TextUtils.isEmpty(keepAliveNotification.url)
                    && keepAliveNotification.url.startsWith("morebuzz://news_article_detail?id=")) {
                StringBuilder sb = new StringBuilder();
                sb.append(keepAliveNotification.url).append("&isLocal=true");
                notificationInfo.actionUrl = sb.toString();
            } else {
                notificationInfo.actionUrl = keepAliveNotification.url;
            }
            notificationInfo.pushTime = System.currentTimeMillis();
            notificationInfo.subType = "local3";
            notificationInfo.groupId = keepAliveNotification.groupId;
            notificationInfo.detail = keepAliveNotification.detail;
        }
        return notificationInfo;
    }

    /**
     * Unlike the other factories, this one sets subType to "local" even when the article is null,
     * because that assignment sits after the null check.
     */
    public static NotificationInfo fromLocalArticle(ListArticle localArticle) {
        NotificationInfo notificationInfo = new NotificationInfo();
        if (localArticle != null) {
            notificationInfo.content = localArticle.title;
            // The first image URL becomes the picture; a null or empty list leaves imageUrl null,
            // which the blog case below may then fill.
            if (localArticle.imgUrls != null && !localArticle.imgUrls.isEmpty()) {
                notificationInfo.imageUrl = localArticle.imgUrls.get(0);
            } else {
                notificationInfo.imageUrl = null;
            }
            notificationInfo.newsId = localArticle.id;
            if (localArticle.publisher != null) {
                notificationInfo.postSource = localArticle.publisher.name;
            }
            notificationInfo.pushTime = System.currentTimeMillis();
            switch (localArticle.getContentType()) {
                case 0: // article
                    notificationInfo.type = "article";
                    StringBuilder sb = new StringBuilder();
                    sb.append("morebuzz://news_article_detail?id=").append(localArticle.id).append("&isLocal=true");
                    notificationInfo.actionUrl = sb.toString();
                    break;
                case 2: // blog
                    // Blogs fall back to the first micro-blog thumbnail only when the article
                    // itself supplied no image.
                    if (TextUtils.isEmpty(notificationInfo.imageUrl)) {
                        if (localArticle.microblogVOS != null && !localArticle.microblogVOS.isEmpty()) {
                            notificationInfo.imageUrl = localArticle.microblogVOS.get(0).thumbnail;
                        } else {
                            notificationInfo.imageUrl = null;
                        }
                    }
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("morebuzz://micro_blog_detail?id=").append(localArticle.id);
                    notificationInfo.actionUrl = sb2.toString();
                    break;
            }
        }
        notificationInfo.subType = "local";
        return notificationInfo;
    }

    /**
     * Returns null for a null or empty map, so every caller must handle a missing result.
     */
    public static NotificationInfo fromMap(Map<String, String> data) {
        if (data == null || data.isEmpty()) {
            return null;
        }

        String operId = data.get("operId");
        // An operId that is present but differs from the current country id drops the payload. An
        // absent or empty operId passes, and so does one equal to the country id.
        if (!TextUtils.isEmpty(operId) && !operId.equals(CountryManager.getCountryId())) {
            return null;
        }

        NotificationInfo notificationInfo = new NotificationInfo();
        notificationInfo.title = data.get("title");
        notificationInfo.content = data.get("body");
        notificationInfo.imageUrl = data.get("picUrl");
        notificationInfo.actionUrl = data.get("url");
        notificationInfo.type = data.get("type");
        notificationInfo.matchId = data.get("matchId");
        notificationInfo.videoDuration = data.get("duration");
        notificationInfo.postSource = data.get("postSource");
        notificationInfo.subType = data.get("subType");
        notificationInfo.specialCoverageId = data.get("specialCoverageId");
        notificationInfo.priority = data.get("priority");
        notificationInfo.detail = data.get("detail");
        notificationInfo.msg_extra = data.get("msg_extra");
        notificationInfo.groupId = data.get("groupId");
        notificationInfo.pushType = data.get("pushType");
        // A non-numeric id is only logged, leaving transsionMsgId at 0 while the rest of the
        // record is still built.
        if (data.get("transsionMsgId") != null) {
            try {
                notificationInfo.transsionMsgId = Long.parseLong(data.get("transsionMsgId"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // A missing pushTime also makes Long.parseLong throw, so absent and malformed values both
        // fall back to the current time.
        try {
            notificationInfo.pushTime = Long.parseLong(data.get("pushTime"));
        } catch (Exception e) {
            notificationInfo.pushTime = System.currentTimeMillis();
        }
        // A payload with neither body nor picture has nothing to show and is discarded, even if it
        // has a title.
        if (TextUtils.isEmpty(notificationInfo.content) && TextUtils.isEmpty(notificationInfo.imageUrl)) {
            return null;
        }
        return notificationInfo;
    }

    /**
     * Applies the same operId filter as fromMap but reads only the type, so a caller can branch on
     * type without building the object. It skips fromMap's body-or-picture check, so it can return
     * a type for a payload that fromMap rejects.
     */
    public static String getType(Map<String, String> data) {
        if (data == null || data.isEmpty()) {
            return null;
        }

        String operId = data.get("operId");
        if (!TextUtils.isEmpty(operId) && !operId.equals(CountryManager.getCountryId())) {
            return null;
        }
        return data.get("type");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the reads in NotificationInfo(Parcel) exactly; adding a field in
     * only one place shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.imageUrl);
        dest.writeString(this.newsId);
        dest.writeString(this.actionUrl);
        dest.writeString(this.type);
        dest.writeString(this.matchId);
        dest.writeString(this.videoDuration);
        dest.writeString(this.postSource);
        dest.writeString(this.subType);
        dest.writeLong(this.pushTime);
        dest.writeByte(this.isPull ? (byte) 1 : (byte) 0);
        dest.writeLong(this.transsionMsgId);
        dest.writeString(this.specialCoverageId);
        dest.writeString(this.priority);
        dest.writeString(this.detail);
        dest.writeString(this.msg_extra);
        dest.writeString(this.groupId);
        dest.writeString(this.pushType);
    }

    public NotificationInfo() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them; isPull is true for any nonzero
     * byte.
     */
    public NotificationInfo(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.imageUrl = in.readString();
        this.newsId = in.readString();
        this.actionUrl = in.readString();
        this.type = in.readString();
        this.matchId = in.readString();
        this.videoDuration = in.readString();
        this.postSource = in.readString();
        this.subType = in.readString();
        this.pushTime = in.readLong();
        this.isPull = in.readByte() != 0;
        this.transsionMsgId = in.readLong();
        this.specialCoverageId = in.readString();
        this.priority = in.readString();
        this.detail = in.readString();
        this.msg_extra = in.readString();
        this.groupId = in.readString();
        this.pushType = in.readString();
    }
}
