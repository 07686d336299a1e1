/*
 * Binds the children that more_layout_comment_view merges into a CommentView: avatar, name and
 * label, the comment, its time, the like button and count, the reply button and the reply count.
 * The root is the CommentView itself.
 */
package com.fentedex.news.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedex.news.widget.HeaderImageView;
import com.galviza.britenex.R;
import com.like.LikeButton;

public final class MoreLayoutCommentViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final HeaderImageView avatar;

    @NonNull
    public final TextView commentTime;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView likeCnt;

    @NonNull
    public final LinearLayout likeContainer;

    @NonNull
    public final LikeButton likeImg;

    @NonNull
    public final TextView replyBtn;

    @NonNull
    public final TextView replyCount;

    @NonNull
    public final TextView userComment;

    @NonNull
    public final TextView userName;

    public MoreLayoutCommentViewBinding(@NonNull View rootView, @NonNull HeaderImageView avatar,
            @NonNull TextView commentTime, @NonNull TextView label, @NonNull TextView likeCnt,
            @NonNull LinearLayout likeContainer, @NonNull LikeButton likeImg,
            @NonNull TextView replyBtn, @NonNull TextView replyCount, @NonNull TextView userComment,
            @NonNull TextView userName) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.commentTime = commentTime;
        this.label = label;
        this.likeCnt = likeCnt;
        this.likeContainer = likeContainer;
        this.likeImg = likeImg;
        this.replyBtn = replyBtn;
        this.replyCount = replyCount;
        this.userComment = userComment;
        this.userName = userName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreLayoutCommentViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar;
            HeaderImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.comment_time;
            TextView commentTime = ViewBindings.findChildViewById(rootView, id);
            if (commentTime == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.like_cnt;
            TextView likeCnt = ViewBindings.findChildViewById(rootView, id);
            if (likeCnt == null) {
                break missingId;
            }

            id = R.id.like_container;
            LinearLayout likeContainer = ViewBindings.findChildViewById(rootView, id);
            if (likeContainer == null) {
                break missingId;
            }

            id = R.id.like_img;
            LikeButton likeImg = ViewBindings.findChildViewById(rootView, id);
            if (likeImg == null) {
                break missingId;
            }

            id = R.id.reply_btn;
            TextView replyBtn = ViewBindings.findChildViewById(rootView, id);
            if (replyBtn == null) {
                break missingId;
            }

            id = R.id.reply_count;
            TextView replyCount = ViewBindings.findChildViewById(rootView, id);
            if (replyCount == null) {
                break missingId;
            }

            id = R.id.user_comment;
            TextView userComment = ViewBindings.findChildViewById(rootView, id);
            if (userComment == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            return new MoreLayoutCommentViewBinding((View) rootView, avatar, commentTime, label,
                    likeCnt, likeContainer, likeImg, replyBtn, replyCount, userComment, userName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
