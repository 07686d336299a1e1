/*
 * Key selector for distinctUntilChangedBy, so only changes in the refresh state pass through.
 */
package app.roomlist.paging

import androidx.paging.LoadState
import androidx.paging.LoadStates

internal object LoadStatesRefreshSelector : (LoadStates) -> LoadState {
    override fun invoke(states: LoadStates): LoadState {
        return states.refresh
    }
}
