/*
 * The short name that the code gives RxJava's FlowableOnSubscribe: the code writes subscribe(g_2),
 * and RxJava's subscribe call reaches it.
 */
package mr;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public interface h_2<T> extends FlowableOnSubscribe<T> {

    void subscribe(g_2<T> emitter) throws Exception;

    @Override
    default void subscribe(FlowableEmitter<T> emitter) throws Exception {
        subscribe(g_2.of(emitter));
    }
}
