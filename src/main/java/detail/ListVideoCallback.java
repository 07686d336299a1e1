/*
 * Converts the related-video list response into feed rows and joins it with VideoCallback through
 * the shared videoLatch in PostDetailState. Each call counts the latch down once, whatever the
 * outcome. Whichever of the two finishes last hands the single video, the rows and the collected
 * error codes to the listener.
 */
package detail;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ArticleSource;
import com.fentedex.news.data.ListVideo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;


import app.model.CodeDataHolder;
import app.model.ShareInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListVideoCallback implements Callback<BaseResponse<List<ListVideo>>> {
    public final PostDetailState state;
    public final DetailListener listener;

    public ListVideoCallback(PostDetailState state, DetailListener listener) {
        this.state = state;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<BaseResponse<List<ListVideo>>> call, Throwable t) {
        // A network failure records no error code; it only counts down, and notifies only if it
        // was the last of the pair.
        state.videoLatch.countDown();
        if (state.videoLatch.getCount() == 0) {
            listener.onVideosLoaded(state.video, state.videoItems, state.errorCodes);
        }
    }

    @Override
    public void onResponse(Call<BaseResponse<List<ListVideo>>> call, Response<BaseResponse<List<ListVideo>>> response) {
        state.videoLatch.countDown();

        // A cancelled call has already counted down but returns before the check below, so it
        // never triggers the listener itself.
        if (call.isCanceled()) {
            return;
        }

        if (response != null && response.isSuccessful()) {
            BaseResponse<List<ListVideo>> body = response.body();
            if (body != null && body.bizCode == 10000) {
                List<ListVideo> data = body.data;
                if (null != data) {
                    Objects.requireNonNull(state);
                    // Each ListVideo becomes a holder with code 2 wrapping a ShareInfo that takes
                    // the first cover URL, when any exists, and the publisher's name, when a
                    // publisher is set.
                    ArrayList<CodeDataHolder> videoItems = new ArrayList<>();
                    for (ListVideo video : data) {
                        CodeDataHolder<ShareInfo> holder = new CodeDataHolder<>();
                        holder.code = 2;
                        ShareInfo videoItem = new ShareInfo();
                        List<String> coverUrls = video.coverUrls;
                        if (coverUrls != null && coverUrls.size() > 0) {
                            videoItem.shareCover = video.coverUrls.get(0);
                        }
                        ArticleSource publisher = video.publisher;
                        if (publisher != null) {
                            videoItem.shareSummary = publisher.name;
                        }
                        videoItem.shareDate = video.id;
                        videoItem.shareUrl = video.duration;
                        videoItem.shareTitle = video.title;
                        holder.data = videoItem;
                        videoItems.add(holder);
                    }
                    // The rows replace any earlier list rather than being appended; a body with a
                    // code other than 10000, or with no data, leaves the old list in place.
                    state.videoItems = videoItems;
                }
            }
        } else {
            // Only a null or unsuccessful HTTP response adds -8, which the listener receives in
            // errorCodes.
            state.errorCodes.add(-8);
        }

        if (state.videoLatch.getCount() == 0) {
            listener.onVideosLoaded(state.video, state.videoItems, state.errorCodes);
        }
    }
}
