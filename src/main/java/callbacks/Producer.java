/*
 * Kotlin's Function0 under the name some callers use: makes a value.
 */
package callbacks;

import kotlin.jvm.functions.Function0;

public interface Producer<R> extends Function0<R> {
}
