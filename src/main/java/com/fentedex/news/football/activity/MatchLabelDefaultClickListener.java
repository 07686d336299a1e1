/*
 * Opens the follow-label page for the stored FollowLabelData from MatchDetailsActivity. Both mode
 * branches make the identical router call, so the stored mode has no effect on the result.
 */
package com.fentedex.news.football.activity;

import android.view.View;

import app.follow.ui.FollowLabelRouter;

import com.fentedex.common.data.FollowLabelData;

public final class MatchLabelDefaultClickListener implements View.OnClickListener {
    public final int mode;
    public final MatchDetailsActivity activity;
    public final FollowLabelData followLabel;

    public MatchLabelDefaultClickListener(MatchDetailsActivity activity, FollowLabelData followLabel, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.followLabel = followLabel;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // The trailing argument is a one-element array containing null.
                FollowLabelRouter.open(this.activity, this.followLabel, new String[]{null});
                break;
            default:
                FollowLabelRouter.open(this.activity, this.followLabel, new String[]{null});
        }

    }
}
