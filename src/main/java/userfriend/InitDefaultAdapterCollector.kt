/*
 * Feeds the friend pages of the fragment's view model into its second list adapter and sends that
 * list back to the top when a refresh finishes. collectLatest passes each PagingData to the
 * adapter, and the adapter's merged load states drive the scroll. Launched by the fragment as a
 * coroutine block; completion is unused.
 */
package userfriend

import androidx.paging.LoadState
import com.melnorix.user.ui.searchFriend.UserFriendFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import paging.asMergedLoadStates
import kotlin.coroutines.Continuation

class InitDefaultAdapterCollector(
    private val fragment: UserFriendFragment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels a pending submitData when newer PagingData arrives. It never
        // returns, so it runs beside the load-state collection below.
        scope.launch {
            fragment.viewModel2.posts.collectLatest { pagingData ->
                fragment.secondListAdapter.submitData(fragment.lifecycle, pagingData)
            }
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
                fragment.binding.listDefault.scrollToPosition(0)
            }
    }
}
