/*
 * Follow callback for a video holder: a change stores the new follow state on the article's
 * publisher and then refreshes the follow button, while a failure only refreshes the button and
 * leaves the stored state as it was.
 */
package app.fullscreen.video;

import androidx.annotation.Nullable;

import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.video.adapter.FullScreenVideoHolder;

public class FollowStateListener implements FollowHelper.FollowCallback {

    public final FullScreenVideoHolder holder;

    public FollowStateListener(FullScreenVideoHolder holder){
        this.holder = holder;
    }

    @Override
    public void onFollowChanged(boolean isFollow) {
        holder.article.publisher.isFollow = isFollow;
        holder.refreshFollowButton();
    }

    @Override
    public void onFailure(@Nullable Throwable throwable) {
        holder.refreshFollowButton();
    }
}
