/*
 * Handles the reply to a request for recommended articles on the news detail screen. A failure and
 * a response both decrement the activity's pending-request count and then refresh the detail list,
 * so the list still updates when loading fails. A usable response body is first turned into
 * ValueHolder items that are appended to activity.recommendItems. Nothing at all happens once the
 * activity is finishing or the call was cancelled.
 */
package app.newsdetail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.newsdetail.NewsDetailActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecommendLoadCallback implements Callback<BaseResponse<List<ListArticle>>> {
    public final NewsDetailActivity activity;

    public RecommendLoadCallback(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(@NonNull Call<BaseResponse<List<ListArticle>>> call, @NonNull Throwable throwable) {
        // Returning here also skips the decrement, so a cancelled call or a finishing screen
        // leaves the pending count as it was.
        if (activity.isFinishing() || call.isCanceled()) {
            return;
        }

        NewsDetailActivity.decrementPendingRequests(activity);
        NewsDetailActivity.updateDetailList(activity);
    }

    @Override
    public void onResponse(@Nullable Call<BaseResponse<List<ListArticle>>> call, @Nullable Response<BaseResponse<List<ListArticle>>> response) {
        if (activity.isFinishing() || (call != null && call.isCanceled())) {
            return;
        }

        if (response != null) {
            // Only an HTTP success whose body has bizCode 10000 adds items; any other response
            // falls through to the decrement with nothing added.
            if (response.isSuccessful() && response.body() != null && response.body().bizCode == 10000) {
                int indexOfRecommend = 0;
                for (ListArticle listArticle : (List<ListArticle>) response.body().data) {
                    ValueHolder item = new ValueHolder<>();
                    item.value = listArticle;
                    // Records each article's order within this response, starting at 0, so three
                    // articles get 0, 1 and 2.
                    listArticle.indexOfRecommend = indexOfRecommend++;
                    // item type of a recommended article
                    item.position = 6;
                    activity.recommendItems.add(item);
                }
            }
        }

        NewsDetailActivity.decrementPendingRequests(activity);
        NewsDetailActivity.updateDetailList(activity);
    }
}
