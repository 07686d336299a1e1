/*
 * A function object bound to one BaseActivity that adds a Disposable to that activity's composite.
 * BaseActivity passes one to MsgNotificationPopup.
 */
package com.galviza.audiolive.common.base;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AddDisposableFunction extends FunctionReferenceImpl implements Function1<Disposable, Boolean> {
    public AddDisposableFunction(Object obj) {
        // The receiver must be a BaseActivity, because invoke casts it.
        super(1, obj, BaseActivity.class, "addDisposable", "addDisposable(Lio/reactivex/disposables/Disposable;)Z", 0);
    }

    @Override
    public final Boolean invoke(Disposable disposable) {
        // Forwards to addDisposable and boxes its boolean result.
        return Boolean.valueOf(((BaseActivity) this.receiver).addDisposable(disposable));
    }
}
