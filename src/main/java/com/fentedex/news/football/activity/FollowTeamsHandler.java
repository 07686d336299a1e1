/*
 * Submits the teams picked on the selection screen, and also serves as a predicate over teams.
 * With a non-empty list, accept reports the count and passes the list's string form to
 * FeedManager.saveLikeTeam. It then sends the full string in a follow request whose two outcomes
 * go to SelectTeamResultConsumer and SelectTeamDataConsumer, both with code 1. A null or empty
 * list just calls finishIfDone. test returns true for teams that are not in the activity's
 * selectedTeams.
 */
package com.fentedex.news.football.activity;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.Competition;
import com.fentedex.news.network.ApiService;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import app.config3.FeedManager;
import app.dispatch.ApiFactory;
import app.util9.ResponseTransformer;
import app.util9.ThreadPools;
import io.reactivex.Observable;

public final class FollowTeamsHandler implements io.reactivex.functions.Predicate, io.reactivex.functions.BiConsumer {
    public final SelectTeamActivity activity;

    @Override
    public void accept(Object obj, Object obj2) {
        SelectTeamActivity selectTeamActivity = this.activity;
        List list = (List) obj;
        int value = SelectTeamActivity.DEFAULT_VALUE;
        if (list != null && !list.isEmpty()) {
            // The action parameter is the list size as text, for example "12" for twelve teams.
            AnalyticsReporter.report(new Report.Builder().actionParam(String.valueOf(list.size()))
                    .action("button_click").refer("select_team_count").sourceType("3").build());
            String teams = list.toString();
            // at most the first ten teams are handed over here
            if (list.size() > 10) {
                FeedManager.saveLikeTeam(list.subList(0, 10).toString());
            } else {
                FeedManager.saveLikeTeam(teams);
            }
            // The follow request always receives the whole list string, even when only the first
            // ten were passed to saveLikeTeam.
            Observable observable = ApiFactory.getService(ApiService.class).follow(teams);
            ThreadPoolExecutor executor = ThreadPools.executor;
            observable.compose(ResponseTransformer.transformer).subscribe(new TeamsResultConsumer(selectTeamActivity, 1), new SelectTeamDataConsumer(selectTeamActivity, 1));
        } else {
            selectTeamActivity.finishIfDone();
        }
    }

    @Override
    public boolean test(Object obj) {
        SelectTeamActivity selectTeamActivity = this.activity;
        Competition.Team team = (Competition.Team) obj;
        int value = SelectTeamActivity.DEFAULT_VALUE;
        return !selectTeamActivity.selectedTeams.contains(team);
    }

    public FollowTeamsHandler(SelectTeamActivity activity, int type) {
        this.activity = activity;
    }

}
