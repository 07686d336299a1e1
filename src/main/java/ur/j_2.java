/*
 * The short name that the code gives RxJava's ConsumerSingleObserver: a SingleObserver that hands
 * the value to onSuccess and an error to onError, and can be disposed.
 */
package ur;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import mr.z_2;

import or.c_2;

public final class j_2<T> implements z_2<T>, c_2 {
    public final ConsumerSingleObserver<T> observer;

    public j_2(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        this.observer = new ConsumerSingleObserver<>(onSuccess, onError);
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        observer.onSubscribe(d);
    }

    @Override
    public void onSuccess(T value) {
        observer.onSuccess(value);
    }

    @Override
    public void onError(Throwable error) {
        observer.onError(error);
    }

    @Override
    public void dispose() {
        observer.dispose();
    }

    @Override
    public boolean isDisposed() {
        return observer.isDisposed();
    }
}
