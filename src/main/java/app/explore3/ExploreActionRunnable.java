/*
 * Packs four unrelated deferred actions into one Runnable. Each constructor records a type code, a
 * target object and one boolean, and run casts the target back according to the type. The
 * boolean's meaning depends on the constructor: refresh flag, follow state, loading state or
 * transition end.
 */
package app.explore3;

import com.fentedex.news.football.activity.MatchDetailsActivity;
import com.galviza.func.lantaren.ui.newbie.view.SweetFloatingView;

import progress.ProgressController;

/**
 * Runs one of several small deferred actions, chosen by {@code type}.
 */
public final class ExploreActionRunnable implements Runnable {

    /**
     * Set to 0 to 3 by the constructor used. run relies on it to cast target to the matching
     * class, so type and target are always set together.
     */
    public final int type;

    public final Object target;
    public final boolean flag;

    public ExploreActionRunnable(ExplorePresenter.MyTribesObserver target, boolean isRefresh) {
        this.type = 0;
        this.target = target;
        this.flag = isRefresh;
    }

    public ExploreActionRunnable(MatchDetailsActivity target, boolean hasFollow) {
        this.type = 1;
        this.target = target;
        this.flag = hasFollow;
    }

    public ExploreActionRunnable(ProgressController.Holder target, boolean loading) {
        this.type = 2;
        this.target = target;
        this.flag = loading;
    }

    public ExploreActionRunnable(SweetFloatingView target, boolean transitionEnd) {
        this.type = 3;
        this.target = target;
        this.flag = transitionEnd;
    }

    @Override
    public final void run() {
        switch (this.type) {
            // Completes a MyTribesObserver request the way the other observers do: it counts the
            // request finished, then ends the refresh indicator on a refresh.
            case 0: {
                ExplorePresenter.MyTribesObserver observer = (ExplorePresenter.MyTribesObserver) this.target;
                boolean isRefresh = this.flag;
                observer.presenter.finishRequest(isRefresh);
                if (isRefresh) {
                    observer.presenter.view.finishRefreshing();
                }
                break;
            }
            case 1: {
                MatchDetailsActivity activity = (MatchDetailsActivity) this.target;
                boolean hasFollow = this.flag;
                activity.subscribeView.setSubscribe(hasFollow);
                break;
            }
            case 2: {
                ProgressController.Holder holder = (ProgressController.Holder) this.target;
                boolean loading = this.flag;
                holder.controller.setLoading(loading);
                break;
            }
            case 3: {
                SweetFloatingView target = (SweetFloatingView) this.target;
                boolean transitionEnd = this.flag;
                // Pending work on the view is cancelled before its current state is applied again,
                // with transitionEnd passed through.
                target.cancelPending();
                target.applyState(target.currentState, transitionEnd);
                break;
            }
        }
    }
}
