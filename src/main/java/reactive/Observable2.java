/*
 * Another name that the code gives RxJava's Observable (see mr.o_2).
 */
package reactive;

import io.reactivex.ObservableSource;

public class Observable2<T> extends mr.o_2<T> {

    public Observable2(ObservableSource<T> source) {
        super(source);
    }
}
