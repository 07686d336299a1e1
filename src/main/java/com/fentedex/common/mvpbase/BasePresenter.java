/*
 * Base of every presenter: it holds the model and a weak reference to the view, both handed in by
 * BaseActivity or BaseFragment through attach, and collects the presenter's subscriptions so that
 * detach disposes them together. getView returns null once the view is detached or collected.
 */
package com.fentedex.common.mvpbase;

import java.lang.ref.WeakReference;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter<M extends BaseModel, V extends BaseView> {
    public M model;
    private WeakReference<V> viewRef;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attach(M model, V view) {
        this.model = model;
        this.viewRef = new WeakReference<>(view);
    }

    public void detach() {
        if (viewRef != null) {
            viewRef.clear();
        }
        disposables.clear();
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
