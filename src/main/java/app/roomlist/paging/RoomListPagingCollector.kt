/*
 * Picks the paging source once, when collection starts. Search mode collects searchPagingFlow and
 * every other room type collects roomPagingFlow, so a later roomType change has no effect until
 * collect runs again.
 */
package app.roomlist.paging

import com.galviza.func.lantaren.ui.roomlist.RoomListFragment
import kotlinx.coroutines.flow.collectLatest

internal class RoomListPagingCollector(private val fragment: RoomListFragment) {
    suspend fun collect() {
        if (fragment.roomType == "search") {
            fragment.roomListViewModel.postsPos.collectLatest(RoomListSearchPagingSubmitter(fragment))
        } else {
            fragment.roomListViewModel.posts.collectLatest(RoomListPagingSubmitter(fragment))
        }
    }
}
