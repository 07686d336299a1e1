/*
 * Base of the stream operators of this package that wrap one upstream Flowable (RxJava's
 * AbstractFlowableWithUpstream, which RxJava keeps package-private): source is that upstream.
 */
package rx.operators;

import io.reactivex.Flowable;
import io.reactivex.internal.fuseable.HasUpstreamPublisher;

import org.reactivestreams.Publisher;

public abstract class AbstractObservable<T, R> extends Flowable<R> implements HasUpstreamPublisher<T> {
    protected final Flowable<T> source;

    public AbstractObservable(Flowable<T> source) {
        this.source = source;
    }

    @Override
    public final Publisher<T> source() {
        return source;
    }
}
