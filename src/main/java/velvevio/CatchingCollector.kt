/*
 * A forwarding collector that stores the last exception thrown by the downstream emit in a shared
 * ObjectRef, which any holder of that ref can read.
 */
package velvevio

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * 把值转发给 downstream；downstream 抛出的异常先记到 onError 里，再继续抛出。
 */
class CatchingCollector(
    val downstream: FlowCollector<Any?>,
    val onError: Ref.ObjectRef<Throwable?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        try {
            downstream.emit(value)
        } catch (cause: Throwable) {
            // 记下这个异常来自下游，然后原样抛出。
            onError.element = cause
            // The exception is rethrown, so collection still fails after it is recorded.
            throw cause
        }
    }
}
