/*
 * Scrolls the team grid to the first team of a tapped competition, using the offsets
 * SelectTeamDataConsumer stored in competitionIndexes.
 */
package com.fentedex.news.football.activity;

import com.fentedex.news.data.Competition;
import com.fentedex.news.football.adapter.CompetitionTabAdapter;

public final class CompetitionTabClickListener implements CompetitionTabAdapter.OnTabClickListener {
    public final SelectTeamActivity activity;

    public CompetitionTabClickListener(SelectTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabClick(int i, Competition competition) {
        Integer num = (Integer) this.activity.competitionIndexes.get(competition.getCompetitionName());
        // A competition name with no stored offset falls back to position 0, the top of the grid.
        if (num == null) {
            num = 0;
        }
        this.activity.getLayoutManager().scrollToPositionWithOffset(num.intValue(), 0);
    }
}
