/*
 * Retrofit callback that refills the activity's relatedArticles and shows them. It acts only when
 * the call was not cancelled, the activity is not finishing, and the reply is successful with a
 * body, bizCode 10000 and a non-empty data list.
 */
package app.newsdetail;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.newsdetail.NewsDetailActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArticleListCallback implements Callback<BaseResponse<List<ListArticle>>> {

    public final NewsDetailActivity activity;

    public ArticleListCallback(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<BaseResponse<List<ListArticle>>> call, Response<BaseResponse<List<ListArticle>>> response) {
        if (!(call).isCanceled() && !activity.isFinishing() && response.isSuccessful() && response.body() != null &&
                response.body().bizCode == 10000 && response.body().data != null &&
                response.body().data.size() > 0) {
            // The list is cleared only after every check passes, so a failed, cancelled or empty
            // reply keeps the related articles already shown.
            synchronized (activity.relatedArticles) {
                activity.relatedArticles.clear();
                for (ListArticle listArticle : response.body().data) {
                    // Entries of type -4 are dropped, so the list shown can be shorter than data,
                    // or even empty.
                    if (listArticle.getType() != -4) {
                        activity.relatedArticles.add(listArticle);
                    }
                }
            }
            activity.showOriginalRelatedNews(activity.relatedArticles);
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<List<ListArticle>>> call, Throwable t) {

    }
}
