/*
 * Scrolls the list back to the first row each time a refresh completes.
 */
package lantaren.valrilor

import androidx.paging.LoadState
import com.galviza.func.lantaren.ui.popwidget.valrilor.list.HistoryFragment
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.CoroutineScope
import paging.asMergedLoadStates
import kotlin.coroutines.Continuation

/** Launched by the fragment as a coroutine block; completion is unused. */
class HistoryScrollCollector(
    private val fragment: HistoryFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        // scroll back to the top each time a refresh has finished
        fragment.adapter
            .loadStateFlow
            .asMergedLoadStates()
            .distinctUntilChangedBy { it.refresh }
            .filter { it.refresh is LoadState.NotLoading }
            .collect {
                fragment.binding.historyList.scrollToPosition(0)
            }
    }

}
