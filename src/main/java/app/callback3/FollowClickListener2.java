/*
 * The follow-button listener for a recommendation row. On each tap it sends a follow or unfollow
 * analytics report for the row's label. It then hands the label to FollowHelper.followWithLogin
 * with a FollowRecommendCallback bound to the same view holder and label.
 */
package app.callback3;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.adapter.FollowRecommendCallback;
import com.fentedex.news.adapter.FollowRecommendListAdapter;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.widget.FollowButton;

import java.util.Objects;

public final class FollowClickListener2 implements FollowButton.FollowListener {
    public final FollowRecommendListAdapter.RecommendViewHolder owner;
    public final FollowLabelData label;
    /**
     * Passed through unchanged as the report's intervalTime.
     */
    public final int intervalTime;

    public FollowClickListener2(FollowRecommendListAdapter.RecommendViewHolder recommendViewHolder, FollowLabelData followLabelData, int n) {
        this.owner = recommendViewHolder;
        this.label = followLabelData;
        this.intervalTime = n;
    }

    @Override
    public final void onFollow(FollowButton followButton) {
        FollowRecommendListAdapter.RecommendViewHolder recommendViewHolder = owner;
        FollowLabelData followLabelData = label;
        int intervalTime = this.intervalTime;
        Objects.requireNonNull(recommendViewHolder);
        // The action comes from the label's state before the change: an unfollowed label reports
        // "follow" and a followed one reports "unfollow". The report is sent before
        // followWithLogin runs. sourceType is always "2", and the referral is read from the
        // holder's adapter.
        AnalyticsReporter.report(new Report.Builder().title(followLabelData.name).itemId(followLabelData.id).sourceType("2").action(!followLabelData.isFollowed() ? "follow" : "unfollow").actionParam(String.valueOf(followLabelData.recommendType)).refer(recommendViewHolder.adapter.refer).intervalTime(intervalTime).build());
        FollowHelper.getInstance().followWithLogin(followLabelData, new FollowRecommendCallback(recommendViewHolder, followLabelData));
    }
}
