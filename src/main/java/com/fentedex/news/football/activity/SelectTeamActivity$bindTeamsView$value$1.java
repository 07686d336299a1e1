/*
 * Keeps the competition tab strip in step with the team grid as it scrolls. On each vertical
 * scroll it reads the first visible team and looks up that team's competition name in the
 * activity's competitionNames. If the tab adapter shows a different selection, it updates
 * selectedPosition, redraws the tabs and scrolls the tab list to match. It needs the activity's
 * layout manager and tab adapter to be set before any scroll happens.
 */
package com.fentedex.news.football.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedex.news.data.Competition;
import com.galviza.britenex.R;

import java.util.ArrayList;

public final class SelectTeamActivity$bindTeamsView$value$1 extends RecyclerView.OnScrollListener {
    public final SelectTeamActivity activity;
    public final ArrayList<Competition.Team> teams;

    public SelectTeamActivity$bindTeamsView$value$1(SelectTeamActivity activity, ArrayList<Competition.Team> teams) {
        this.activity = activity;
        this.teams = teams;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Calls with dy 0, such as those that follow a layout pass, are ignored.
        if (dy != 0) {
            int firstPosition = this.activity.getLayoutManager().findFirstVisibleItemPosition();
            // The bounds check skips the no-position result from an empty grid, and also any
            // position past the end of this list.
            if (firstPosition >= 0 && firstPosition < this.teams.size()) {
                String competitionName = this.teams.get(firstPosition).getCompetitionName();
                int pos = this.activity.competitionNames.indexOf(competitionName);
                // keep the competition tab in sync with the first visible team
                if (this.activity.getCompetitionTabAdapter().selectedPosition != pos) {
                    this.activity.getCompetitionTabAdapter().selectedPosition = pos;
                    this.activity.getCompetitionTabAdapter().notifyDataSetChanged();
                    ((RecyclerView) this.activity.findViewCached(R.id.tabLayout)).scrollToPosition(pos);
                }
            }
        }

    }
}
