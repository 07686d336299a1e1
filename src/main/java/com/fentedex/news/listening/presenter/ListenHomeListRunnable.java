/*
 * Defers handing a list to a ListenHomePresenter, either to show it or to merge it, so the call
 * can be posted as a Runnable.
 */
package com.fentedex.news.listening.presenter;

import java.util.List;

// Passes a list to one home presenter callback, chosen by kind.
public final class ListenHomeListRunnable implements Runnable {
    public final int kind;
    public final ListenHomePresenter presenter;
    /**
     * A raw List passed on unchanged; its element type is not checked here.
     */
    public final List list;

    public ListenHomeListRunnable(ListenHomePresenter presenter, List list, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.list = list;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ListenHomePresenter.showList(this.presenter, this.list);
                return;
            // Kind 0 shows the list; any other value merges it.
            default:
                ListenHomePresenter.mergeList(this.presenter, this.list);
                return;
        }
    }
}
