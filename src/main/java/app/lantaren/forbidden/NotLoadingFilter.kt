/*
 * Forwards a LoadStates downstream only when its refresh is NotLoading, so Loading and Error
 * states cause no action.
 */
package app.lantaren.forbidden

import androidx.paging.LoadState
import androidx.paging.LoadStates
import kotlinx.coroutines.flow.FlowCollector

class NotLoadingFilter(
    private val downstream: FlowCollector<LoadStates>
) : FlowCollector<LoadStates> {

    override suspend fun emit(value: LoadStates) {
        if (value.refresh is LoadState.NotLoading) {
            downstream.emit(value)
        }
    }
}
