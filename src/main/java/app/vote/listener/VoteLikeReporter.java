/*
 * Sends analytics for like changes on a vote page. Each report carries the vote's id, source type
 * "10" and the vote_page referrer, plus a "push" follow-topics value when PageTracker reports a
 * push entry.
 */
package app.vote.listener;

import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.data.VoteData;
import com.fentedex.news.vote.fragment.VoteDetailFragment;
import com.fentedex.news.widget.base.NewsDetailShareLikeRegionView;

import account.PageTracker;

public class VoteLikeReporter implements NewsDetailShareLikeRegionView.ActionListener {

    public final VoteData data;

    public VoteLikeReporter(VoteDetailFragment fragment, VoteData voteData) {
        data = voteData;
    }

    @Override
    public void onLikeChanged(boolean isLike) {
        // One report goes out per toggle: true sends action_like and false sends action_unlike, so
        // un-liking is recorded as well.
        AnalyticsReporter.report(new Report.Builder()
                .itemId(data.getId())
                .sourceType("10")
                .action(isLike ? "action_like" : "action_unlike")
                .followTopics(PageTracker.getInstance().isPush() ? "push" : null)
                .refer("vote_page")
                .build());
    }

    @Override
    public void onShareClicked() {
        // Share uses action "22" and otherwise the same fields as the like report.
        AnalyticsReporter.report(new Report.Builder()
                .itemId(data.getId())
                .sourceType("10")
                .action("22")
                .followTopics(PageTracker.getInstance().isPush() ? "push" : null)
                .refer("vote_page")
                .build());
    }
}
