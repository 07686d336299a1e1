/*
 * Another name that the code gives RxJava's ObservableEmitter; mr.q_2, the emitter that the code's
 * sources are handed, is one.
 */
package stream;

public interface StreamEmitter<T> extends io.reactivex.ObservableEmitter<T> {
}
