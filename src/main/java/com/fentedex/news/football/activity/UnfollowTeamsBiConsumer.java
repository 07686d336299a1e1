/*
 * Receives the list of teams to unfollow for SelectTeamActivity. A non-empty list becomes one
 * unfollow request: a success goes to TeamsResultConsumer in mode 2, and an error goes to
 * SelectTeamDataConsumer in mode 2. A null or empty list counts as finished work at once through
 * finishIfDone, so pendingCount still goes down.
 */
package com.fentedex.news.football.activity;

import com.fentedex.news.football.adapter.TeamsAdapter;
import com.fentedex.news.network.ApiService;

import java.util.List;

import app.dispatch.ApiFactory;
import app.util9.ResponseTransformer;

public final class UnfollowTeamsBiConsumer implements io.reactivex.functions.BiConsumer, TeamsAdapter.TeamSelectListener {
    public final SelectTeamActivity activity;

    public UnfollowTeamsBiConsumer(SelectTeamActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o, Object o1) {
        SelectTeamActivity activity = this.activity;
        List teams = (List) o;
        Throwable e = (Throwable) o1;
        if (teams != null && !teams.isEmpty()) {
            // The whole list is sent in a single request, as its string form.
            ApiFactory.getService(ApiService.class).unFollow(teams.toString()).compose(ResponseTransformer.TRANSFORMER).subscribe(new TeamsResultConsumer(activity, 2), new SelectTeamDataConsumer(activity, 2));
        } else {
            activity.finishIfDone();
        }

    }
}
