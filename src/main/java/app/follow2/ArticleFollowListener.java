/*
 * Follow callback for a micro-blog article. It records the new follow state on the article's
 * publisher and then sets the presenter view's load-more switch from that state. On failure the
 * stored state is left alone and the switch is set again from it, so the UI matches the state that
 * still holds.
 */
package app.follow2;

import androidx.annotation.Nullable;

import com.fentedex.news.data.ListArticle;
import com.fentedex.news.follow.FollowHelper;
import com.fentedex.news.microblog.presenter.MicroBlogDetailPresenter;
import news.view.ArticleListView;

public class ArticleFollowListener implements FollowHelper.FollowCallback {
    public final MicroBlogDetailPresenter presenter;
    public final ListArticle article;

    public ArticleFollowListener(
            MicroBlogDetailPresenter presenter, ListArticle article) {
        this.presenter = presenter;
        this.article = article;
    }

    @Override public void onFollowChanged(final boolean toFollow) {
        // The model is updated first, so the view reads the new value and the state is kept even
        // when no view is attached.
        article.publisher.isFollow = toFollow;
        final ArticleListView view = presenter.getView();
        // Skips the UI when the presenter has no view or the screen is finishing.
        if (view != null && !view.isFinishing()) {
            view.setLoadMoreEnabled(article.publisher.isFollow);
        }
    }

    /**
     * toFollow never reaches this path, so the old follow flag is what gets applied.
     */
    @Override public void onFailure(@Nullable final Throwable t) {
        final ArticleListView view = presenter.getView();
        if (view != null && !view.isFinishing()) {
            view.setLoadMoreEnabled(article.publisher.isFollow);
        }
    }
}
