/*
 * The video detail page's answer to a comment-count change (a TimedFlagPayload on the news
 * bus, tagged with the topic whose comments changed): it reloads its comments, which it does
 * only while it shows a video.
 */
package action;

import com.fentedex.news.video.ui.VideoDetailFragment;

import app.payload.TimedFlagPayload;
import io.reactivex.functions.Consumer;

public final class DispatchAction implements Consumer<TimedFlagPayload> {
    public final VideoDetailFragment fragment;

    public DispatchAction(VideoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(TimedFlagPayload payload) {
        if (payload != null && payload.tag != null) {
            fragment.loadComments();
        }
    }
}
