/*
 * Copies a like-state change onto the BottomActionView's circle as "1" for liked and "0"
 * otherwise. A failed like request changes nothing.
 */
package com.fentedex.news.widget;

import androidx.annotation.Nullable;

import api.LikeManager;

public class BottomActionLikeListener implements LikeManager.LikeCallback {
    public final BottomActionView bottomActionView;

    public BottomActionLikeListener(BottomActionView bottomActionView) {
        this.bottomActionView = bottomActionView;
    }

    @Override
    public void onLikeFailed(@Nullable Throwable t, boolean like) {

    }

    @Override
    public void onLikeChanged(boolean like) {
        bottomActionView.circle.setLike(like ? "1" : "0");
    }
}
