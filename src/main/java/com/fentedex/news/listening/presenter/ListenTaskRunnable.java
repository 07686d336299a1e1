/*
 * Defers one of several static status-view actions of the listen presenters, picked by kind, so it
 * can be posted as a Runnable.
 */
package com.fentedex.news.listening.presenter;

import app.callback3.StatusView;

// Runs one status view callback, chosen by kind.
public final class ListenTaskRunnable implements Runnable {
    public final int kind;
    public final StatusView target;

    /**
     * Each nested branch assigns the same target, so only kind changes what run does, and kind is
     * not range-checked.
     */
    public ListenTaskRunnable(StatusView target, int kind) {
        this.kind = kind;
        if (kind != 1) {
            if (kind != 2) {
                if (kind != 3) {
                    if (kind != 4) {
                        this.target = target;
                        return;
                    }
                    this.target = target;
                    return;
                }
                this.target = target;
                return;
            }
            this.target = target;
            return;
        }
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds 0, 1 and 3 show a load-more failure through the home, channel and gather
        // presenters; 2 and 4 end the list quietly through the channel and gather presenters.
        switch (this.kind) {
            case 0:
                ListenHomePresenter.showLoadFailed(this.target);
                return;
            case 1:
                ListenChannelPresenter.resetStatusView(this.target);
                return;
            case 2:
                ListenChannelPresenter.finishStatusView(this.target);
                return;
            case 3:
                ListenGatherPresenter.resetStatusView(this.target);
                return;
            case 4:
                ListenGatherPresenter.finishStatusView(this.target);
                return;
            // Any kind other than 0 to 4 resets the view through ListenHomePresenter.
            default:
                ListenHomePresenter.resetStatusView(this.target);
                return;
        }
    }
}
