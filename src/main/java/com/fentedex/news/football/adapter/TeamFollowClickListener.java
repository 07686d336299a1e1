/*
 * Toggles a team's followed flag on click, copies it to every row sharing its follow id, then
 * updates the selecting activity's selectedTeams and followedTeams lists and its OK button.
 */
package com.fentedex.news.football.adapter;

import android.text.TextUtils;
import android.view.View;

import com.fentedex.news.data.Competition;
import com.fentedex.news.football.activity.SelectTeamActivity;
import com.fentedex.news.football.activity.UnfollowTeamsBiConsumer;

import java.util.Iterator;

public class TeamFollowClickListener implements View.OnClickListener {
    public final TeamsAdapter.TeamsHolder adapter;
    public final Competition.Team team;

    public TeamFollowClickListener(TeamsAdapter.TeamsHolder adapter, Competition.Team team) {
        this.adapter = adapter;
        this.team = team;
    }

    @Override
    public void onClick(View view) {
        boolean isFollowed = !team.isIsFollowed();
        team.setIsFollowed(isFollowed);

        int size = adapter.teamsAdapter.teams.size();
        // Rows are matched by follow id with TextUtils.equals, so duplicate entries of the team
        // all flip and are redrawn with payload "s".
        for (int i = 0; i < size; i++) {
            Competition.Team team1 = adapter.teamsAdapter.teams.get(i);
            if (TextUtils.equals(team1.getFollowId(), team.getFollowId())) {
                team1.setIsFollowed(isFollowed);
                adapter.teamsAdapter.notifyItemChanged(i, "s");

            }
        }
        Competition.Team selectedTeam = team;
        TeamsAdapter.TeamSelectListener listener = adapter.teamsAdapter.selectListener;
        // The cast requires the adapter's selectListener to be an UnfollowTeamsBiConsumer; its
        // activity field supplies the lists.
        UnfollowTeamsBiConsumer unfollowTeamsBiConsumer = (UnfollowTeamsBiConsumer) listener;
        SelectTeamActivity selectTeamActivity = unfollowTeamsBiConsumer.activity;
        int teamSize = SelectTeamActivity.DEFAULT_VALUE;
        // Following appends to both lists without checking for an existing entry.
        if(selectedTeam.isIsFollowed()){
            selectTeamActivity.selectedTeams.add(selectedTeam);
            selectTeamActivity.followedTeams.add(selectedTeam);
        }else {
            // Unfollowing removes every equal entry from both lists through the iterator, which
            // avoids a ConcurrentModificationException.
            Iterator<Competition.Team> it1 = selectTeamActivity.selectedTeams.iterator();
            while(it1.hasNext()) {
                Object next = it1.next();
                if (((Competition.Team) next).equals(selectedTeam)) {
                    it1.remove();
                }
            }
            Iterator<Competition.Team> it2 = selectTeamActivity.followedTeams.iterator();
            while(it2.hasNext()){
                Object next2 = it2.next();
                if (((Competition.Team) next2).equals(selectedTeam)) {
                    it2.remove();
                }
            }
        }
        // Runs last so the button sees the lists after this change.
        selectTeamActivity.updateOkButton();
    }
}
