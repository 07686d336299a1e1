/*
 * Fetches the single main video and pairs with ListVideoCallback on videoLatch; whichever
 * completes second reports both results through onVideosLoaded.
 */
package detail;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ListVideo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoCallback implements Callback<BaseResponse<ListVideo>> {
    public final PostDetailState state;
    public final DetailListener listener;

    public VideoCallback(PostDetailState state, DetailListener listener) {
        this.state = state;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<BaseResponse<ListVideo>> call, Throwable t) {
        state.videoLatch.countDown();
        if (state.videoLatch.getCount() == 0) {
            listener.onVideosLoaded(state.video, state.videoItems, state.errorCodes);
        }
    }

    @Override
    public void onResponse(Call<BaseResponse<ListVideo>> call, Response<BaseResponse<ListVideo>> response) {
        state.videoLatch.countDown();

        // Cancellation returns after the count-down, so this call never reports on its own.
        if (call.isCanceled()) {
            return;
        }

        if (response.isSuccessful()) {
            BaseResponse<ListVideo> body = response.body();
            if (body != null && body.bizCode == 10000) {
                ListVideo data = body.data;
                if (null != data) {
                    // Only a code of 10000 with non-null data replaces the stored video; otherwise
                    // the previous value, possibly null, is passed on.
                    state.video = data;
                }
            }
        } else {
            // An unsuccessful HTTP response adds -6, which tells it apart from the list call's -8.
            state.errorCodes.add(-6);
        }

        if (state.videoLatch.getCount() == 0) {
            listener.onVideosLoaded(state.video, state.videoItems, state.errorCodes);
        }
    }
}
