/*
 * Reloads the tribe ranking when the reload view asks, but only once the activity's stateManager
 * has been set.
 */
package app.callbacks2;

import android.view.View;

import com.fentedex.news.tribe.TribeRankingActivity;

import app.ui.reload.ReloadableView;

public final class TribeRankingReloadListener implements ReloadableView.ReloadListener {
    public final TribeRankingActivity activity;

    public TribeRankingReloadListener(TribeRankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReload(View view) {
        TribeRankingActivity activity = this.activity;
        if (activity.stateManager != null) {
            activity.loadRanking();
        }
    }
}
