/*
 * Bundles a presenter, or a presenter callback object, with the action to run on it so the call
 * can be handed off as a Runnable, for example to a handler or an executor.
 */
package com.fentedex.news.listening.presenter;

// Runs one presenter callback; the constructor used decides which.
public final class ListenPresenterRunnable implements Runnable {
    /**
     * Set only by the constructors: 2 to 4 for the three presenters. (Kinds 0 and 1 ran the
     * presenters' channel-config callbacks, which now post their own lambdas.)
     */
    public final int kind;
    /**
     * Held as Object and cast in run by kind, so the pairing each constructor fixes is what keeps
     * those casts valid.
     */
    public final Object target;

    public ListenPresenterRunnable(ListenChannelPresenter target) {
        this.kind = 2;
        this.target = target;
    }


    public ListenPresenterRunnable(ListenGatherPresenter target) {
        this.kind = 3;
        this.target = target;
    }


    public ListenPresenterRunnable(ListenHomePresenter target) {
        this.kind = 4;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                ListenChannelPresenter.refreshChannel((ListenChannelPresenter) this.target);
                return;
            case 3:
                ListenGatherPresenter.refreshGather((ListenGatherPresenter) this.target);
                return;
            // Kind 4, set by the ListenHomePresenter constructor, is the only value that reaches
            // this branch, and it calls loadHome.
            default:
                ListenHomePresenter.loadHome((ListenHomePresenter) this.target);
                return;
        }
    }
}
