/*
 * Renders a Location response on the league presenter's FollowView: its name goes to showSuccess
 * and its detail to showFollowResult. Subscriptions go to the presenter through addDisposable, and
 * a failure shows OopsEmptyState if a view is attached.
 */
package app.follow.league;

import app.follow.view.FollowView;
import app.more.state.OopsEmptyState;
import app.more.state.RefreshEmptyState;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.Location;
import com.fentedex.news.football.presenter.LeaguePresenter;

import mr.v_2;

import or.c_2;

public class LeagueLocationObserver implements v_2 {

    public final LeaguePresenter presenter;

    public LeagueLocationObserver(LeaguePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable throwable) {
        FollowView followView = presenter.getView();
        if (null != followView) {
            followView.showPageState(OopsEmptyState.class);
        }
    }
    @Override
    public void onSubscribe(c_2 d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onNext(Object value) {
        BaseResponse data = (BaseResponse) value;
        // bizCodes other than 10000 are ignored. Unlike the follow-label observers, this observer
        // does not store the Location on the presenter.
        if (data.bizCode == 10000) {

            Location followLabel = (Location) data.data;
            FollowView followView = presenter.getView();
            if (followView != null) {
                // A null payload or a Location with no name counts as empty and shows
                // RefreshEmptyState.
                if (followLabel != null && followLabel.name != null) {

                    followView.showSuccess(followLabel.name);
                    followView.showFollowResult(followLabel.detail);
                } else {
                    //empty
                    followView.showPageState(RefreshEmptyState.class);
                }
            }
        }
    }

    @Override
    public void onComplete() {

    }
}
