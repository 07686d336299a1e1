/*
 * Follow callback for the podcast detail screen that keeps the follow button in step with the
 * follow label data. On failure it redraws the button from data.isFollowed. On a change it sends a
 * subscribe report, copies data.isFollowed into the audio's publisher, and redraws the button to
 * match.
 */
package app.listening.callback;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.common.report.Report;
import com.fentedex.news.activity.ReportHelper;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.listening.activity.PodcastDetailActivity;

public final class FollowCallback implements FollowHelper.FollowCallback {
    public final AudioVO audioVo;
    public final PodcastDetailActivity activity;
    public final FollowLabelData data;

    public FollowCallback(FollowLabelData followLabelData, AudioVO audioVO, PodcastDetailActivity podcastDetailActivity) {
        this.data = followLabelData;
        this.audioVo = audioVO;
        this.activity = podcastDetailActivity;
    }

    @Override // com.fentedex.news.follow.FollowHelper.FollowCallback
    public void onFailure(Throwable error) {
        PodcastDetailActivity podcastDetailActivity = this.activity;
        // The button is reset to whatever state the data object currently holds; the error itself
        // is not inspected.
        boolean isFollowed = this.data.isFollowed;
        int defaultValue = PodcastDetailActivity.DEFAULT_VALUE;
        podcastDetailActivity.updateFollowState(isFollowed);
    }

    @Override // com.fentedex.news.follow.FollowHelper.FollowCallback
    public void onFollowChanged(boolean changed) {
        ReportHelper.sendReport(new Report.Builder(), this.data.id, "6", "subscribe", "podcast_detail");
        // The new state comes from data.isFollowed, not from the changed argument. It is written
        // to the publisher before the button update so that the audio object and the screen agree.
        boolean followed = this.data.isFollowed;
        this.audioVo.publisher.isFollow = followed;
        PodcastDetailActivity podcastDetailActivity = this.activity;
        int defaultValue = PodcastDetailActivity.DEFAULT_VALUE;
        podcastDetailActivity.updateFollowState(followed);
    }
}
