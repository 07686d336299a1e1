/*
 * Holds one comment record with its author fields and a list of related topics, and moves it
 * between Android components through a Parcel. The Parcel constructor, used by CREATOR, reads the
 * six strings and then the typed list in exactly the order writeToParcel writes them, so the two
 * must be changed together. A Parcel carries no field names, and reordering one side would put
 * values into the wrong fields.
 */
package com.fentedex.news.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TopicVOBean implements Parcelable {

    private String boutiqueCommentId;
    private String comment;
    private String commentUserId;
    private String commentUserName;
    private String commentUserLogo;
    private String commentId;
    /**
     * Public as well as exposed through a getter and setter, so callers may read or replace it
     * either way. A null list survives the round trip, because writeTypedList records null and
     * createTypedArrayList returns null for it.
     */
    public List<RelatedTopicsBean> topicList;


    public static final Creator<TopicVOBean> CREATOR = new Creator<TopicVOBean>() {
        @Override
        public TopicVOBean createFromParcel(Parcel in) {
            return new TopicVOBean(in);
        }

        @Override
        public TopicVOBean[] newArray(int size) {
            return new TopicVOBean[size];
        }
    };

    public TopicVOBean(Parcel in) {
        boutiqueCommentId = in.readString();
        comment = in.readString();
        commentUserId = in.readString();
        commentUserName = in.readString();
        commentUserLogo = in.readString();
        commentId = in.readString();
        // Uses RelatedTopicsBean.CREATOR to rebuild each element, so every element must have been
        // written by RelatedTopicsBean's own writeToParcel.
        topicList = in.createTypedArrayList(RelatedTopicsBean.CREATOR);
    }

    public String getBoutiqueCommentId() {
        return boutiqueCommentId;
    }

    public String getComment() {
        return comment;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getCommentUserId() {
        return commentUserId;
    }

    public String getCommentUserLogo() {
        return commentUserLogo;
    }

    public String getCommentUserName() {
        return commentUserName;
    }

    public List<RelatedTopicsBean> getTopicList() {
        return topicList;
    }

    public void setBoutiqueCommentId(String boutiqueCommentId) {
        this.boutiqueCommentId = boutiqueCommentId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommentUserId(String commentUserId) {
        this.commentUserId = commentUserId;
    }

    public void setCommentUserLogo(String commentUserLogo) {
        this.commentUserLogo = commentUserLogo;
    }

    public void setCommentUserName(String commentUserName) {
        this.commentUserName = commentUserName;
    }

    public void setTopicList(List<RelatedTopicsBean> topicList) {
        this.topicList = topicList;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are flattened into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(boutiqueCommentId);
        dest.writeString(comment);
        dest.writeString(commentUserId);
        dest.writeString(commentUserName);
        dest.writeString(commentUserLogo);
        dest.writeString(commentId);
        dest.writeTypedList(topicList);
    }
}
