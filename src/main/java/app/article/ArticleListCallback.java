/*
 * Turns a Retrofit article-list response into the repository's shared list and reports the outcome
 * through the ResultListener. A cancelled call is ignored entirely. A successful body with bizCode
 * 10000 and non-null data rebuilds the list and calls onSuccess. Everything else, including
 * transport failures, calls onFailed.
 */
package app.article;

import com.fentedex.common.data.BaseResponse;
import com.fentedex.news.activity.ArticleBinder;
import com.fentedex.news.data.ListArticle;
import com.fentedex.news.data.ListVideo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.favorite.ResultListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 获取文章列表的回调
 */
public class ArticleListCallback implements Callback<BaseResponse> {

    public final ArticleRepository repository;
    public final ResultListener listener;

    public ArticleListCallback(ArticleRepository repository, ResultListener listener) {
        this.repository = repository;
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<BaseResponse> calling, Response<BaseResponse> response) {
        // A cancelled call reports neither success nor failure, so the listener hears nothing at
        // all.
        if (calling.isCanceled()) {
            return;
        }
        if (response.isSuccessful()) {
            BaseResponse baseResponse = response.body();

            if (baseResponse != null && baseResponse.bizCode == 10000 && baseResponse.data != null) {
                Gson gson = new Gson();
                // The data is serialised back to JSON and re-parsed so the raw entries can be
                // walked; it must be a JSON array or getAsJsonArray throws.
                JsonArray array = new JsonParser().parse(gson.toJson(baseResponse.data)).getAsJsonArray();

                // The list is cleared only on this success path, so a failed response leaves the
                // previous articles in place. The listener then receives this same list object,
                // not a copy.
                repository.articles.clear();

                for (JsonElement entry : array) {
                    JsonObject jo = entry.getAsJsonObject();
                    // contentType 0 and 2 map straight to ListArticle. Any other type is read as a
                    // ListVideo and wrapped in a new ListArticle, and entries with no video URL
                    // are dropped.
                    if (jo.get("contentType").getAsInt() == 0 || jo.get("contentType").getAsInt() == 2) {
                        ListArticle article = gson.fromJson(entry, ListArticle.class);
                        repository.articles.add(article);
                    } else {
                        ListVideo listVideo = gson.fromJson(entry.toString(), ListVideo.class);
                        if (listVideo != null && listVideo.videoUrl != null) {
                            ListArticle item = new ListArticle();
                            List<ListVideo> list = new ArrayList<>();
                            list.add(listVideo);
                            item.videos = list;
                            if (listVideo.showStyle != null) {
                                // The style passes through Double and intValue, so 3.0 becomes 3;
                                // when it is absent, 201 is used.
                                item.showStyle = Double.valueOf(listVideo.showStyle).intValue();
                            } else {
                                item.showStyle = 201;
                            }
                            ArticleBinder.bindArticle(item);
                            repository.articles.add(item);
                        }
                    }
                }

                // 显示
                listener.onSuccess(repository.articles);
                return;
            }
        }

        listener.onFailed();
    }

    /**
     * Transport errors go to the same onFailed as bad responses.
     */
    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        listener.onFailed();
    }
}
