/*
 * The short name that the code gives Kotlin's Function3: the code implements it and hands it to
 * Kotlin functions and lambdas that take a Function3.
 */
package ys;

public interface q_2<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1,P2,P3,R> {
}
