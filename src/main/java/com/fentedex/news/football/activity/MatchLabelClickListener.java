/*
 * Opens the follow-label page for the stored FollowLabelData from MatchDetailsActivity. Both mode
 * branches make the same router call, so mode does not change what a click does.
 */
package com.fentedex.news.football.activity;

import android.view.View;

import app.follow.ui.FollowLabelRouter;

import com.fentedex.common.data.FollowLabelData;

public final class MatchLabelClickListener implements View.OnClickListener {
    public final int mode;
    public final MatchDetailsActivity activity;
    public final FollowLabelData followLabel;

    public MatchLabelClickListener(MatchDetailsActivity activity, FollowLabelData followLabel, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.followLabel = followLabel;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // The router gets a one-element array holding null as its last argument.
                FollowLabelRouter.open(this.activity, this.followLabel, new String[]{null});
                break;
            default:
                FollowLabelRouter.open(this.activity, this.followLabel, new String[]{null});
        }

    }
}
