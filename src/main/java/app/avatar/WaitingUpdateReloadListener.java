/*
 * On a reload request from the status view, calls the fragment's statusHelper with
 * LoadingState.class and then runs loadData again.
 */
package app.avatar;

import android.view.View;

import com.fentedex.news.user.UserWaitingUpdateFragment;

import app.more.state.LoadingState;

public final class WaitingUpdateReloadListener implements app.ui.reload.ReloadableView.ReloadListener {

    public final UserWaitingUpdateFragment fragment;

    public WaitingUpdateReloadListener(UserWaitingUpdateFragment userWaitingUpdateFragment) {
        this.fragment = userWaitingUpdateFragment;
    }

    @Override
    public final void onReload(View view) {
        loadstate.LoadManager<?> statusHelper = this.fragment.statusHelper;
        // Without a status helper, neither the state call nor the reload happens.
        if (statusHelper != null) {
            statusHelper.layout.c(LoadingState.class);
            this.fragment.loadData();
        }
    }
}
