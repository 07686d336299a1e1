/*
 * The short name that the code gives RxJava's FlowableCreate: a Flowable whose subscribers are
 * handed to source, with the given backpressure strategy.
 */
package wr;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;

import mr.f_2;

public final class b_2<T> extends f_2<T> {

    public b_2(FlowableOnSubscribe<T> source, BackpressureStrategy mode) {
        super(Flowable.create(source, mode));
    }
}
