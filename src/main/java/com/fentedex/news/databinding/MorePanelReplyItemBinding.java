/*
 * Groups a root View with two CommentView references, commentView and replyCommentView, all final
 * and assigned once in the constructor; getRoot returns the root as given.
 */
package com.fentedex.news.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fentedex.news.comment.CommentView;

public final class MorePanelReplyItemBinding implements ViewBinding {

    @NonNull
    public final CommentView commentView;

    @NonNull
    public final View rootView;

    @NonNull
    public final CommentView commentView2;


    @NonNull

    public final CommentView commentView1;

    public MorePanelReplyItemBinding(@NonNull View rootView, @NonNull CommentView commentView,
            @NonNull CommentView replyCommentView) {
        this.rootView = rootView;
        this.commentView = commentView;
        this.commentView2 = replyCommentView;

    
    this.commentView1 = commentView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the exact View passed to the constructor, with no lookup or inflation of its
        // own.
        return rootView;
    }
}
