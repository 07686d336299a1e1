/*
 * Handles the article loaded after a post event. It stores the article as the presenter's head
 * article, broadcasts it on the event bus and rebuilds the feed.
 */
package app.callback3;

import android.text.TextUtils;

import com.fentedex.news.data.ListArticle;

import app.event.PostEvent;
import app.payload.ArticleListPayload;
import app.payload.UrlPayload;
import app.util9.EventBus;

public class ArticleLoadCallback implements DataCallback<ListArticle> {
    public final ForyouPresenter presenter;
    public final PostEvent article;

    public ArticleLoadCallback(ForyouPresenter presenter, PostEvent article) {
        this.presenter = presenter;
        this.article = article;
    }

    @Override
    public void onGetData(ListArticle list) {
        presenter.headArticle = list;
        // For type "5" posts, a UrlPayload is sent only when the loaded article's origin content
        // differs from the post's pre-source. For example, pre-source "a" against origin "b" posts
        // b's id.
        if ("5".equals(article.post.type)) {
            String preSourceId = article.post.preSource.id;
            ListArticle originArticle = presenter.headArticle.originContent;
            if (originArticle != null && !TextUtils.equals(preSourceId, originArticle.id)) {
                EventBus.Holder.INSTANCE.post(new UrlPayload(presenter.headArticle.originContent.id));
            }
        }
        // The ArticleListPayload goes out for every post type. headArticle was set above, before
        // notifyDataChange; ForyouPresenter.addMoveItem later inserts a clone of it at the top and
        // clears it.
        EventBus.Holder.INSTANCE.post(new ArticleListPayload(list));
        presenter.notifyDataChange();
        // Type "5" posts leave the refresh indicator running here.
        if (!"5".equals(article.post.type)) {
            presenter.view.finishRefreshing();
        }
    }

    /**
     * Failures are ignored, so headArticle and the refresh indicator stay as they were.
     */
    @Override
    public void onFailure(Throwable throwable) { }
}
