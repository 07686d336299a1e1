/*
 * Category feed contract that adds loading, article updates, clearing reposted items and post
 * event handling to the article list view.
 */
package app.callback3;

import app.event.PostEvent;
import app.payload.DefaultPayload;

public interface CategoryView extends ArticleListView {
    void showCategoryLoading();
    void onArticleUpdate(DefaultPayload payload);
    void clearRepostedItems();
    void onPostEvent(PostEvent event);
}
