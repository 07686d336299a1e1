/*
 * Holds one comment block for a list: the article and topic ids, the comment count, the loaded
 * comments, a loading flag and a public ICircle reference, all set and read through plain
 * accessors.
 */
package com.fentedex.news.video.data;

import com.fentedex.news.circle.ICircle;
import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.Comment;

import java.util.ArrayList;
import java.util.List;

public class CommentsGroupData extends BaseData {
    private String articleId;
    public ICircle circle;
    private int commentNum;
    private List<Comment> commentsList;
    private boolean isLoading;
    private String topicId;

    public String getArticleId() {
        return this.articleId;
    }

    public int getCommentNum() {
        return this.commentNum;
    }

    /**
     * Creates the list on first read, so callers never get null here and can add to the returned
     * list directly. After setCommentsList(null), the next read starts a new empty list.
     */
    public List<Comment> getCommentsList() {
        if (this.commentsList == null) {
            this.commentsList = new ArrayList();
        }
        return this.commentsList;
    }

    @Override // com.fentedex.news.data.BaseData
    public int getType() {
        // Always returns the same constant, so every instance reports one fixed type to BaseData
        // consumers.
        return -21;
    }

    public String getTopicId() {
        return this.topicId;
    }

    public boolean isLoading() {
        return this.isLoading;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setCommentsList(List<Comment> commentsList) {
        this.commentsList = commentsList;
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}
