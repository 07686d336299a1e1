/*
 * Normalizes list items after loading. For item types whose content sits in a nested object (a
 * video, audio, vote, match or user list), it copies that object's fields onto the top-level
 * ListArticle so holders can read the title, id, publisher and counts the same way. It also gives
 * the follow tip to at most one followable article per mapper instance. apply changes the given
 * article in place and returns the same object.
 */
package com.fentedex.news.adapter.holder;

import android.text.TextUtils;

import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.ListVideo;
import com.fentedex.news.data.VoteData;

import app.util9.PrefsCache;

import io.reactivex.functions.Function;

public class ListArticleMapper implements Function {
    /**
     * This is true only through the channel constructor and is cleared once an article gets the
     * tip, so which article gets it depends on the order in which articles pass through apply.
     */
    public boolean shouldShowFollowTip = false;

    public ListArticleMapper() {
    }

    /**
     * The flag is set only when channelId is "for_you" and the stored preference flag is still
     * false. The preference is only read here, not written.
     */
    public ListArticleMapper(String channelId) {
        //只有首页for you tab才展示微博推荐提示;
        shouldShowFollowTip = TextUtils.equals(channelId, "for_you") &&
                !PrefsCache.getPreferences().getBoolean("sp_key_for_you_micro_blog_follow_showed", false);
    }

    @Override
    public Object apply(Object o) throws Exception {
        // The cast throws ClassCastException for anything that is not a ListArticle.
        ListArticle listArticle = (ListArticle) o;
        convertArticle(listArticle);
        return listArticle;
    }

    public ListArticle convertArticle(ListArticle article) {
        // Every branch returns the same article. A caught exception leaves it with whatever fields
        // were copied before the failure.
        switch (article.getType()) {
            case 6: {
                //setVideo
                try {
                    // Only the first video is used, and a null videos list or first entry leaves
                    // the article unchanged.
                    ListVideo mVideoInfo = article.videos.get(0);
                    article.publisher = mVideoInfo.publisher;
                    article.title = mVideoInfo.title;
                    article.contentType = mVideoInfo.contentType;
                    article.id = mVideoInfo.id;
                    article.topicId = mVideoInfo.topicId;
                    article.shareNum = mVideoInfo.shareNum;
                    article.commentNum = mVideoInfo.commentNum;
                    article.like = mVideoInfo.like;
                    article.likeNum = mVideoInfo.likeNum;
                    article.postTime = mVideoInfo.postTime;
                    return article;
                } catch (NullPointerException | NumberFormatException | IndexOutOfBoundsException e) {
                    return article;
                }
            }
            case -9:
                try {
                    article.id = article.footballMatch.getMatchId();
                } catch (NullPointerException | NumberFormatException e) {
                    return article;
                }
                return article;
            case 9:
            case 10: {
                try {
                    AudioVO audioVO = article.audioVO;
                    article.id = audioVO.id;
                    article.title = audioVO.title;
                    article.audioVO = audioVO;
                    article.title = audioVO.title;
                    article.publisher = audioVO.publisher;
                    article.imgUrls = audioVO.coverUrls;
                    article.contentType = audioVO.contentType;
                    article.topicId = audioVO.topicId;
                    article.commentNum = audioVO.commentNum;
                    article.like = audioVO.like;
                    article.likeNum = audioVO.likeNum;
                    article.shareNum = audioVO.shareNum;
                    // postTime arrives here as a string and is parsed last. A bad value throws
                    // NumberFormatException after every other field has been copied, so the
                    // article keeps those fields and its old postTime.
                    article.postTime = Long.parseLong(audioVO.postTime);
                    return article;
                } catch (NullPointerException | NumberFormatException e) {
                    return article;
                }
            }
            case 150:
            case 7000:
            case 7002:
            case 15:
            case 16: {
                try {
                    //给第一个可关注的article添加微博引导
                    if (shouldShowFollowTip && article.publisher != null) {
                        ArticleSource publisher = article.publisher;
                        if (publisher.canFollow && !publisher.isFollow) {
                            article.showFollowTip = true;
                            shouldShowFollowTip = false;
                        }
                    }
                }catch (NullPointerException | NumberFormatException e) {
                    return article;
                }
                return article;
            }
            case 6000: {
                try {
                    // A null voteVO leaves the article unchanged; otherwise the vote's fields
                    // replace the article's in the same way as in the video branch.
                    VoteData voteVO = article.voteVO;
                    article.publisher = voteVO.getPublisher();
                    article.title = voteVO.getTitle();
                    article.id = voteVO.getId();
                    article.contentType = voteVO.contentType;
                    article.topicId = voteVO.getTopicId();
                    article.shareNum = voteVO.getShareNum();
                    article.commentNum = voteVO.getCommentNum();
                    article.like = voteVO.getLike();
                    article.likeNum = voteVO.getLikeNum();
                    article.postTime = voteVO.getPostTime();
                    return article;
                } catch (NullPointerException | NumberFormatException e) {
                    return article;
                }
            }
            case -5:
            case 5:
                try {
                    // Wraps the article's users in a new FollowRecommendListData for the
                    // recommendation row.
                    FollowRecommendListData data = new FollowRecommendListData((String) null);
                    data.setFollowLabelData(article.users);
                    article.recommendListData = data;
                } catch (NullPointerException | NumberFormatException e) {
                    return article;
                }
                return article;
            default:
                return article;
        }
    }
}
