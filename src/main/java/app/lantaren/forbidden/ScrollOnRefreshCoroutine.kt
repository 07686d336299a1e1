/*
 * Scrolls the list back to its first row each time a refresh finishes.
 */
package app.lantaren.forbidden

import app.paging.merge.LoadStatesMergerKt
import kotlinx.coroutines.flow.distinctUntilChangedBy
import com.galviza.func.lantaren.ui.setting.forbidden.RoomForbiddenListFragment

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
