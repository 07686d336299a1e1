/*
 * Declares the callbacks a match screen receives: match detail, team names, score status, league,
 * date and title, plus refreshing, ready and empty-list notifications.
 */
package app.follow.view;

import com.fentedex.common.mvpbase.BaseView;
import com.fentedex.news.football.data.Match;

public interface MatchView extends BaseView {
    void showMatchDetail(Match data);

    void showTeams(String teamANames, String teamBNames);

    void showMatchStatus(boolean hasStarted, boolean homeTeamGoal, int firstTeamGoal, int secondTeamGoal);

    void showLeagueInfo(String name, String url);

    void showMatchDate(String date, String time);

    void showTitle(String value);

    void setRefreshing(boolean b);

    void onDataReady();

    void onEmptyMatches();

    void showContent(CharSequence value);
}
