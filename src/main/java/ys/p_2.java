/*
 * The short name that the code gives Kotlin's Function2: the code implements it and hands it to
 * Kotlin functions and lambdas that take a Function2.
 */
package ys;

public interface p_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1,P2,R> {
}
