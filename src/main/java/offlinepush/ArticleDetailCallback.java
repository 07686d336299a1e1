/*
 * Retrofit callback for article detail calls that ignores both the responses and the failures.
 */
package offlinepush;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ListArticle;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArticleDetailCallback implements Callback<BaseResponse<ListArticle>> {
    @Override
    public void onResponse(Call<BaseResponse<ListArticle>> call, Response<BaseResponse<ListArticle>> response) {

    }

    @Override
    public void onFailure(Call<BaseResponse<ListArticle>> call, Throwable t) {

    }
}
