/*
 * Scrolls the list back to its first row each time a refresh finishes.
 */
package app.lantaren.forbidden

import app.paging.merge.asMergedLoadStates
import app.services.LayoutUtils
import com.galviza.func.lantaren.ui.setting.forbidden.RoomForbiddenListFragment

suspend fun scrollOnRefreshCoroutine(fragment: RoomForbiddenListFragment) {
    val loadStates = fragment.adapter.loadStateFlow

    // The flow is keyed on the refresh state alone, so an append change by itself triggers no
    // scroll.
    val refreshFlow = LayoutUtils.distinctBy(loadStates.asMergedLoadStates(), RefreshStateSelector)
    
    refreshFlow.collect(
        NotLoadingFilter(
            ScrollToTopEmitter(fragment)
        )
    )
}
