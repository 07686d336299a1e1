/*
 * Another name that the code gives RxJava's Observer (see mr.v_2). Its implementations take the
 * upstream Disposable under one of the names that the code gives it; RxJava's onSubscribe call
 * reaches the one that the implementation overrides.
 */
package reactive;

import or.c_2;

import rx.disposables.StreamHandle;

public interface Observer2<T> extends mr.v_2<T> {

    @Override
    default void onSubscribe(c_2 d) {
        onSubscribe((StreamHandle) d);
        onSubscribe((SubscriptionHandle) d);
    }

    default void onSubscribe(StreamHandle d) {
    }

    default void onSubscribe(SubscriptionHandle d) {
    }
}
