/*
 * The short name that the code gives RxJava's Observer. Its implementations take the upstream
 * Disposable either as RxJava's Disposable or as c_2; RxJava's onSubscribe call reaches the latter.
 */
package mr;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import or.c_2;

public interface v_2<T> extends Observer<T> {

    @Override
    default void onSubscribe(Disposable d) {
        onSubscribe(c_2.of(d));
    }

    default void onSubscribe(c_2 d) {
    }
}
