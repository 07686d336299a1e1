/*
 * The short name that the code gives RxJava's FlowableTransformer: the code writes a(upstream), and
 * RxJava's compose reaches it through apply.
 */
package mr;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

import org.reactivestreams.Publisher;

public interface j_2<U, D> extends FlowableTransformer<U, D> {

    tu.a_2<D> a(f_2<U> upstream);

    @Override
    default Publisher<D> apply(Flowable<U> upstream) {
        return a(f_2.of(upstream));
    }
}
