/*
 * Football feed contract that adds match subscription updates, football data loading and
 * followed-team changes to the article list view.
 */
package app.callback3;

import app.event.FollowLabelEvent;
import app.payload.MatchFlagPayload;

public interface FootballView extends ArticleListView {
    void updateMatchSubscribe(MatchFlagPayload payload);
    void loadFootballData();
    void updateMyTeam(FollowLabelEvent event);
}
