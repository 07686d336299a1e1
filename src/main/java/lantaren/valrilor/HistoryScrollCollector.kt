/*
 * Scrolls the list back to the first row each time a refresh completes.
 */
package lantaren.valrilor

import androidx.paging.LoadState
import com.galviza.func.lantaren.ui.popwidget.valrilor.list.HistoryFragment
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import paging.asMergedLoadStates

class HistoryScrollCollector(private val fragment: HistoryFragment) {

    suspend fun collect() {
        // scroll back to the top each time a refresh has finished
        fragment.adapter
            .loadStateFlow
            .asMergedLoadStates()
            .distinctUntilChangedBy { it.refresh }
            .filter { it.refresh is LoadState.NotLoading }
            .collect {
                fragment.binding.recyclerView.scrollToPosition(0)
            }
    }

}
