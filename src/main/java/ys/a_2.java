/*
 * The short name that the code gives Kotlin's Function0: the code implements it and hands it to
 * Kotlin functions and lambdas that take a Function0.
 */
package ys;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
