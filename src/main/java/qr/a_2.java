/*
 * The short name that the code gives RxJava's Action: the code implements it and hands it to
 * RxJava.
 */
package qr;

public interface a_2 extends io.reactivex.functions.Action {
}
