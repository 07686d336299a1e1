/*
 * Declares the football loads on top of ArticleDataSource: fixtures, results, followed labels and
 * suggested labels, each delivered through a typed DataCallback.
 */
package app.callback3;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.football.data.Match;

import java.util.List;

public interface FootballDataSource extends ArticleDataSource {
    void loadFixtures(DataCallback<List<Match>> callback);

    void loadFollowLabels(DataCallback<List<FollowLabelData>> callback);

    void loadResults(DataCallback<List<Match>> callback);

    void loadSuggestedLabels(DataCallback<List<FollowLabelData>> callback);
}
