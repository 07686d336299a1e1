/*
 * Handles the result of a vote request on a match-details page. On success it asks the presenter's
 * MatchView to update the match status with the returned winSupp and loseSupp counts; on failure
 * it leaves the view alone.
 */
package app.follow.league;

import android.text.TextUtils;

import app.follow.view.MatchView;
import com.fentedex.news.football.data.Vote;
import com.fentedex.news.football.presenter.MatchDetailsPresenter;

import mr.v_2;

import or.c_2;

public class MatchAwayVoteObserver implements v_2 {

    public final MatchDetailsPresenter presenter;

    public MatchAwayVoteObserver(MatchDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(c_2 d) {

    }

    @Override
    public void onNext(Object data) {
        Vote value = (Vote) data;
        // Only result 100 updates the view, passing the flags false, true; MatchHomeVoteObserver
        // passes them the other way round. Any other result leaves the view unchanged.
        if (value.getResult() == 100) {
            MatchView matchView = presenter.getView();
            if (null != matchView) {
                matchView.showMatchStatus(false, true, value.getData().getWinSupp(),
                        value.getData().getLoseSupp());
            }
        } else {
            MatchView matchView = presenter.getView();
            if (null != matchView) {
                TextUtils.isEmpty(value.getResultDesc());
            }
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
