/*
 * The short name that the code gives RxJava's ObservableOnSubscribe: the code writes
 * subscribe(q_2), and RxJava's subscribe call reaches it.
 */
package mr;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public interface r_2<T> extends ObservableOnSubscribe<T> {

    void subscribe(q_2<T> emitter) throws Exception;

    @Override
    default void subscribe(ObservableEmitter<T> emitter) throws Exception {
        subscribe(q_2.of(emitter));
    }
}
