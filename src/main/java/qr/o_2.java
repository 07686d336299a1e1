/*
 * The short name that the code gives RxJava's Predicate: the code implements it and hands it to
 * RxJava.
 */
package qr;

public interface o_2<T> extends io.reactivex.functions.Predicate<T> {
}
