/*
 * Installs and later undoes the thread-local values of a coroutine context's ThreadContextElement
 * entries. updateThreadContext finds the elements, either by counting them or from a previous
 * result. It installs each element's value and returns a token. restoreThreadContext must then be
 * called with the same context and that token, and it puts back the saved values.
 */
package app.coroutine.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/** Marks a context without thread-context elements, so that restore has nothing to undo. */
internal val noThreadElements = Any()

/** The previous values of several installed elements, stored at the same index as each element. */
private class ThreadState(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField val values = arrayOfNulls<Any>(n)
    @JvmField val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    @JvmField var i = 0
}

/**
 * Starting from 0, the first element replaces 0 with the element itself, and the second makes the
 * count 2, then 3 and so on. The result is 0 for none, the lone element for one, or an Int of at
 * least 2.
 */
private val threadCountFolder: (Any?, CoroutineContext.Element) -> Any? = { countObj, element ->
    when (element) {
        is ThreadContextElement<*> -> {
            val count = countObj as? Int ?: 1
            if (count == 0) element else count + 1
        }
        else -> countObj
    }
}

private val threadElementFinder: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = { elementObj, element ->
    elementObj ?: element as? ThreadContextElement<*>
}

@Suppress("UNCHECKED_CAST")
private val threadStateAppender: (ThreadState, CoroutineContext.Element) -> ThreadState = { value, element ->
    when (element) {
        is ThreadContextElement<*> -> {
            // Each element's previous value is stored at the same index as the element, so restore
            // can pair them up.
            val v = element.updateThreadContext(value.context)
            value.values[value.i] = v
            value.elements[value.i++] = element as ThreadContextElement<Any?>
        }
        else -> {}
    }
    value
}

@Suppress("UNCHECKED_CAST")
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === noThreadElements) return
    if (oldState is ThreadState) {
        // Values are restored in the reverse of install order, so the last element installed is
        // undone first.
        for (i in oldState.elements.indices.reversed()) {
            val element = oldState.elements[i]!!
            element.restoreThreadContext(context, oldState.values[i])
        }
    } else {
        val element = context.fold<ThreadContextElement<*>?>(
            initial = null,
            operation = threadElementFinder
        ) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }
}

internal fun countThreadElements(context: CoroutineContext): Any {
    val result = context.fold(0, threadCountFolder)
    return result!!
}

internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    val ctx = oldState ?: countThreadElements(context)
    // A zero count returns the marker, which makes restoreThreadContext return at once.
    if (ctx == 0) return noThreadElements
    // An Int here means two or more elements, so all of them go into a ThreadState. A single
    // element is updated directly, and its old value becomes the token.
    if (ctx is Int) {
        return context.fold(ThreadState(context, ctx), threadStateAppender)
    } else
        return (ctx as ThreadContextElement<*>).updateThreadContext(context)
}
