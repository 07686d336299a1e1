/*
 * Event handler for a video list fragment that forwards follow and share changes to the fragment's
 * VideolistPresenter. The kind chosen at construction decides the branch. With 0 the event is
 * treated as a FollowLabelEvent and the follow state of the label's id is updated. Any other value
 * treats it as a KeywordPayload and records a share for its keyword.
 */
package app.ui.anim;

import com.fentedex.common.data.FollowLabelData;
import com.fentedex.news.video.presenter.VideolistPresenter;
import com.fentedex.news.video.ui.BaseVideoListFragment;

import app.event.FollowLabelEvent;
import app.payload.KeywordPayload;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class VideoListFollowConsumer implements Consumer {
    /**
     * Must match the event type fed to accept, since each branch casts the event without checking;
     * a mismatch throws ClassCastException.
     */
    public final int kind;
    public final BaseVideoListFragment fragment;

    public VideoListFollowConsumer(BaseVideoListFragment videoListFragment, int kind) {
        this.kind = kind;
        this.fragment = videoListFragment;
    }

    @Override
    public final void accept(Object event) {
        switch (this.kind) {
            case 0:
                BaseVideoListFragment followFragment = this.fragment;
                FollowLabelEvent followLabelEvent = (FollowLabelEvent) event;
                int followPosition = BaseVideoListFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(followFragment, "this$0");
                FollowLabelData followLabelData = followLabelEvent.followLabelData;
                // A follow event without label data is dropped without touching the presenter.
                if (followLabelData != null) {
                    VideolistPresenter videolistPresenter = (VideolistPresenter) followFragment.mPresenter;
                    String id = followLabelData.getId();
                    Intrinsics.checkNotNullExpressionValue(id, "it.getId()");
                    videolistPresenter.updateFollow(id, followLabelData.isFollowed());
                    return;
                }
                return;
            default:
                BaseVideoListFragment shareFragment = this.fragment;
                KeywordPayload keywordPayload = (KeywordPayload) event;
                int sharePosition = BaseVideoListFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(shareFragment, "this$0");
                Intrinsics.checkNotNullParameter(keywordPayload, "event");
                VideolistPresenter videolistPresenter2 = (VideolistPresenter) shareFragment.mPresenter;
                // The keyword carried by the payload serves as the shared item's id.
                String shareId = keywordPayload.keyword;
                Intrinsics.checkNotNullExpressionValue(shareId, "event.id");
                videolistPresenter2.updateShare(shareId);
                return;
        }
    }
}
