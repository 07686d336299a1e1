/*
 * The short name that the code gives RxJava's BiConsumer: the code implements it and hands it to
 * RxJava.
 */
package qr;

public interface b_2<T1, T2> extends io.reactivex.functions.BiConsumer<T1, T2> {
}
