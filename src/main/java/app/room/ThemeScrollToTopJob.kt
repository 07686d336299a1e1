/*
 * Resets the theme list to its first item, deduplicating on the refresh state so a single refresh
 * scrolls once even when other load states keep emitting.
 */
package app.room

import androidx.paging.LoadState
import app.paging.merge.LoadStatesMergerKt
import com.galviza.func.lantaren.ui.setting.theme.RoomThemeSelectFragment
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun RoomThemeSelectFragment.scrollThemeToTop() {

    val job = this
    val receiver = job.getAdapter().loadStateFlow

    // Scroll back to the top each time a refresh finishes
    LoadStatesMergerKt.asMergedLoadStates(receiver).distinctUntilChangedBy {
        it.refresh
    }.filter {
        // Only the transition into NotLoading scrolls, so loading and error states leave the
        // position alone.
        it.refresh is LoadState.NotLoading
    }.collect {
        job.getBinding().recyclerView.scrollToPosition(0)
    }

}

/** The job above as the coroutine block that Java callers launch; completion is unused. */
class ThemeScrollToTopJob(private val fragment: RoomThemeSelectFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.scrollThemeToTop()
}
