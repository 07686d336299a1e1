/*
 * Loads a league's follow details through the model and toggles the follow state held in
 * followLabel, updating the view's count and follow button when the outcome arrives.
 * loadFollowDetail hands its result to a LeagueFollowHomepageObserver built on this presenter.
 * followLabel must be non-null before toggleFollow runs, because both callbacks read it and change
 * it in place.
 */
package com.fentedex.news.football.presenter;

import androidx.annotation.Nullable;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.football.contract.LeagueContract$Model;
import com.fentedex.news.football.contract.LeagueContract$Presenter;

import app.follow.league.LeagueFollowHomepageObserver;

import app.follow.view.FollowView;

public class LeaguePresenter extends LeagueContract$Presenter {

    /**
     * Shared with the follow callbacks, which adjust its count in place; nothing in this class
     * assigns it.
     */
    public FollowLabelData followLabel;

    /**
     * Passes an empty string as the second argument to getFollowDetail; the observer handles the
     * whole result.
     */
    public void loadFollowDetail(String leagueId) {
        ((LeagueContract$Model) model).getFollowDetail(leagueId, "").subscribe(new LeagueFollowHomepageObserver(this));
    }

    public void toggleFollow() {
        FollowHelper.getInstance().followWithLogin(this.followLabel, new FollowHelper.FollowCallback() {
            @Override
            public void onFollowChanged(boolean isFollowed) {
                FollowView view = getView();
                // If the view is gone when the callback fires, the count change is skipped too, so
                // followLabel.count stays as it was.
                if (view != null) {
                    if (isFollowed) {
                        followLabel.count++;
                    } else {
                        // Only labels whose followType is "Tag" report an exposure event on
                        // unfollow.
                        if ("Tag".equals(followLabel.followType)) {
                            AnalyticsReporter.reportExposure(followLabel.id, "2", "unfollow_topic_mainpage", null);
                        }
                        followLabel.count--;
                    }
                    // The adjusted count goes to setTabPosition; e.g. a count of 12 becomes 13
                    // after a follow.
                    view.setTabPosition(followLabel.count);
                    view.setFollowEnabled(followLabel.isFollowed());
                }
            }

            @Override
            public void onFailure(@Nullable Throwable e) {
                FollowView view = getView();
                if (view != null) {
                    // On failure the count is left alone and only the button state is re-synced
                    // from followLabel.isFollowed().
                    view.setFollowEnabled(followLabel.isFollowed());
                }
            }
        });
    }
}
