/*
 * The short name that the code gives RxJava's Function: the code implements it and hands it to
 * RxJava.
 */
package qr;

public interface n_2<T, R> extends io.reactivex.functions.Function<T, R> {
}
