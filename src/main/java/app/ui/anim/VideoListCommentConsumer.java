/*
 * Handles comment, like and post events for a video list fragment by calling its
 * VideolistPresenter. With kind 0 it takes a TimedFlagPayload and updates the comment count for
 * its tag. With kind 1 it takes a TextFlagPayload and updates a like. Any other kind takes a
 * MatchPostPayload and updates the comment count by post id and position.
 */
package app.ui.anim;

import android.text.TextUtils;

import com.fentedex.news.video.presenter.VideolistPresenter;
import com.fentedex.news.video.ui.BaseVideoListFragment;
import com.fentedex.news.video.ui.RelatedVideoListFragment;

import app.payload.MatchPostPayload;
import app.payload.TextFlagPayload;
import app.payload.TimedFlagPayload;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class VideoListCommentConsumer implements Consumer {
    /**
     * Picks the branch in accept; the event passed in must be of that branch's payload type or the
     * cast fails.
     */
    public final int kind;

    public VideoListCommentConsumer(BaseVideoListFragment videoListFragment, int kind) {
        this.kind = kind;
        this.fragment = videoListFragment;
    }

    public final BaseVideoListFragment fragment;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                BaseVideoListFragment baseVideoListFragment = this.fragment;
                int position = BaseVideoListFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(baseVideoListFragment, "this$0");
                TimedFlagPayload timedFlagPayload = (TimedFlagPayload) obj;
                String str = timedFlagPayload.tag;
                // Payloads without a tag are ignored.
                if (str != null) {
                    // On a related-video list whose open comments belong to the same topic, the
                    // comments are reloaded before the count is updated, so the visible thread
                    // matches the new count.
                    if (baseVideoListFragment instanceof RelatedVideoListFragment && TextUtils.equals(str, ((VideolistPresenter) baseVideoListFragment.mPresenter).getCommentsData().getTopicId())) {
                        ((VideolistPresenter) baseVideoListFragment.mPresenter).loadVideoComments(str);
                    }
                    ((VideolistPresenter) baseVideoListFragment.mPresenter).updateCommentNum(timedFlagPayload);
                    return;
                }
                return;
            case 1:
                BaseVideoListFragment likeFragment = this.fragment;
                TextFlagPayload textFlagPayload = (TextFlagPayload) obj;
                int likePosition = BaseVideoListFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(likeFragment, "this$0");
                Intrinsics.checkNotNullParameter(textFlagPayload, "likeEvent");
                ((VideolistPresenter) likeFragment.mPresenter).updateLike(textFlagPayload.text, textFlagPayload.flag);
                return;
            default:
                // Any kind other than 0 and 1 lands here, so the event must be a MatchPostPayload.
                BaseVideoListFragment baseVideoListFragment2 = this.fragment;
                int postPosition = BaseVideoListFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(baseVideoListFragment2, "this$0");
                MatchPostPayload matchPostPayload = (MatchPostPayload) obj;
                Intrinsics.checkNotNullParameter(matchPostPayload, "event");
                ((VideolistPresenter) baseVideoListFragment2.mPresenter).updateCommentNum(matchPostPayload.postId, matchPostPayload.position);
                return;
        }
    }
}
