/*
 * Feeds the keyword's search pages of the fragment's view model into its main list, each new
 * PagingData replacing the last (collectLatest). Launched by the fragment as a coroutine block;
 * completion is unused.
 */
package friendsearch

import com.melnorix.user.ui.searchFriend.UserFriendFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

class InitListAdapterCollector(
    private val fragment: UserFriendFragment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel2.postsPos.collectLatest { pagingData ->
            fragment.listAdapter.submitData(fragment.lifecycle, pagingData)
        }
    }
}
