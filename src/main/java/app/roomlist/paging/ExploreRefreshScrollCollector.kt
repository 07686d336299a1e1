/*
 * Scrolls the Explore list to its top after each refresh. Merged load states pass through
 * deduplication by refresh state, and then only NotLoading states reach the scroll step.
 */
package app.roomlist.paging

import com.galviza.func.lantaren.ui.roomlist.ExploreFragment
import kotlinx.coroutines.flow.distinctUntilChangedBy
import paging.asMergedLoadStates

internal class ExploreRefreshScrollCollector(private val fragment: ExploreFragment) {
    // Scrolls back to the top each time a new refresh has finished.
    suspend fun collect() {
        // Deduplicating by refresh stops repeated NotLoading states from scrolling the list again
        // while appends change.
        fragment.adapter.loadStateFlow.asMergedLoadStates().distinctUntilChangedBy(LoadStatesRefreshSelector)
            .collect(NotLoadingFilter(ExploreScrollToTopEmitter(fragment)))
    }
}
