/*
 * Tracks refresh, prepend and append separately, each with a merged LoadState and a MergeState.
 * resolveState maps the previous MergeState plus the new source and remote states to the next
 * pair. The caller stores both halves back, so the next call sees the updated type.
 */
package app.paging.merge;

import androidx.paging.LoadState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

public final class LoadStatesMerger {
    public LoadState appendState;
    public MergeState appendType;
    public LoadState prependState;
    public MergeState prependType;
    public LoadState refreshState;
    public MergeState refreshType = MergeState.NOT_LOADING;

    public LoadStatesMerger() {
        // All three states start as NotLoading with the end of pagination not reached, and they
        // share one instance.
        LoadState.NotLoading notLoading = new LoadState.NotLoading(false);
        this.refreshState = notLoading;
        this.prependState = notLoading;
        this.appendState = notLoading;
        this.prependType = MergeState.NOT_LOADING;
        this.appendType = MergeState.NOT_LOADING;
    }

    // Combines the source refresh state, one source state and the matching remote state into the next merged state
    public final Pair<LoadState, MergeState> resolveState(LoadState sourceRefresh, LoadState sourceState, LoadState remoteState, MergeState currentType) {
        Pair<LoadState, MergeState> pair;
        // Without a remote state, the source state passes through and tracking resets.
        if (remoteState == null) {
            return new Pair<>(sourceState, MergeState.NOT_LOADING);
        }
        switch (currentType) {
            case NOT_LOADING:
                // Trace: a remote Loading gives Loading with REMOTE_STARTED. Later, a finished
                // remote load while the source refresh is Loading gives SOURCE_LOADING. Then a
                // source NotLoading gives NotLoading with the remote end-of-pagination flag and
                // NOT_LOADING.
                if (remoteState instanceof LoadState.Loading) {
                    return new Pair<>(LoadState.Loading.INSTANCE, MergeState.REMOTE_STARTED);
                }
                if (remoteState instanceof LoadState.Error) {
                    return new Pair<>(remoteState, MergeState.REMOTE_ERROR);
                }
                return new Pair<>(new LoadState.NotLoading(remoteState.getEndOfPaginationReached()), MergeState.NOT_LOADING);
            case REMOTE_STARTED:
                if (remoteState instanceof LoadState.Error) {
                    return new Pair<>(remoteState, MergeState.REMOTE_ERROR);
                }
                // The state stays Loading until the source refresh starts, even after the remote
                // has stopped loading.
                if (sourceRefresh instanceof LoadState.Loading) {
                    return new Pair<>(LoadState.Loading.INSTANCE, MergeState.SOURCE_LOADING);
                }
                return new Pair<>(LoadState.Loading.INSTANCE, MergeState.REMOTE_STARTED);
            case REMOTE_ERROR:
                if (remoteState instanceof LoadState.Error) {
                    return new Pair<>(remoteState, MergeState.REMOTE_ERROR);
                }
                // Any non-error remote state after an error counts as a restarted remote load.
                return new Pair<>(LoadState.Loading.INSTANCE, MergeState.REMOTE_STARTED);
            case SOURCE_LOADING:
                // A source error takes priority over a remote error.
                if (sourceRefresh instanceof LoadState.Error) {
                    pair = new Pair<>(sourceRefresh, MergeState.SOURCE_ERROR);
                } else if (remoteState instanceof LoadState.Error) {
                    pair = new Pair<>(remoteState, MergeState.REMOTE_ERROR);
                } else if (sourceRefresh instanceof LoadState.NotLoading) {
                    pair = new Pair<>(new LoadState.NotLoading(remoteState.getEndOfPaginationReached()), MergeState.NOT_LOADING);
                } else {
                    pair = new Pair<>(LoadState.Loading.INSTANCE, MergeState.SOURCE_LOADING);
                }
                return pair;
            case SOURCE_ERROR:
                if (sourceRefresh instanceof LoadState.Error) {
                    return new Pair<>(sourceRefresh, MergeState.SOURCE_ERROR);
                }
                // When the source recovers, its refresh state is returned as it is, paired with
                // SOURCE_LOADING.
                return new Pair<>(sourceRefresh, MergeState.SOURCE_LOADING);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
