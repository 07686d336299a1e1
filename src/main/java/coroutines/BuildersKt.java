/*
 * coroutines.CoroutineBuilders (launch as compiled Kotlin calls it) under the name its callers use.
 */
package coroutines;

public final class BuildersKt extends coroutines.CoroutineBuilders {
}
