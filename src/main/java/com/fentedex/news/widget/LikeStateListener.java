/*
 * Forwards like-button toggles to CommentBottomView.reportLikeAction, passing true on like and
 * false on unlike. The reporting logic therefore stays in the view.
 */
package com.fentedex.news.widget;

import com.like.LikeButton;

import gf.LikeListener;

public class LikeStateListener implements LikeListener {

    public final CommentBottomView view;

    public LikeStateListener(CommentBottomView commentBottomView) {
        this.view = commentBottomView;
    }

    @Override
    public void onLiked(LikeButton likeButton) {
        CommentBottomView.reportLikeAction(this.view, true);
    }

    @Override
    public void onUnliked(LikeButton likeButton) {
        CommentBottomView.reportLikeAction(this.view, false);
    }
}
