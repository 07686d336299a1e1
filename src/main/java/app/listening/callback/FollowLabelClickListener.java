/*
 * Starts a follow of a label when a follow button in the podcast detail screen is pressed:
 * onFollow passes the stored label to FollowHelper.followWithLogin along with a new FollowCallback
 * holding the same label, audio and activity. The three fields are fixed at construction, so each
 * button needs its own listener.
 */
package app.listening.callback;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.data.AudioVO;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.listening.activity.PodcastDetailActivity;
import com.fentedex.news.widget.FollowButton;

public final class FollowLabelClickListener implements FollowButton.FollowListener {
    public final FollowLabelData followLabelData;
    public final AudioVO audioVO;
    public final PodcastDetailActivity activity;

    @Override
    public final void onFollow(FollowButton followButton) {
        FollowLabelData followLabelData2 = this.followLabelData;
        AudioVO audioVO2 = this.audioVO;
        PodcastDetailActivity podcastDetailActivity = this.activity;
        FollowHelper.getInstance().followWithLogin(followLabelData2, new FollowCallback(followLabelData2, audioVO2, podcastDetailActivity));
    }

    public FollowLabelClickListener(FollowLabelData followLabelData2, AudioVO audioVO2, PodcastDetailActivity podcastDetailActivity) {
        this.followLabelData = followLabelData2;
        this.audioVO = audioVO2;
        this.activity = podcastDetailActivity;
    }
}
