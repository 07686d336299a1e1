/*
 * Article data source contract that also accepts a listener for activity state changes.
 */
package app.callback3;

import com.fentedex.news.activity.OnStateChangedListener;

public interface ForyouView extends ArticleDataSource {
    void setActivityListener(OnStateChangedListener listener);
}
