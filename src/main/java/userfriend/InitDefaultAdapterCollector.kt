/*
 * Feeds paged data from the fragment's view model into its second list adapter and sends the list
 * back to the top when a refresh finishes. collectLatest passes each PagingData to the adapter,
 * and the adapter's merged load states drive the scroll.
 */
package userfriend

import androidx.paging.LoadState
import com.melnorix.user.ui.searchFriend.UserFriendFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import paging.asMergedLoadStates

class InitDefaultAdapterCollector(private val fragment: UserFriendFragment) {

    suspend fun collect() {
        // collectLatest cancels a pending submitData when newer PagingData arrives.
        fragment.viewModel2.pagingDataFlow.collectLatest { pagingData ->
            fragment.secondListAdapter.submitData(fragment.lifecycle, pagingData)
        }

        // Scroll back to the top once a refresh has finished
        fragment.secondListAdapter
            .loadStateFlow
            .asMergedLoadStates()
            .distinctUntilChangedBy { it.refresh }
            .filter { it.refresh is LoadState.NotLoading }
            .collect {
                // Waits 200 ms before scrolling to position 0.
                delay(200L)
                fragment.binding.recyclerView.scrollToPosition(0)
            }
    }
}
