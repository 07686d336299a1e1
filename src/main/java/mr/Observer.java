/*
 * Another name that the code gives RxJava's Observer, whose implementations take the upstream
 * Disposable as Disposable; RxJava's onSubscribe call reaches it.
 */
package mr;

import or.c_2;

import or.Disposable;

public interface Observer<T> extends mr.v_2<T> {

    @Override
    default void onSubscribe(c_2 d) {
        onSubscribe((Disposable) d);
    }

    default void onSubscribe(Disposable d) {
    }
}
