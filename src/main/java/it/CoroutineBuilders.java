/*
 * coroutines.CoroutineBuilders (launch as compiled Kotlin calls it) under the name its callers use.
 */
package it;

public final class CoroutineBuilders extends coroutines.CoroutineBuilders {
}
