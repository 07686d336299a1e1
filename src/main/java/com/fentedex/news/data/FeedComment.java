/*
 * A value holder for a feed comment, with equality over the article id, comment id, comment text,
 * poster id and replyer nickname.
 */
package com.fentedex.news.data;

import java.util.Objects;

public class FeedComment {

    public String articleId;
    public String commentId;
    public String hotCommentText;
    public String postUserId;
    public String replyerNickName;
    /**
     * Defaults to "0" and is left out of equals and hashCode, so two comments that differ only in
     * this flag compare equal and hash alike.
     */
    public String isAnonymous = "0";

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FeedComment comment = (FeedComment) o;
        return Objects.equals(articleId, comment.articleId) &&
                Objects.equals(commentId, comment.commentId) &&
                Objects.equals(hotCommentText, comment.hotCommentText) &&
                Objects.equals(postUserId, comment.postUserId) &&
                Objects.equals(replyerNickName, comment.replyerNickName)
                ;
    }

    @Override
    public int hashCode() {
        return Objects.hash(articleId, commentId, hotCommentText, postUserId, replyerNickName);
    }
}
