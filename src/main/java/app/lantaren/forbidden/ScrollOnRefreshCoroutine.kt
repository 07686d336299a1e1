/*
 * Scrolls the list back to its first row each time a refresh finishes.
 */
package app.lantaren.forbidden

import app.paging.merge.LoadStatesMergerKt
import kotlinx.coroutines.flow.distinctUntilChangedBy
import com.galviza.func.lantaren.ui.setting.forbidden.RoomForbiddenListFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun scrollOnRefreshCoroutine(fragment: RoomForbiddenListFragment) {
    val loadStates = fragment.adapter.loadStateFlow

    // The flow is keyed on the refresh state alone, so an append change by itself triggers no
    // scroll.
    val refreshFlow = LoadStatesMergerKt.asMergedLoadStates(loadStates).distinctUntilChangedBy(RefreshStateSelector)
    
    refreshFlow.collect(
        NotLoadingFilter(
            ScrollToTopEmitter(fragment)
        )
    )
}

/** The job above as the coroutine block that Java callers launch; completion is unused. */
class ScrollOnRefreshCoroutine(private val fragment: RoomForbiddenListFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scrollOnRefreshCoroutine(fragment)
}
