/*
 * Article data source contract that adds listener registration, loading an article for a post id,
 * and loading ad images, each answered through a DataCallback.
 */
package app.callback3;

import androidx.annotation.NonNull;

import com.fentedex.news.data.AdsImage;
import com.fentedex.news.data.ListArticle;

public interface ListView extends ArticleDataSource {
    void addListener(@NonNull DataCallback listener);
    void loadArticles(String postId, DataCallback<ListArticle> callback);
    void loadAds(String id, DataCallback<AdsImage> callback);
}
