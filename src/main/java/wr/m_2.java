/*
 * The short name that the code gives RxJava's FlowableOnBackpressureDrop: the source's items, less
 * those that arrive while the subscriber has requested none.
 */
package wr;

import io.reactivex.Flowable;

import mr.f_2;

import org.reactivestreams.Publisher;

public final class m_2<T> extends f_2<T> {

    public m_2(Publisher<T> source) {
        super(Flowable.fromPublisher(source).onBackpressureDrop());
    }
}
