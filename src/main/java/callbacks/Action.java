/*
 * Kotlin's Function0 under the name some callers use.
 */
package callbacks;

import kotlin.jvm.functions.Function0;

public interface Action<R> extends Function0<R> {
}
