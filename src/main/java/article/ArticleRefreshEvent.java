/*
 * News-bus event: a comment changed (its like state, say); the article lists update the
 * comment they show through ArticleListFragment.updateCommentLike.
 */
package article;

import com.fentedex.news.data.Comment;

import app.event.BusEvent;

public class ArticleRefreshEvent extends BusEvent {
    public final Comment data;

    public ArticleRefreshEvent(Comment data) {
        this.data = data;
    }
}
