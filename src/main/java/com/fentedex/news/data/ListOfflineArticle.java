/*
 * Room entity that stores one article for offline reading. It wraps a ListArticle in embedded
 * columns with the art_ prefix, keyed by the article's id. Assigning an article rewrites its image
 * URLs into an offline form and flags it offline. isCached and updateTime are the columns the DAO
 * filters and orders on.
 */
package com.fentedex.news.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

@Entity
public class ListOfflineArticle {

    @PrimaryKey
    @NonNull
    private String id = "";
    /**
     * The art_ prefix names every embedded column, which is why DAO queries refer to
     * art_showStyle.
     */
    @Embedded(prefix = "art_")
    private ListArticle article;
    private long updateTime;
    private boolean isCached = false;

    public ListOfflineArticle() {
    }

    /**
     * Ignored by Room, which builds rows through the no-arg constructor. This path runs
     * setArticle's URL conversion.
     */
    @Ignore
    public ListOfflineArticle(ListArticle article) {
        setArticle(article);

        this.isCached = false;
    }

    public static boolean isMicroBlogWithoutVideo(int type) {
        return type == 15 || type == 150 || type == 7000;
    }

    public static boolean isNews(int type) {
        return type == 0 || type == 7 || type == 1 || type == 2 || type == 3;
    }

    // 将文章中的图片地址替换为离线地址
    private ListArticle convertOffline(ListArticle article) {
        // Microblog types rewrite each entry's thumbnail, webpUrl and linkImage. Null entries and
        // empty URLs are left untouched.
        if (isMicroBlogWithoutVideo(article.getType())) {
            if (article.microblogVOS != null) {
                for (MicroBlog it : article.microblogVOS) {
                    if (it == null) {
                        continue;
                    }
                    if (!TextUtils.isEmpty(it.thumbnail)) {
                        it.thumbnail = convertOfflineUrl(it.thumbnail);
                    }
                    if (!TextUtils.isEmpty(it.webpUrl)) {
                        it.webpUrl = convertOfflineUrl(it.webpUrl);
                    }
                    if (!TextUtils.isEmpty(it.linkImage)) {
                        it.linkImage = convertOfflineUrl(it.linkImage);
                    }
                }
            }
        } else if (isNews(article.getType())) {
            // Builds a new list of converted URLs. Every element must be non-null, because
            // convertOfflineUrl calls endsWith on it.
            if (article.imgUrls != null) {
                ArrayList<String> imgUrls = new ArrayList<>();
                for (String it : article.imgUrls) {
                    imgUrls.add(convertOfflineUrl(it));
                }
                article.imgUrls = imgUrls;
            }
        }

        // The publisher logo is converted for every article type, not just the two groups above.
        if (article.publisher != null && !TextUtils.isEmpty(article.publisher.authorLogo)) {
            article.publisher.authorLogo = convertOfflineUrl(article.publisher.authorLogo);
        }

        return article;
    }

    private String convertOfflineUrl(String url) {
        // Example: "a.jpg" becomes "a.jpg?offline", while "a.jpg?offline" is returned unchanged,
        // so converting twice gives the same result.
        return !url.endsWith("offline") ? url + "?offline" : url ;
    }

    public ListArticle getArticle() {
        return article;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public boolean isCached() {
        return isCached;
    }

    public void setArticle(ListArticle article) {
        // convertOffline edits the given article in place and returns that same object, so the
        // caller's ListArticle is modified too. A null article throws at getType.
        this.article = convertOffline(article);
        article.isOffline = true;
        id = article.id;
    }

    public void setCached(boolean cached) {
        isCached = cached;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
