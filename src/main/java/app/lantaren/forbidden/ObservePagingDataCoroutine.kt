/*
 * Pipes every PagingData from the view model's posts flow into the fragment's adapter, which
 * renders the list.
 */
package app.lantaren.forbidden

import com.galviza.func.lantaren.ui.setting.forbidden.RoomForbiddenListViewModel
import kotlinx.coroutines.flow.collectLatest
import com.galviza.func.lantaren.ui.setting.forbidden.RoomForbiddenListFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun observePagingDataCoroutine(fragment: RoomForbiddenListFragment) {
    (fragment.`viewModel$delegate`.value as RoomForbiddenListViewModel).posts.collectLatest { pagingdata ->
        fragment.adapter.submitData(pagingdata)
    }
}

/** The job above as the coroutine block that Java callers launch; completion is unused. */
class ObservePagingDataCoroutine(private val fragment: RoomForbiddenListFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = observePagingDataCoroutine(fragment)
}
