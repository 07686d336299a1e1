/*
 * Drives the fragment's LoadSir page from the adapter's refresh load state, using the item count
 * to decide between full-page states and keeping the list.
 */
package app.room

import androidx.paging.LoadState
import app.loadstate.EmptyCallback
import app.loadstate.ErrorCallback
import app.loadstate.LoadingCallback
import com.kingja.loadsir.callback.SuccessCallback
import com.galviza.func.lantaren.ui.setting.theme.RoomThemeSelectFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun RoomThemeSelectFragment.loadThemeState() {

    val job = this
    val receiver = job.getAdapter().loadStateFlow

    // Full-page loading and error pages appear only while the list is empty. With items present,
    // loading shows only the swipe spinner, and an error leaves the current page unchanged.
    val fn: (LoadState) -> Unit = {

        val s = it

        job.getBinding().swipeRefresh.isRefreshing = s is LoadState.Loading && job.getAdapter().itemCount > 0

        if (s is LoadState.Loading && job.getAdapter().itemCount == 0) {
            job.showCallBack(LoadingCallback::class.java)
        }

        if (s is LoadState.Error && job.getAdapter().itemCount == 0) {
            job.showCallBack(ErrorCallback::class.java)
        }

        if (s is LoadState.NotLoading) {
            // A finished refresh with zero items shows the empty page.
            if (job.getAdapter().itemCount == 0) {
                job.showCallBack(EmptyCallback::class.java)
            } else {
                job.showCallBack(SuccessCallback::class.java)
            }
        }
    }

    // Only the refresh state matters here, and collect suspends until the calling scope is
    // cancelled.
    receiver.collect { states ->
        val s = states.refresh
        fn(s)
    }

}

/** The job above as the coroutine block that Java callers launch; completion is unused. */
class ThemeLoadStateJob(private val fragment: RoomThemeSelectFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.loadThemeState()
}
