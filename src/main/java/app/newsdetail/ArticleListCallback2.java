/*
 * Adapts a Retrofit article-list call to a DataCallback. A network failure is passed to onFailure,
 * and the data of a successful body with bizCode 10000 goes to onGetData.
 */
package app.newsdetail;

import androidx.annotation.Nullable;

import app.callback3.DataCallback;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.newsdetail.NewsDetailActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArticleListCallback2 implements Callback<BaseResponse<List<ListArticle>>> {
    public final DataCallback callback;

    /**
     * The activity argument is not stored.
     */
    public ArticleListCallback2(NewsDetailActivity newsDetailActivity, DataCallback dataCallback) {
        this.callback = dataCallback;
    }

    @Override
    public void onFailure(@Nullable Call<BaseResponse<List<ListArticle>>> call, @Nullable Throwable e) {
        this.callback.onFailure(e);
    }

    @Override
    public void onResponse(@Nullable Call<BaseResponse<List<ListArticle>>> call, @Nullable Response<BaseResponse<List<ListArticle>>> response) {
        // A null call counts as not cancelled.
        if (call == null || !call.isCanceled()) {
            // A response that is unsuccessful, has a null body or has any other bizCode is
            // passed to onFailure.
            if (response != null && response.isSuccessful() && response.body() != null && response.body().bizCode == 10000) {
                this.callback.onGetData(response.body().data);
            } else {
                this.callback.onFailure(new Exception("Article list request did not succeed"));
            }
        }
    }
}
