/*
 * Opens a voice room from a full RoomInfo when a live entry is acted on, tagging the entry point
 * as explore_live; onDismiss does nothing.
 */
package com.galviza.func.lantaren.ui.roomlist;

import com.galviza.func.lantaren.data.RoomInfo;
import com.galviza.func.lantaren.ui.room.LantaRenActivity;

import app.im.IMManager;
import app.im.ImSessionManager;

import login3.ActionCallback;
import login3.TouristLogin;

public final class LivesClickListener implements ActionCallback {
    public final LivesViewHolder holder;
    public final RoomInfo info;

    public LivesClickListener(LivesViewHolder livesViewHolder, RoomInfo roomInfo) {
        this.holder = livesViewHolder;
        this.info = roomInfo;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onClick() {
        // The login refresh runs only when TouristLogin.isMoreApp() holds and IMManager reports
        // no login. The room opens either way, using the holder's context.
        if (TouristLogin.isMoreApp() && !IMManager.getInstance().isLoggedIn()) {
            ImSessionManager.getInstance().refreshLogin(false);
        }
        LantaRenActivity.Companion.startWithSource(this.holder.itemView.getContext(), this.info, "explore_live");
    }
}
