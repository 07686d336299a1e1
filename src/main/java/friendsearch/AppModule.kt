/*
 * Shows the default friend list only while it has friends to show: once a refresh of it has
 * settled, the list is visible if it holds any item and hidden otherwise. Launched by the fragment
 * as a coroutine block; completion is unused.
 */
package friendsearch

import android.view.View
import androidx.paging.LoadState
import com.melnorix.user.ui.searchFriend.UserFriendFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class AppModule(
    private val fragment: UserFriendFragment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val adapter = fragment.secondListAdapter
        adapter.loadStateFlow.collect { states ->
            if (states.refresh is LoadState.NotLoading) {
                fragment.binding.listDefault.visibility = if (adapter.itemCount > 0) View.VISIBLE else View.GONE
            }
        }
    }
}
