/*
 * A coroutine that runs a block in a nested scope and resumes its caller with the block's result
 * (kotlinx.coroutines' scope coroutine): O completes it once with a state and returns what the
 * caller gets, or a marker while children are still running.
 */
package app.coroutine.threadcontext

import kotlin.coroutines.Continuation

abstract class s_2<in T> : Continuation<@UnsafeVariance T> {
    abstract fun O(state: Any?): Any?
}
