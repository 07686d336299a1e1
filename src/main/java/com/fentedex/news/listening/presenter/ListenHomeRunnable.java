/*
 * Defers either a refresh or a reload of a ListenHomePresenter, chosen by kind, so it can be
 * posted as a Runnable.
 */
package com.fentedex.news.listening.presenter;

// Runs one home presenter callback, chosen by kind.
public final class ListenHomeRunnable implements Runnable {
    public final int kind;
    public final ListenHomePresenter presenter;

    public ListenHomeRunnable(ListenHomePresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ListenHomePresenter.refreshHome(this.presenter);
                return;
            // Kind 0 refreshes; every other value reloads, not only 1.
            default:
                ListenHomePresenter.reloadHome(this.presenter);
                return;
        }
    }
}
