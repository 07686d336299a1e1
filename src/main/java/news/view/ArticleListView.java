/*
 * View contract for a screen that shows a paged article list and controls load-more.
 */
package news.view;

import com.fentedex.common.mvpbase.BaseView;
import com.fentedex.news.data.ListArticle;

public interface ArticleListView extends BaseView {
    boolean isFinishing();
    void showArticleList(ListArticle data, boolean isLoadMore);
    ListArticle getData();
    void setHasMore(boolean hasMore);
    void setLoadMoreEnabled(boolean enabled);
}
