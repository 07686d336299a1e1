/*
 * Picks the refresh state out of LoadStates to serve as the distinctness key.
 */
package app.lantaren.forbidden

import androidx.paging.LoadState
import androidx.paging.LoadStates

object RefreshStateSelector : (LoadStates) -> LoadState {
    override fun invoke(loadStates: LoadStates): LoadState = loadStates.refresh
}
