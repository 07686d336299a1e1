/*
 * Wraps an upstream flow so that an error of the upstream reaches the handler after collection
 * ends (kotlinx.coroutines' catch); an error thrown by the collector itself passes through.
 */
package velvevio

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
        var downstreamError: Throwable? = null
        val error = try {
            upstream.collect { value ->
                try {
                    collector.emit(value)
                } catch (e: Throwable) {
                    downstreamError = e
                    throw e
                }
            }
            null
        } catch (e: Throwable) {
            if (e === downstreamError) throw e
            e
        }
        if (error != null) {
            // The handler gets the same collector, so it can still emit fallback values
            // downstream.
            handler(collector, error)
        }
    }
}
