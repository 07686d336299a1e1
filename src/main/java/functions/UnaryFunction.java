/*
 * Kotlin's Function1 under the name some callers use.
 */
package functions;

import kotlin.jvm.functions.Function1;

public interface UnaryFunction<P1,R> extends Function1<P1,R> {
}
