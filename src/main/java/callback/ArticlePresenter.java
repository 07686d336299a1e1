/*
 * The article list's view, under the name some view holders take it by.
 */
package callback;

import app.callback3.ArticleListView;

public interface ArticlePresenter extends ArticleListView {
}
