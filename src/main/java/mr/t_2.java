/*
 * The short name that the code gives RxJava's ObservableSource.
 */
package mr;

import io.reactivex.ObservableSource;

public interface t_2<T> extends ObservableSource<T> {
}
