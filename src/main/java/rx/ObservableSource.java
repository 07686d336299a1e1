/*
 * The short name that the code gives RxJava's ObservableSource: the code writes
 * subscribe(Observer2), and RxJava's subscribe call reaches it with the observer wrapped.
 */
package rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import reactive.Observer2;

public interface ObservableSource<T> extends io.reactivex.ObservableSource<T> {

    void subscribe(Observer2<? super T> observer);

    @Override
    default void subscribe(Observer<? super T> observer) {
        if (observer instanceof Observer2) {
            subscribe((Observer2<? super T>) observer);
            return;
        }
        subscribe(new Observer2<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(T value) {
                observer.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
                observer.onError(error);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }
}
