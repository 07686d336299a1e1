/*
 * A callback of two arguments under the code's own name: Kotlin's Function2, so Kotlin callers
 * take it as a (P1, P2) -> R lambda.
 */
package function;

import kotlin.jvm.functions.Function2;

public interface TwoArgFunction<P1, P2, R> extends Function2<P1, P2, R> {
}
