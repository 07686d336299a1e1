/*
 * Another name that the code gives RxJava's Observable (see mr.o_2).
 */
package stream;

import io.reactivex.ObservableSource;

public class EventStream<T> extends mr.o_2<T> {

    public EventStream(ObservableSource<T> source) {
        super(source);
    }
}
