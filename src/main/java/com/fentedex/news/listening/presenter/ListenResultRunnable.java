/*
 * Captures a presenter together with one argument, a StatusView or a DiffUtil.DiffResult, so that
 * applying it can be posted later as a Runnable. Each constructor fixes kind, and run relies on
 * kind to cast both target and argument to the right types.
 */
package com.fentedex.news.listening.presenter;

import androidx.recyclerview.widget.DiffUtil;

import app.callback3.StatusView;

// Passes an argument to one presenter callback; the constructor used decides which.
public final class ListenResultRunnable implements Runnable {
    /**
     * 0 for a ListenHomePresenter target, 1 and 2 for ListenChannelPresenter with a status view
     * or a diff result, and 3 for ListenGatherPresenter.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The two ListenChannelPresenter constructors differ only in argument type, and that type
     * alone separates kind 2 from kind 1.
     */
    public ListenResultRunnable(ListenChannelPresenter target, DiffUtil.DiffResult argument) {
        this.kind = 2;
        this.target = target;
        this.argument = argument;
    }

    public ListenResultRunnable(ListenChannelPresenter target, StatusView argument) {
        this.kind = 1;
        this.target = target;
        this.argument = argument;
    }

    public ListenResultRunnable(ListenGatherPresenter target, StatusView argument) {
        this.kind = 3;
        this.target = target;
        this.argument = argument;
    }

    public ListenResultRunnable(ListenHomePresenter target, StatusView argument) {
        this.kind = 0;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ListenHomePresenter.applyStatusView((ListenHomePresenter) this.target, (StatusView) this.argument);
                return;
            case 1:
                ListenChannelPresenter.applyStatusView((ListenChannelPresenter) this.target, (StatusView) this.argument);
                return;
            case 2:
                ListenChannelPresenter.applyDiffResult((ListenChannelPresenter) this.target, (DiffUtil.DiffResult) this.argument);
                return;
            // Only kind 3 reaches here from the constructors, and it applies the status view to a
            // ListenGatherPresenter.
            default:
                ListenGatherPresenter.applyStatusView((ListenGatherPresenter) this.target, (StatusView) this.argument);
                return;
        }
    }
}
