/*
 * One article saved for reading offline, under the channel it was saved from. Rows live in the
 * OfflineArticleList table of DBManager; id is the row id that SQLite assigns.
 */
package com.fentedex.news.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class OfflineArticleList {
    @PrimaryKey(autoGenerate = true)
    public Long id;
    public String articleId;
    public String channelName;
    public String body;
    public String channelId;
    public String articleTitle;
    public String originUrl;
    public String source;
    public String releaseTime;
    public long updateTime;
    public String headerLogoUrl;
    public String logoImgUrl;
    /**
     * Set once the article has been opened.
     */
    public boolean isRed;

    public Long getId() {
        return id;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getHeaderLogoUrl() {
        return headerLogoUrl;
    }

    public void setHeaderLogoUrl(String headerLogoUrl) {
        this.headerLogoUrl = headerLogoUrl;
    }

    public String getLogoImgUrl() {
        return logoImgUrl;
    }

    public void setLogoImgUrl(String logoImgUrl) {
        this.logoImgUrl = logoImgUrl;
    }

    public boolean isRed() {
        return isRed;
    }

    public void setRed(boolean red) {
        this.isRed = red;
    }
}
