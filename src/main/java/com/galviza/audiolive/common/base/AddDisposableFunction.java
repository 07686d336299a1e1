/*
 * A function object bound to one BaseActivity that adds a Disposable to that activity's composite.
 * BaseActivity passes one to MsgNotificationPopup.
 */
package com.galviza.audiolive.common.base;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class AddDisposableFunction extends Lambda<Boolean> implements Function1<Disposable, Boolean> {
    public final Object receiver;

    public AddDisposableFunction(Object obj) {
        // The receiver must be a BaseActivity, because invoke casts it.
        super(1);
        this.receiver = obj;
    }

    @Override
    public final Boolean invoke(Disposable disposable) {
        // Forwards to addDisposable and boxes its boolean result.
        return Boolean.valueOf(((BaseActivity) this.receiver).addDisposable(disposable));
    }
}
