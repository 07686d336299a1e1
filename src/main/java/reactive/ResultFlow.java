/*
 * Another name that the code gives RxJava's Single (see mr.x_2).
 */
package reactive;

import io.reactivex.SingleSource;

public class ResultFlow<T> extends mr.x_2<T> {

    public ResultFlow(SingleSource<T> source) {
        super(source);
    }
}
