/*
 * The contract ScrollRunnable drives: read the item count and index, set the next index, and
 * repost the loop task on getView at getIntervalMillis.
 */
package app.newsdetail;

import android.view.View;

public interface AutoScrollTarget {
    void setCurrentIndex(int index);

    View getView();

    int getCurrentIndex();

    long getIntervalMillis();

    AutoScrollController.ScrollRunnable getLoopTask();

    int getItemCount();
}
