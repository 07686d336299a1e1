/*
 * The short name that the code gives RxJava's Consumer: the code implements it and hands it to
 * RxJava.
 */
package qr;

public interface f_2<T> extends io.reactivex.functions.Consumer<T> {
}
