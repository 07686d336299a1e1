/*
 * Each collect call wraps the given downstream in a new filtering collector, so nulls are dropped
 * and the other values pass through in their original order.
 */
package velvevio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * null 值会被过滤掉，只有非 null 值才会传给下游。
 */
class FilterNotNullFlow(
    val upstream: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(FilterNotNullCollector(collector))
    }

    class FilterNotNullCollector(
        val downstream: FlowCollector<Any?>
    ) : FlowCollector<Any?> {
        /**
         * A null value produces no emit, so downstream can receive fewer items than upstream sent.
         */
        override suspend fun emit(value: Any?) {
            if (value != null) {
                downstream.emit(value)
            }
        }
    }
}
