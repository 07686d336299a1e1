/*
 * Kotlin's Function0 under the name some callers use.
 */
package functions;

import kotlin.jvm.functions.Function0;

public interface NoArgFunction<R> extends Function0<R> {
}
