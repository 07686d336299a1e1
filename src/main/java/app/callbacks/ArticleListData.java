/*
 * Data item carrying a page of list articles and whether more follow, reported as type -6.
 */
package app.callbacks;

import com.fentedex.news.data.BaseData;
import com.fentedex.news.data.ListArticle;

import java.util.List;

public class ArticleListData extends BaseData {
    public List<ListArticle> articles;
    public boolean hasMore;

    @Override
    public int getType() {
        return -6;
    }
}
