/*
 * Keeps a tribe card in step with join results: when the join state changes, it stores the new
 * state on the card's tribe info and switches the button label between the joined and join texts.
 * Errors leave the card unchanged.
 */
package com.fentedex.news.widget;

import androidx.annotation.Nullable;

import com.fentedex.news.tribe.TribeJoinManager;

public class TribeCardJoinListener implements TribeJoinManager.JoinCallback {

    public final TribeCardView view;

    public TribeCardJoinListener(TribeCardView view) {
        this.view = view;
    }

    @Override
    public void onJoinChanged(boolean isJoined) {
        // The model is updated before the label, so any later read of isJoined matches what the
        // button shows.
        view.tribeInfo.isJoined = isJoined;
        if (isJoined) {
            view.joinButton.setText(view.joinedText);
        } else {
            view.joinButton.setText(view.joinText);
        }
    }

    @Override
    public void onError2(@Nullable Throwable throwable) {
        // do nothing
    }
}
