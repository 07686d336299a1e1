/*
 * Receives the followed-label list for a FootballPresenter. It stores the list as the presenter's
 * team section and also in FeedManager's shared list, then rebuilds the feed and stops the refresh
 * indicator.
 */
package app.callback3;

import com.fentedex.common.data.FollowLabelData;

import app.config3.FeedManager;
import app.callbacks.FollowLabelSectionData;

import java.util.List;

public class FootballDataCallback implements DataCallback<List<FollowLabelData>> {
    public final FootballPresenter presenter;

    public FootballDataCallback(FootballPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onGetData(List<FollowLabelData> data) {
        // A null or empty result leaves the earlier teamData, the shared list and the refresh
        // indicator untouched. Failures are ignored as well.
        if (data != null && data.size() > 0) {
            presenter.teamData = new FollowLabelSectionData();
            presenter.teamData.followLabels = data;
            // Clearing before addAll replaces the shared list's contents instead of appending
            // duplicates.
            FeedManager.followLabels.clear();
            FeedManager.followLabels.addAll(data);
            presenter.notifyDataChange();
            presenter.view.finishRefreshing();
        }
    }

    @Override
    public void onFailure(Throwable err) {
    }
}
