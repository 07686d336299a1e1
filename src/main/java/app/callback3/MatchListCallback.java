/*
 * Refills the presenter's match list from a loaded result, and each call replaces the earlier
 * entries.
 */
package app.callback3;

import com.fentedex.news.football.data.Match;

import java.util.List;

import app.callbacks.MatchData;

/**
 * Callback for loading match list; the first match is marked as selected.
 */
public class MatchListCallback implements DataCallback {
    public final FootballPresenter presenter;

    public MatchListCallback(FootballPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Throwable th) {
        // Failure empties the list and notifies, but does not end refreshing as success does.
        presenter.matchList.clear();
        presenter.notifyDataChange();
    }

    @Override
    public void onGetData(Object obj) {
        List list = (List) obj;
        presenter.matchList.clear();
        for (int i = 0; i < list.size(); i++) {
            Match match = (Match) list.get(i);
            MatchData matchData = new MatchData();
            matchData.match = match;
            // Only index 0 starts selected. An empty result leaves nothing selected, and a null
            // one throws NullPointerException at size.
            matchData.selected = i == 0;
            presenter.matchList.add(matchData);
        }
        presenter.notifyDataChange();
        presenter.view.finishRefreshing();
    }
}
