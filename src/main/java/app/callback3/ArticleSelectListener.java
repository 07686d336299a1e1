/*
 * Extends the article list contract with a callback for choosing one article.
 */
package app.callback3;

import com.fentedex.news.data.ListArticle;

public interface ArticleSelectListener extends ArticleListView {
    void onArticleSelected(ListArticle article);
}
