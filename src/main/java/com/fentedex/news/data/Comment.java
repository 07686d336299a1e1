/*
 * Holds one comment as received for a post, including nested replies, and carries it between
 * Android components as a Parcelable. equals and hashCode compare almost every field, replies
 * included, so two comments match only when their content, counters and display flags all agree.
 * writeToParcel and the Parcel constructor are a matched pair: each reads fields in exactly the
 * order the other writes them. Replies go through the same CREATOR, so a whole reply tree is
 * written and rebuilt depth first in one pass.
 */
package com.fentedex.news.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class Comment implements Parcelable {
    public String decoration;//装扮已经选择的装扮
    public String commentId;
    public String floor;
    public String postUserId;
    //回复人ID
    public String replyerUserId;
    public String replyerNickName;
    public String replyerAvatarUrl;
    public String toNickName;
    public String toUserText;
    /**
     * Stored as an int flag, unlike the string-typed flags such as like, showTop and toDelete.
     */
    public int isDelete;
    public String commentCount;
    //当前一级评论下的子评论数量
    public int replyCnt;
    public String likeCount;
    public String referId;
    public String type;
    public String postId;
    public int role;
    public String text;
    public int vipRole;
    public String showTop;
    public String toDelete;
    public List<String> url;
    //评论时间
    public String createTime;
    //时间戳
    public long createTimestamp;
    //当前用户是否赞这个评论
    public String like;
    public String suppStatus;
    public String postAuthorId;
    public String extra;
    /**
     * Starts as "0" only for the no-argument constructor; the Parcel constructor replaces it with
     * whatever was written. It is parcelled but takes no part in equals or hashCode, so two
     * comments differing only here compare equal.
     */
    public String isAnonymous = "0";

    public boolean isVip;

    //判断是否为热门
    public boolean isHot;
    //只要是父评论back = true，子评论内为false
    public boolean isFirst;
    /**
     * Nested comments of the same type; equals, hashCode and parcelling all walk into this list
     * recursively, so cost grows with the size of the whole reply tree.
     */
    public List<Comment> replies;
    public boolean isBoutique;
    public String title;

    //is user part of hot comment ,
    // no matter we insert it into first position after children comment or not
    public boolean isHotComment;

    public Comment() {
    }

    /**
     * Primitive fields are checked first because they are cheap; the string and list fields then
     * use a null-safe pattern in which two nulls count as equal and one null against a value does
     * not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Comment comment = (Comment) o;

        if (replyCnt != comment.replyCnt) return false;
        if (role != comment.role) return false;
        if (createTimestamp != comment.createTimestamp) return false;
        if (isHot != comment.isHot) return false;
        if (isFirst != comment.isFirst) return false;
        if (isVip != comment.isVip) return false;
        if (vipRole != comment.vipRole) return false;
        if (isDelete != comment.isDelete) return false;
        if (isBoutique != comment.isBoutique) return false;
        if (isHotComment != comment.isHotComment) return false;
        if (decoration != null ? !decoration.equals(comment.decoration) : comment.decoration != null)
            return false;
        if (commentId != null ? !commentId.equals(comment.commentId) : comment.commentId != null)
            return false;
        if (postUserId != null ? !postUserId.equals(comment.postUserId) : comment.postUserId != null)
            return false;
        if (replyerUserId != null ? !replyerUserId.equals(comment.replyerUserId) : comment.replyerUserId != null)
            return false;
        if (replyerNickName != null ? !replyerNickName.equals(comment.replyerNickName) : comment.replyerNickName != null)
            return false;
        if (replyerAvatarUrl != null ? !replyerAvatarUrl.equals(comment.replyerAvatarUrl) : comment.replyerAvatarUrl != null)
            return false;
        if (toNickName != null ? !toNickName.equals(comment.toNickName) : comment.toNickName != null)
            return false;
        if (commentCount != null ? !commentCount.equals(comment.commentCount) : comment.commentCount != null)
            return false;
        if (toUserText != null ? !toUserText.equals(comment.toUserText) : comment.toUserText != null)
            return false;
        // List.equals compares element by element, which calls this same method on each reply in
        // order, so reply order matters.
        if (replies != null ? !replies.equals(comment.replies) : comment.replies != null)
            return false;
        if (url != null ? !url.equals(comment.url) : comment.url != null) return false;
        if (likeCount != null ? !likeCount.equals(comment.likeCount) : comment.likeCount != null)
            return false;
        if (referId != null ? !referId.equals(comment.referId) : comment.referId != null)
            return false;
        if (type != null ? !type.equals(comment.type) : comment.type != null) return false;
        if (postId != null ? !postId.equals(comment.postId) : comment.postId != null)
            return false;
        if (text != null ? !text.equals(comment.text) : comment.text != null) return false;
        if (createTime != null ? !createTime.equals(comment.createTime) : comment.createTime != null)
            return false;
        if (like != null ? !like.equals(comment.like) : comment.like != null) return false;
        if (floor != null ? !floor.equals(comment.floor) : comment.floor != null) return false;
        if (showTop != null ? !showTop.equals(comment.showTop) : comment.showTop != null)
            return false;
        if (toDelete != null ? !toDelete.equals(comment.toDelete) : comment.toDelete != null)
            return false;
        if (suppStatus != null ? !suppStatus.equals(comment.suppStatus) : comment.suppStatus != null)
            return false;
        if (extra != null ? !extra.equals(comment.extra) : comment.extra != null) return false;
        if (title != null ? !title.equals(comment.title) : comment.title != null) return false;
        return postAuthorId != null ? postAuthorId.equals(comment.postAuthorId) : comment.postAuthorId == null;
    }

    /**
     * Uses the same fields as equals, so objects that compare equal always hash equal. Since every
     * field, counters included, feeds the hash, a comment used as a HashMap or HashSet key must
     * not change after insertion or it can no longer be found.
     */
    @Override
    public int hashCode() {
        int result = decoration != null ? decoration.hashCode() : 0;
        result = 31 * result + (commentId != null ? commentId.hashCode() : 0);
        result = 31 * result + (postUserId != null ? postUserId.hashCode() : 0);
        result = 31 * result + (replyerUserId != null ? replyerUserId.hashCode() : 0);
        result = 31 * result + (replyerNickName != null ? replyerNickName.hashCode() : 0);
        result = 31 * result + (replyerAvatarUrl != null ? replyerAvatarUrl.hashCode() : 0);
        result = 31 * result + (toNickName != null ? toNickName.hashCode() : 0);
        result = 31 * result + (commentCount != null ? commentCount.hashCode() : 0);
        result = 31 * result + (toUserText != null ? toUserText.hashCode() : 0);
        result = 31 * result + (replies != null ? replies.hashCode() : 0);
        result = 31 * result + replyCnt;
        result = 31 * result + (url != null ? url.hashCode() : 0);
        result = 31 * result + (likeCount != null ? likeCount.hashCode() : 0);
        result = 31 * result + (referId != null ? referId.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (postId != null ? postId.hashCode() : 0);
        result = 31 * result + role;
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (createTime != null ? createTime.hashCode() : 0);
        // Folds the 64-bit timestamp into 32 bits by XORing its high and low halves; for example,
        // 0x100000002 gives 1 ^ 2 = 3.
        result = 31 * result + (int) (createTimestamp ^ (createTimestamp >>> 32));
        result = 31 * result + (like != null ? like.hashCode() : 0);
        result = 31 * result + (floor != null ? floor.hashCode() : 0);
        result = 31 * result + (showTop != null ? showTop.hashCode() : 0);
        result = 31 * result + (toDelete != null ? toDelete.hashCode() : 0);
        result = 31 * result + (suppStatus != null ? suppStatus.hashCode() : 0);
        result = 31 * result + (extra != null ? extra.hashCode() : 0);
        result = 31 * result + (isHot ? 1 : 0);
        result = 31 * result + (isFirst ? 1 : 0);
        result = 31 * result + (isVip ? 1 : 0);
        result = 31 * result + vipRole;
        result = 31 * result + isDelete;
        result = 31 * result + (isBoutique ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (isHotComment ? 1 : 0);
        result = 31 * result + (postAuthorId != null ? postAuthorId.hashCode() : 0);
        return result;
    }

    /**
     * TextUtils.equals returns true when both ids are null, so a comment with neither the post
     * author id nor the poster id set counts as the author's.
     */
    public boolean isAuthor() {
        return TextUtils.equals(postAuthorId, this.postUserId);
    }
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adding, removing or reordering a write here needs the same change in the Parcel constructor,
     * or every later field is read from the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.decoration);
        dest.writeString(this.commentId);
        dest.writeString(this.postUserId);
        dest.writeString(this.replyerUserId);
        dest.writeString(this.replyerNickName);
        dest.writeString(this.replyerAvatarUrl);
        dest.writeString(this.toNickName);
        dest.writeString(this.commentCount);
        dest.writeString(this.toUserText);
        // A null replies list is written as a marker and read back as null, so null and empty stay
        // distinct after a round trip.
        dest.writeTypedList(this.replies);
        dest.writeInt(this.replyCnt);
        dest.writeStringList(this.url);
        dest.writeString(this.likeCount);
        dest.writeString(this.referId);
        dest.writeString(this.type);
        dest.writeString(this.postId);
        dest.writeInt(this.role);
        dest.writeString(this.text);
        dest.writeString(this.createTime);
        dest.writeLong(this.createTimestamp);
        dest.writeString(this.like);
        dest.writeString(this.floor);
        dest.writeString(this.showTop);
        dest.writeString(this.toDelete);
        dest.writeString(this.suppStatus);
        dest.writeString(this.extra);
        dest.writeByte((byte) (this.isHot ? 1 : 0));
        dest.writeByte((byte) (this.isFirst ? 1 : 0));
        dest.writeByte((byte) (this.isVip ? 1 : 0));
        dest.writeInt(this.vipRole);
        dest.writeInt(this.isDelete);
        dest.writeByte((byte) (this.isBoutique ? 1 : 0));
        dest.writeString(this.title);
        dest.writeByte((byte) (this.isHotComment ? 1 : 0));
        dest.writeString(this.postAuthorId);
        dest.writeString(this.isAnonymous);
    }

    /**
     * Reads in the same order writeToParcel writes; booleans come back from single bytes where any
     * nonzero value means true.
     */
    public Comment(Parcel in) {
        this.decoration = in.readString();
        this.commentId = in.readString();
        this.postUserId = in.readString();
        this.replyerUserId = in.readString();
        this.replyerNickName = in.readString();
        this.replyerAvatarUrl = in.readString();
        this.toNickName = in.readString();
        this.commentCount = in.readString();
        this.toUserText = in.readString();
        // Uses this class's own CREATOR, so each reply is rebuilt by this constructor in turn.
        this.replies = in.createTypedArrayList(CREATOR);
        this.replyCnt = in.readInt();
        this.url = in.createStringArrayList();
        this.likeCount = in.readString();
        this.referId = in.readString();
        this.type = in.readString();
        this.postId = in.readString();
        this.role = in.readInt();
        this.text = in.readString();
        this.createTime = in.readString();
        this.createTimestamp = in.readLong();
        this.like = in.readString();
        this.floor = in.readString();
        this.showTop = in.readString();
        this.toDelete = in.readString();
        this.suppStatus = in.readString();
        this.extra = in.readString();
        this.isHot = in.readByte() != 0;
        this.isFirst = in.readByte() != 0;
        this.isVip = in.readByte() != 0;
        this.vipRole = in.readInt();
        this.isDelete = in.readInt();
        this.isBoutique = in.readByte() != 0;
        this.title = in.readString();
        this.isHotComment = in.readByte() != 0;
        this.postAuthorId = in.readString();
        this.isAnonymous = in.readString();
    }

    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel source) {
            return new Comment(source);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };
}
