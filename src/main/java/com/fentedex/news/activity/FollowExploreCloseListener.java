/*
 * Closes the follow-explore screen by calling finish on the stored activity when the attached view
 * is clicked.
 */
package com.fentedex.news.activity;

import android.view.View;

public class FollowExploreCloseListener implements View.OnClickListener {
    public final FollowExploreActivity activity;
    public FollowExploreCloseListener(FollowExploreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
