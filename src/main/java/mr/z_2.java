/*
 * The short name that the code gives RxJava's SingleObserver. Its implementations take the upstream
 * Disposable as c_2; RxJava's onSubscribe call reaches it.
 */
package mr;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import or.c_2;

public interface z_2<T> extends SingleObserver<T> {

    @Override
    default void onSubscribe(Disposable d) {
        onSubscribe(c_2.of(d));
    }

    default void onSubscribe(c_2 d) {
    }
}
