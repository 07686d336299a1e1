/*
 * The short name that the code gives RxJava's Single, with the short names of the operators that
 * the code calls on it: a subscribe(observer), d subscribe(onCallback), g subscribeOn. of(source)
 * gives any SingleSource this type.
 */
package mr;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.functions.BiConsumer;

import or.c_2;

public class x_2<T> extends Single<T> {
    public final SingleSource<T> source;

    public x_2(SingleSource<T> source) {
        this.source = source;
    }

    public static <T> x_2<T> of(SingleSource<T> source) {
        if (source instanceof x_2) {
            return (x_2<T>) source;
        }
        return new x_2<>(source);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }

    public final void a(SingleObserver<? super T> observer) {
        subscribe(observer);
    }

    public final c_2 d(BiConsumer<? super T, ? super Throwable> onCallback) {
        return c_2.of(subscribe(onCallback));
    }

    public final x_2<T> g(Scheduler scheduler) {
        return of(subscribeOn(scheduler));
    }
}
