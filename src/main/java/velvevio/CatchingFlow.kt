/*
 * Wraps an upstream flow so that an error reported by LayoutUtils.collectCatching reaches the
 * handler after collection ends.
 */
package velvevio

import app.services.LayoutUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CatchingFlow(
    val upstream: Flow<Any?>,
    val handler: suspend (FlowCollector<Any?>, Throwable) -> Unit
) : Flow<Any?> {

    /**
     * 收集上游；如果收集后得到异常，就交给 handler 处理。
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val error = LayoutUtils.collectCatching(upstream, collector)
        if (error != null) {
            // The handler gets the same collector, so it can still emit fallback values
            // downstream.
            handler(collector, error)
        }
    }
}
