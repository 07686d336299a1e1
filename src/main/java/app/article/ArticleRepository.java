/*
 * Holds the article list that ArticleListCallback clears and refills, plus an ApiService obtained
 * from ApiFactory when the repository is built.
 */
package app.article;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.network.ApiService;

import app.dispatch.ApiFactory;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ArticleRepository {

    public static ArticleRepository instance;
    public List<ListArticle> articles = new ArrayList<>();
    public ApiService apiService;
    public Call<BaseResponse> call;

    public ArticleRepository() {
        apiService = ApiFactory.getService(ApiService.class);
    }
}
