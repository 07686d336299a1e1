/*
 * Handles results delivered to the team-selection screen, choosing its behaviour by the type code
 * fixed at construction. With type 0 it takes the competitions response and drops teams without a
 * follow id. It then flattens the rest into the activity's team list, records where each
 * competition starts and which teams are already followed, and wires a three-column grid with
 * sticky group headers, the team adapter, a scroll listener and the competition tab strip. Any
 * other type code receives a failed follow or unfollow request and counts it down with finishIfDone
 * while the activity is still valid; FollowTeamsHandler passes type 1 as the error consumer of the
 * follow request.
 */
package com.fentedex.news.football.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.common.BaseApp;
import com.fentedex.common.data.BaseResponse;
import com.fentedex.common.widget.decoration.PowerfulStickyDecoration;
import com.fentedex.news.data.Competition;
import com.fentedex.news.football.adapter.CompetitionTabAdapter;
import com.fentedex.news.football.adapter.TeamsAdapter;
import com.galviza.britenex.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import app.util8.CommonUtils;
import compat.drawable.ResourceUtils;
import grid.GridSpanSizeLookup;
import app.more.state.RefreshEmptyState;
import app.util9.DensityUtils;

public final class SelectTeamDataConsumer implements io.reactivex.functions.Consumer {
    /**
     * Selects the branch in accept: 0 for the team list response, any other value for the validity
     * check.
     */
    public final int type;
    public final SelectTeamActivity activity;

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0: {
                SelectTeamActivity selectTeamActivity = this.activity;
                BaseResponse response = (BaseResponse) obj;
                int value = SelectTeamActivity.DEFAULT_VALUE;
                Collection data = (Collection) response.data;
                // A null or empty data collection shows the empty state and leaves the lists and
                // views untouched.
                if (data == null || data.isEmpty()) {
                    selectTeamActivity.getLoadService().view.showCallback(RefreshEmptyState.class);
                } else {
                    // Only the flat team list is cleared here; competitionNames,
                    // competitionIndexes, selectedTeams and filteredTeams are appended to below
                    // without clearing.
                    selectTeamActivity.teams.clear();
                    List<Competition> competitions = (List<Competition>) response.data;
                    // keep only the teams that have a follow id
                    for (Competition competition : competitions) {
                        ArrayList<Competition.Team> followableTeams = new ArrayList<>();
                        for (Competition.Team team : competition.getTeams()) {
                            String followId = team.getFollowId();
                            if (followId != null && followId.length() != 0) {
                                followableTeams.add(team);
                            }
                        }
                        // Replacing each competition's team list means the tab adapter, which is
                        // given these same competitions, also sees only the followable teams.
                        competition.setTeams(followableTeams);
                    }
                    int index = 0;
                    for (Competition competition : competitions) {
                        int nextIndex = index + 1;
                        // The counters go negative only if they wrap past Integer.MAX_VALUE, in
                        // which case an overflow error is raised.
                        if (index < 0) {
                            CommonUtils.throwIndexOverflow();
                            throw null;
                        }
                        // Example: competition A with 3 followable teams maps to offset 0 and
                        // competition B with 2 maps to 3, the positions
                        // CompetitionTabClickListener scrolls to.
                        String competitionName = competition.getCompetitionName();
                        selectTeamActivity.competitionNames.add(competitionName);
                        // position of the competition's first team in the flat team list
                        selectTeamActivity.competitionIndexes.put(competitionName, selectTeamActivity.teams.size());
                        int teamIndex = 0;
                        for (Competition.Team team : competition.getTeams()) {
                            int nextTeamIndex = teamIndex + 1;
                            if (teamIndex < 0) {
                                CommonUtils.throwIndexOverflow();
                                throw null;
                            }
                            team.setCompetitionName(competitionName);
                            // Teams already followed start out selected, so they enter both
                            // selectedTeams and filteredTeams.
                            if (team.isIsFollowed()) {
                                selectTeamActivity.selectedTeams.add(team);
                                selectTeamActivity.filteredTeams.add(team);
                            }
                            teamIndex = nextTeamIndex;
                        }
                        // Appending only after the offset was recorded keeps each competition's
                        // teams contiguous, starting at that offset.
                        selectTeamActivity.teams.addAll(competition.getTeams());
                        index = nextIndex;
                    }
                    ArrayList<Competition.Team> teams = selectTeamActivity.teams;
                    TeamGroupAdapter groupAdapter = new TeamGroupAdapter(teams, selectTeamActivity);
                    // The decoration is built over a group adapter on the same flat team list and
                    // draws grey dividers and 40 dp group headers, with header caching turned on.
                    PowerfulStickyDecoration decoration = new PowerfulStickyDecoration(groupAdapter, null);
                    int color = decoration.dividerColor = ResourceUtils.getColor(BaseApp.getAppContext2(), R.color.grey_divider);
                    decoration.dividerPaint.setColor(color);
                    decoration.headerHeight = DensityUtils.dp2px(selectTeamActivity, 40);
                    decoration.viewCache.enabled = true;
                    // A new three-column layout manager is made on every successful response, and
                    // its span lookup is built from the decoration and that column count.
                    selectTeamActivity.layoutManager = new GridLayoutManager(selectTeamActivity, 3);
                    RecyclerView recyclerView = (RecyclerView) selectTeamActivity.findViewCached(R.id.ry_select_team);
                    GridLayoutManager manager = selectTeamActivity.getLayoutManager();
                    Objects.requireNonNull(recyclerView, "recyclerView not allow null");
                    int spanCount = manager.getSpanCount();
                    manager.setSpanSizeLookup(new GridSpanSizeLookup(decoration, spanCount));
                    SelectTeamActivity$bindTeamsView$value$1 scrollListener = new SelectTeamActivity$bindTeamsView$value$1(selectTeamActivity, teams);
                    RecyclerView teamsView = (RecyclerView) selectTeamActivity.findViewCached(R.id.ry_select_team);
                    teamsView.setLayoutManager(selectTeamActivity.getLayoutManager());
                    teamsView.addItemDecoration(decoration);
                    // The team adapter and the scroll listener share the activity's teams list, so
                    // later changes to it are seen by both.
                    teamsView.setAdapter(new TeamsAdapter(teams, new UnfollowTeamsBiConsumer(selectTeamActivity, 1)));
                    teamsView.addOnScrollListener(scrollListener);
                    selectTeamActivity.competitionTabAdapter = new CompetitionTabAdapter((ArrayList) competitions, new CompetitionTabClickListener(selectTeamActivity));
                    ((RecyclerView) selectTeamActivity.findViewCached(R.id.tabLayout)).setAdapter(selectTeamActivity.getCompetitionTabAdapter());
                    // The OK button is refreshed and the success state shown only after all views
                    // are bound.
                    selectTeamActivity.updateOkButton();
                    selectTeamActivity.getLoadService().showContent();
                }
                return;
            }
            case 1: {
                SelectTeamActivity selectTeamActivity = this.activity;
                int value = SelectTeamActivity.DEFAULT_VALUE;
                // Both remaining branches do the same thing: a failed request counts as done, as
                // a successful one does in TeamsResultConsumer, so the screen still closes.
                if (!DensityUtils.isActivityDestroyed(selectTeamActivity)) {
                    selectTeamActivity.finishIfDone();
                }
                return;
            }
            default: {
                SelectTeamActivity selectTeamActivity = this.activity;
                int value = SelectTeamActivity.DEFAULT_VALUE;
                if (!DensityUtils.isActivityDestroyed(selectTeamActivity)) {
                    selectTeamActivity.finishIfDone();
                }
                return;
            }
        }
    }

    public SelectTeamDataConsumer(SelectTeamActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

}
