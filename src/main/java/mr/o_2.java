/*
 * The short name that the code gives RxJava's Observable. The factories that the code calls on it
 * give this type; of(source) gives any ObservableSource this type, its observers subscribing to
 * that source.
 */
package mr;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.util.concurrent.Callable;

public class o_2<T> extends Observable<T> {
    public final ObservableSource<T> source;

    public o_2(ObservableSource<T> source) {
        this.source = source;
    }

    public static <T> o_2<T> of(ObservableSource<T> source) {
        if (source instanceof o_2) {
            return (o_2<T>) source;
        }
        return new o_2<>(source);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    public static <T> o_2<T> fromIterable(Iterable<? extends T> source) {
        return of(Observable.fromIterable(source));
    }

    public static <T> o_2<T> just(T item) {
        return of(Observable.just(item));
    }

    public static <T> o_2<T> empty() {
        return of(Observable.empty());
    }

    public static <T> o_2<T> fromCallable(Callable<? extends T> supplier) {
        return of(Observable.fromCallable(supplier));
    }

    public static <T> o_2<T> create(ObservableOnSubscribe<T> source) {
        return of(Observable.create(source));
    }
}
