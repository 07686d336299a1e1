/*
 * The follow button of a recommended label's card: follows the label (logging in first when no
 * account exists), reports the follow, and once the label is followed takes its card out of the
 * recommendations (the adapter's listener hears of it).
 */
package callback;

import androidx.annotation.Nullable;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.AnalyticsReporter;
import com.fentedex.common.report.Report;
import com.fentedex.news.adapter.FollowRecommendListAdapter;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.widget.FollowButton;

import app.dispatch.CallbackDispatcher;

public final class FollowClickListener implements FollowButton.FollowListener {
    public final FollowRecommendListAdapter.RecommendViewHolder holder;
    public final FollowLabelData data;
    public final int position;

    public FollowClickListener(FollowRecommendListAdapter.RecommendViewHolder holder, FollowLabelData data, int position) {
        this.holder = holder;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onFollow(FollowButton button) {
        AnalyticsReporter.report(new Report.Builder()
                .itemId(data.id)
                .action("follow")
                .actionParam(data.followType)
                .refer(holder.adapter.refer)
                .build());
        FollowHelper.getInstance().followWithLogin(data, new FollowHelper.FollowCallback() {
            @Override
            public void onFailure(@Nullable Throwable throwable) {
            }

            @Override
            public void onFollowChanged(boolean isFollowed) {
                if (isFollowed) {
                    new CallbackDispatcher(holder).onSent();
                }
            }
        });
    }
}
