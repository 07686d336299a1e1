/*
 * The vote detail screen as its presenter drives it: the vote, or a loading, empty or error state.
 */
package app.vote;

import com.fentedex.common.mvpbase.BaseView;
import com.fentedex.news.data.VoteData;

public interface VoteView extends BaseView {
    void showVote(VoteData voteData);

    void showLoading();

    void hideLoading();

    void showEmptyView();

    void showError();
}
