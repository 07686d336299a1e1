/*
 * The short name that the code gives RxJava's ObservableTransformer: the code writes a(upstream),
 * and RxJava's compose reaches it through apply.
 */
package mr;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public interface u_2<U, D> extends ObservableTransformer<U, D> {

    t_2<D> a(o_2<U> upstream);

    @Override
    default ObservableSource<D> apply(Observable<U> upstream) {
        return a(o_2.of(upstream));
    }
}
