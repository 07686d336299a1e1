/*
 * Kotlin's Function1 under the name some callers use.
 */
package callback;

import kotlin.jvm.functions.Function1;

public interface SingleArgFunction<P1,R> extends Function1<P1,R> {
}
