/*
 * Shows the keyword's search list's page state from its load states: the list at rest (no keyword
 * yet, or cleared: firstLoad), loading while an empty list loads, an error when an empty list
 * failed, the no-results state for an empty list, else the list. Launched by the fragment as a
 * coroutine block; completion is unused.
 */
package friendsearch

import androidx.paging.LoadState
import app.loadstate.EmptyBackgroundCallback
import app.loadstate.ErrorCallback
import app.loadstate.LoadingCallback
import com.kingja.loadsir.callback.SuccessCallback
import com.melnorix.user.ui.searchFriend.UserFriendFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ListPagingCollector(
    private val fragment: UserFriendFragment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val adapter = fragment.listAdapter
        adapter.loadStateFlow.collect { states ->
            val empty = adapter.itemCount == 0
            val state = when {
                fragment.firstLoad -> SuccessCallback::class.java
                states.refresh is LoadState.Loading && empty -> LoadingCallback::class.java
                states.refresh is LoadState.Error && empty -> ErrorCallback::class.java
                states.refresh is LoadState.NotLoading && empty -> EmptyBackgroundCallback::class.java
                states.refresh is LoadState.NotLoading -> SuccessCallback::class.java
                else -> null
            }
            if (state != null) {
                fragment.loadService?.showCallback(state)
            }
        }
    }
}
