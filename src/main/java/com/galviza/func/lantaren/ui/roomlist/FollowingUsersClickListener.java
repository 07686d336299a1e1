/*
 * Opens a voice room by id when a followed user's entry is acted on, tagging the entry point as
 * explore_follow; onDismiss does nothing.
 */
package com.galviza.func.lantaren.ui.roomlist;

import com.galviza.func.lantaren.ui.room.LantaRenActivity;

import app.im.IMManager;
import app.im.ImSessionManager;

import login3.ActionCallback;
import login3.TouristLogin;

public final class FollowingUsersClickListener implements ActionCallback {
    public final FollowingUsersViewHolder holder;
    public final long roomId;

    public FollowingUsersClickListener(FollowingUsersViewHolder followingUsersViewHolder, long roomId) {
        this.holder = followingUsersViewHolder;
        this.roomId = roomId;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onClick() {
        // When TouristLogin.isMoreApp() holds and IMManager reports no login, an IM login refresh
        // is requested before the room opens. The room opens on both paths, using the holder's
        // context.
        if (TouristLogin.isMoreApp() && !IMManager.getInstance().isLoggedIn()) {
            ImSessionManager.getInstance().refreshLogin(false);
        }
        LantaRenActivity.Companion.startByRoomId(this.holder.itemView.getContext(), this.roomId, "explore_follow");
    }
}
