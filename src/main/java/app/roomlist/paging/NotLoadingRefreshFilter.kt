/*
 * Wraps a LoadStates collector and passes on only the values whose refresh state is NotLoading.
 */
package app.roomlist.paging

import androidx.paging.LoadState
import androidx.paging.LoadStates
import kotlinx.coroutines.flow.FlowCollector

class NotLoadingRefreshFilter(private val downstream: FlowCollector<LoadStates>) :
    FlowCollector<LoadStates> {

    override suspend fun emit(value: LoadStates) {
        // Values whose refresh is Loading or Error are dropped without any signal.
        if (value.refresh is LoadState.NotLoading) {
            downstream.emit(value)
        }
    }
}
