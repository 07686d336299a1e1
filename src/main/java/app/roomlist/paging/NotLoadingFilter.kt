/*
 * Wraps another collector and drops states whose refresh is loading or failed. A downstream scroll
 * therefore fires only for completed refreshes, not at their start.
 */
package app.roomlist.paging

import androidx.paging.LoadState
import androidx.paging.LoadStates
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the states whose refresh is no longer loading.
internal class NotLoadingFilter(private val downstream: FlowCollector<LoadStates>) : FlowCollector<LoadStates> {
    override suspend fun emit(value: LoadStates) {
        if (value.refresh is LoadState.NotLoading) {
            downstream.emit(value)
        }
    }
}
