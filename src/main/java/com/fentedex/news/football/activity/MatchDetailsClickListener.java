/*
 * Handles clicks on MatchDetailsActivity, with the behaviour chosen by mode. Mode 0 shows the "can
 * not vote" toast. Any other mode opens the league follow page for the match's competition follow
 * id.
 */
package com.fentedex.news.football.activity;

import android.view.View;

import app.ui.CustomToast;

import com.fentedex.news.follow.homepage.LeagueFollowLableActivity;
import com.galviza.britenex.R;

public final class MatchDetailsClickListener implements View.OnClickListener {
    public final int mode;
    public final MatchDetailsActivity activity;

    public MatchDetailsClickListener(MatchDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                CustomToast.showNormalToast(this.activity, this.activity.getString(R.string.can_not_vote), 0).show();
                break;
            default:
                // activity.match is read when the click happens, so it must be set by then.
                LeagueFollowLableActivity.start(this.activity, this.activity.match.getCompetitionFollowId());
        }

    }
}
