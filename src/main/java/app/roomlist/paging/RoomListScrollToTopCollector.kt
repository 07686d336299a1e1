/*
 * Scrolls the room list back to position 0 each time a refresh finishes. The adapter's load states
 * pass through asMergedLoadStates and a dedup step, and then a NotLoadingRefreshFilter.
 */
package app.roomlist.paging

import app.paging.merge.LoadStatesMergerKt
import com.galviza.func.lantaren.ui.roomlist.RoomListFragment
import kotlinx.coroutines.flow.distinctUntilChangedBy

/**
 * Scrolls the room list back to the top whenever a refresh has finished loading.
 */
class RoomListScrollToTopCollector(val fragment: RoomListFragment) {
     suspend fun collectLoadStates() {
         // Only changes to the refresh state get through, so a run of append or prepend updates
         // cannot scroll the list again.
         LoadStatesMergerKt.asMergedLoadStates(fragment.adapter.loadStateFlow).distinctUntilChangedBy { it.refresh }.collect(NotLoadingRefreshFilter{
             fragment.binding.recyclerView.scrollToPosition(0)
         })
    }
}
