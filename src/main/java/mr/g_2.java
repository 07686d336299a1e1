/*
 * The short name that the code gives RxJava's FlowableEmitter. of(emitter) gives an emitter from
 * RxJava this type, emitting to the same subscriber.
 */
package mr;

import io.reactivex.FlowableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

public interface g_2<T> extends FlowableEmitter<T> {

    static <T> g_2<T> of(FlowableEmitter<T> emitter) {
        if (emitter == null || emitter instanceof g_2) {
            return (g_2<T>) emitter;
        }
        return new g_2<T>() {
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
            public long requested() {
                return emitter.requested();
            }

            @Override
            public boolean isCancelled() {
                return emitter.isCancelled();
            }

            @Override
            public FlowableEmitter<T> serialize() {
                return emitter.serialize();
            }

            @Override
            public boolean tryOnError(Throwable error) {
                return emitter.tryOnError(error);
            }
        };
    }
}
