/*
 * Feeds each paging emission from the view model's posts into the adapter. collectLatest cancels a
 * still-running submitData when a newer value arrives.
 */
package lantaren.valrilor

import com.galviza.func.lantaren.ui.popwidget.valrilor.list.HistoryFragment
import kotlinx.coroutines.flow.collectLatest

class HistoryDataCollector(
    private val fragment: HistoryFragment
) {

    suspend fun collect() {
        fragment.viewModel3.value.posts.collectLatest {
            fragment.adapter.submitData(it)
        }
    }

}
