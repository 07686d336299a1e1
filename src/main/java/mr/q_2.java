/*
 * The short name that the code gives RxJava's ObservableEmitter. of(emitter) gives an emitter from
 * RxJava this type (as the create emitter zr.b0_2.a_2), emitting to the same observer.
 */
package mr;

import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

public interface q_2<T> extends ObservableEmitter<T>, stream.StreamEmitter<T> {

    static <T> q_2<T> of(ObservableEmitter<T> emitter) {
        if (emitter == null || emitter instanceof q_2) {
            return (q_2<T>) emitter;
        }
        return new zr.b0_2.a_2<T>() {
            @Override
            public void onNext(T value) {
                emitter.onNext(value);
            }

            @Override
            public void onError(Throwable error) {
                emitter.onError(error);
            }

            @Override
            public void onComplete() {
                emitter.onComplete();
            }

            @Override
            public void setDisposable(Disposable disposable) {
                emitter.setDisposable(disposable);
            }

            @Override
            public void setCancellable(Cancellable cancellable) {
                emitter.setCancellable(cancellable);
            }

            @Override
            public boolean isDisposed() {
                return emitter.isDisposed();
            }

            @Override
            public ObservableEmitter<T> serialize() {
                return emitter.serialize();
            }

            @Override
            public boolean tryOnError(Throwable error) {
                return emitter.tryOnError(error);
            }
        };
    }
}
