/*
 * Runs a while after the push detail's article has appeared: reports the recommendation cards
 * already on screen, which no scroll has reported yet.
 */
package androidx.constraintlayout.helper.widget;

import com.fentedex.news.newsdetail.push.PushNewsDetailActivity;

public final class PushDetailDelayedTask implements Runnable {
    public final PushNewsDetailActivity activity;

    public PushDetailDelayedTask(PushNewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.reportVisibleRecommendations();
        }
    }
}
