/*
 * The short name that the code gives Kotlin's Function1: the code implements it and hands it to
 * Kotlin functions and lambdas that take a Function1.
 */
package ys;

public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1,R> {
}
