/*
 * A function object for one emit step: it transforms each value and emits the single result,
 * including null.
 */
package velvevio

import kotlinx.coroutines.flow.FlowCollector

/**
 * 对值执行 transform，并把结果发给 collector。
 */
class MapLatestFlow(
    val transform: suspend (Any?) -> Any?
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        collector.emit(transform(value))
    }
}
