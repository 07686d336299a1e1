/*
 * Presenter for one search tab. It builds a SearchDataSource for the raw query and tab type, while
 * the superclass receives the query as encoded by CommonUtils.encodeUrlParam. The type also picks
 * the report refer string and whether more pages can load, and the headline is always hidden.
 */
package app.search;

import androidx.annotation.NonNull;

import com.fentedex.news.adapter.ArticleListPresenter;
import app.device.CommonUtils;
import app.callback3.ArticleDataSource;
import app.callback3.HeadlineListView;

public class SearchTabAdapter extends ArticleListPresenter<ArticleDataSource> {
    public final HeadlineListView presenter;
    public final int          type;

    public SearchTabAdapter(@NonNull HeadlineListView listPageView, @NonNull String query, int type) {
        super(listPageView, new SearchDataSource(query, type), CommonUtils.encodeUrlParam(query));
        this.type = type;
        this.presenter = listPageView;
    }

    @Override // com.fentedex.news.adapter.ArticleListPresenter
    public String getRefer() {
        int searchType = this.type;
        // Type 2 gives search_all, 0 gives search_posts, 1 gives search_news and any other type an
        // empty string.
        if (searchType == 2) {
            return "search_all";
        }
        if (searchType == 0) {
            return "search_posts";
        }
        return searchType == 1 ? "search_news" : "";
    }

    @Override // com.fentedex.news.adapter.ArticleListPresenter
    public boolean isLoadMoreEnable() {
        // Matches SearchDataSource, whose type-2 branch always requests page 0 and ignores
        // pageIndex, so there is no further page to load.
        if (this.type == 2) {
            return false;
        }
        return super.isLoadMoreEnable();
    }

    @Override // com.fentedex.news.adapter.ArticleListPresenter
    public boolean showHeadline() {
        return false;
    }
}
