/*
 * Feeds each paging emission from the view model's posts into the adapter. collectLatest cancels a
 * still-running submitData when a newer value arrives.
 */
package lantaren.valrilor

import com.galviza.func.lantaren.ui.popwidget.valrilor.list.HistoryFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.list.HistoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

/** Launched by the fragment as a coroutine block; completion is unused. */
class HistoryDataCollector(
    private val fragment: HistoryFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        (fragment.`viewModel$delegate`.value as HistoryViewModel).posts.collectLatest {
            fragment.adapter.submitData(it)
        }
    }

}
