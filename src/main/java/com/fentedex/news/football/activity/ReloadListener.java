/*
 * Retries loading the team list: it switches the load view to the loading state first, so that
 * state is showing while loadTeams runs.
 */
package com.fentedex.news.football.activity;

import android.view.View;

import app.ui.reload.ReloadableView;
import app.more.state.LoadingState;

public final class ReloadListener implements ReloadableView.ReloadListener {
    public final SelectTeamActivity activity;

    public ReloadListener(SelectTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReload(View view) {
        this.activity.getLoadService().view.showCallback(LoadingState.class);
        this.activity.loadTeams();
    }
}
