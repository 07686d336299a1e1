/*
 * Describes a feed item that can be written to a Parcel and then shared, liked and commented on.
 * The interface is read-only except for the like state, the comment count and the comment time,
 * which are the only values a caller can change through it.
 */
package com.fentedex.news.circle;

import android.os.Parcelable;

import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.tribe.data.TribeInfo;

public interface ICircle extends Parcelable {

    public String getId();

    public String getSid();

    public String getShareText();

    public String getShareImg();

    public void setLike(String like);

    public String getLike();

    public int getLikeNum();

    public ArticleSource getArticleSource();

    public int getCommentNum();

    public void setCommentNum(int num);

    public int getRepostNum();

    public int getShareNum();

    public int getMediaType();

    public long getCommentTime();

    public void setCommentTime(long time);

    public int getContentType();

    public String getSourceType();

    public int getVisible();

    public TribeInfo getTribeInfo();

    public String getTopicId();

    public boolean isOffline();


}
