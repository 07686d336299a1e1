/*
 * Packs two unrelated deferred actions into one Runnable. Each constructor records a type code, a
 * target object and one boolean, and run casts the target back according to the type. The
 * boolean's meaning depends on the constructor: refresh flag or follow state.
 */
package app.explore3;

import com.fentedex.news.football.activity.MatchDetailsActivity;

/**
 * Runs one of several small deferred actions, chosen by {@code type}.
 */
public final class ExploreActionRunnable implements Runnable {

    /**
     * Set to 0 or 1 by the constructor used. run relies on it to cast target to the matching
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
                activity.subscribeButton.setSubscribe(hasFollow);
                break;
            }
        }
    }
}
