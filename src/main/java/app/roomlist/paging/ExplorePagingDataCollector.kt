/*
 * Collects the view model's posts flow and hands each PagingData to the adapter. collectLatest
 * cancels an unfinished submission when newer data arrives.
 */
package app.roomlist.paging

import com.galviza.func.lantaren.ui.roomlist.ExploreViewModel
import com.galviza.func.lantaren.ui.roomlist.ExploreFragment
import kotlinx.coroutines.flow.collectLatest

internal class ExplorePagingDataCollector(private val fragment: ExploreFragment) {
    suspend fun collect() {
        (fragment.viewModelLazy.value as ExploreViewModel).posts.collectLatest(ExplorePagingDataSubmitter(fragment))
    }
}
