/*
 * Pairs a StatusView with a kind so that one of the listen presenters' static status-view updates
 * can be posted as a Runnable.
 */
package com.fentedex.news.listening.presenter;

import app.callback3.StatusView;

// Runs one status view callback, chosen by kind.
public final class ListenActionRunnable implements Runnable {
    public final int kind;
    public final StatusView target;

    /**
     * Every branch stores the same target, and kind is kept as given, so values outside 0 to 2 are
     * accepted.
     */
    public ListenActionRunnable(StatusView target, int kind) {
        this.kind = kind;
        if (kind != 1) {
            if (kind != 2) {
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
        switch (this.kind) {
            case 0:
                ListenChannelPresenter.updateStatusView(this.target);
                return;
            case 1:
                ListenGatherPresenter.updateStatusView(this.target);
                return;
            case 2:
                ListenHomePresenter.updateStatusView(this.target);
                return;
            // Any kind other than 0, 1 or 2 simply hides the view.
            default:
                this.target.hide();
                return;
        }
    }
}
