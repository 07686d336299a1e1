/*
 * Contract for article sources. List, headline and recommendation loads report through a
 * DataCallback, while getCachedArticles returns directly and is declared never null.
 */
package app.callback3;

import androidx.annotation.NonNull;

import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.HeadlineBean;
import com.fentedex.news.data.ListArticle;

import java.util.List;

public interface ArticleDataSource {
    void getData(boolean z, DataCallback<List<BaseData>> callback);

    void getHeadlineList(String communityMid, int newsId, String serpLanguage, DataCallback<HeadlineBean> callback);

    @NonNull
    List<ListArticle> getCachedArticles();

    void getRecommendArticleList(String articleId, DataCallback<List<ListArticle>> callback);
}
