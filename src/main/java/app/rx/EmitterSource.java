/*
 * A source for Observable.create that emits through an ItemEmitter: RxJava hands its own emitter,
 * which is wrapped as ObservableSubscriberHost.Emitter before subscribe(ItemEmitter) runs.
 */
package app.rx;

import app.rx.operators.ObservableSubscriberHost;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public interface EmitterSource<T> extends ObservableOnSubscribe<T> {
    void subscribe(ItemEmitter<T> emitter) throws Exception;

    @Override
    default void subscribe(ObservableEmitter<T> emitter) throws Exception {
        subscribe(new ObservableSubscriberHost.Emitter<>(emitter));
    }
}
