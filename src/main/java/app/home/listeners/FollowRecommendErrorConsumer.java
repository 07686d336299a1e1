/*
 * Handles a failed load in FollowRecommendFragment. It clears hasLoadedRemote, and when showError
 * was set at construction it chooses a state for the fragment's state layout. Connection and host
 * lookup failures get NetworkErrorState, and any other error gets OopsEmptyState.
 */
package app.home.listeners;

import app.more.state.NetworkErrorState;
import app.more.state.OopsEmptyState;

import com.fentedex.news.fragment.FollowRecommendFragment;

import java.net.ConnectException;
import java.net.UnknownHostException;

public final class FollowRecommendErrorConsumer implements io.reactivex.functions.Consumer {
    public FollowRecommendErrorConsumer(FollowRecommendFragment followRecommendFragment, boolean showError) {
        this.fragment = followRecommendFragment;
        this.showError = showError;
    }

    public final FollowRecommendFragment fragment;
    public final boolean showError;

    @Override
    public final void accept(Object t) {
        FollowRecommendFragment host = this.fragment;
        boolean showError = this.showError;
        Throwable error = (Throwable) t;
        // hasLoadedRemote is reset before the showError check, so every error clears it.
        host.hasLoadedRemote = false;
        if (showError) {
            // Example: an UnknownHostException shows the network error state, while an
            // IllegalStateException falls through to the oops empty state.
            if (!(error instanceof ConnectException) && !(error instanceof UnknownHostException)) {
                loadstate.LoadManager emptyLoadService = host.stateLayout;
                // When stateLayout is null, the state change is skipped with no other effect.
                if (emptyLoadService != null) {
                    emptyLoadService.layout.c(OopsEmptyState.class);
                }
            } else {
                loadstate.LoadManager networkLoadService = host.stateLayout;
                if (networkLoadService != null) {
                    networkLoadService.layout.c(NetworkErrorState.class);
                }
            }
        }

    }
}
