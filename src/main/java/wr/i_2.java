/*
 * The short name that the code gives RxJava's FlowableInternalHelper.RequestMax: the onSubscribe
 * consumer that requests every item (Long.MAX_VALUE) from the upstream Subscription.
 */
package wr;

import org.reactivestreams.Subscription;

import io.reactivex.functions.Consumer;

public class i_2 implements Consumer<Subscription> {
    public static final i_2 INSTANCE = new i_2();

    protected i_2() {
    }

    @Override
    public void accept(Subscription subscription) {
        subscription.request(Long.MAX_VALUE);
    }
}
