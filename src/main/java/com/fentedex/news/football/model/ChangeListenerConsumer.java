/*
 * Adapts a DataCallback to a Consumer: the caseId fixed at construction sends each accepted value
 * either to onGetData as a List (case 1) or to onFailure as a Throwable (case 0 or any other id).
 * A value of the other kind fails the cast with ClassCastException before the listener is called.
 */
package com.fentedex.news.football.model;

import java.util.List;

import app.callback3.DataCallback;

import io.reactivex.functions.Consumer;

public final class ChangeListenerConsumer implements Consumer {
    public final int caseId;
    public final DataCallback changeListener;

    // caseId 1 delivers a list; every other case reports a failure
    @Override
    public final void accept(Object t) {
        switch (caseId) {
            case 0:
                Throwable th = (Throwable) t;
                changeListener.onFailure(th);
                return;
            case 1:
                List list = (List) t;
                changeListener.onGetData(list);
                return;
            default:
                Throwable e = (Throwable) t;
                changeListener.onFailure(e);
                return;
        }
    }

    public ChangeListenerConsumer(DataCallback changeListener, int caseId) {
        this.caseId = caseId;
        this.changeListener = changeListener;
    }
}
