/*
 * The short name that the code gives RxJava's Flowable, with the short names of the operators that
 * the code calls on it: a compose, c doOnNext, d observeOn, i subscribeOn, f subscribe(onNext,
 * onError, onComplete, onSubscribe). of(publisher) gives any Publisher this type; its subscribers
 * subscribe to that publisher.
 */
package mr;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import or.c_2;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class f_2<T> extends Flowable<T> {
    public final Publisher<T> source;

    public f_2(Publisher<T> source) {
        this.source = source;
    }

    public static <T> f_2<T> of(Publisher<T> publisher) {
        if (publisher instanceof f_2) {
            return (f_2<T>) publisher;
        }
        return new f_2<>(publisher);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }

    public final <R> f_2<R> a(FlowableTransformer<? super T, ? extends R> transformer) {
        return of(compose(transformer));
    }

    public final f_2<T> c(Consumer<? super T> onNext) {
        return of(doOnNext(onNext));
    }

    public final f_2<T> d(Scheduler scheduler) {
        return of(observeOn(scheduler));
    }

    public final f_2<T> i(Scheduler scheduler) {
        return of(subscribeOn(scheduler));
    }

    public final c_2 f(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete,
            Consumer<? super Subscription> onSubscribe) {
        return c_2.of(subscribe(onNext, onError, onComplete, onSubscribe));
    }
}
