/*
 * Shows the count of unread notifications as a badge on the notifications tab (the second one)
 * of the history screen; a count of 0 removes the badge.
 */
package app.history.handlers;

import com.fentedex.news.history.ReadHistoryActivity;
import com.google.android.material.tabs.TabLayout;

import app.push.NotificationUtils;

public class TabIndexCallback implements NotificationUtils.UnreadCountCallback {
    public final ReadHistoryActivity activity;

    public TabIndexCallback(ReadHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int count) {
        activity.runOnUiThread(() -> {
            TabLayout.Tab tab = activity.tabLayout.getTabAt(1);
            if (tab == null) {
                return;
            }
            if (count > 0) {
                tab.getOrCreateBadge().setNumber(count);
            } else {
                tab.removeBadge();
            }
        });
    }
}
