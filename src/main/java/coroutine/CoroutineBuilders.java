/*
 * coroutines.CoroutineBuilders (launch as compiled Kotlin calls it) under the name its callers use.
 */
package coroutine;

public final class CoroutineBuilders extends coroutines.CoroutineBuilders {
}
