/*
 * Supplies follow-label data and lets callers refresh it or load more.
 */
package app.podcast.ui;

import com.fentedex.common.data.FollowLabelData;

import java.util.List;

public interface FollowLabelProvider {
    List<FollowLabelData> getFollowLabelData();

    void refresh();

    void loadMore();
}
