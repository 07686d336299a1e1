/*
 * Collects the adapter's combined load states into LoadStateEmitter for as long as the flow runs.
 */
package app.lantaren.forbidden

import com.galviza.func.lantaren.ui.setting.forbidden.RoomForbiddenListFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun observeLoadStateCoroutine(fragment: RoomForbiddenListFragment) {
    val loadStateFlow = fragment.adapter.loadStateFlow
    loadStateFlow.collect(LoadStateEmitter(fragment))
}

/** The job above as the coroutine block that Java callers launch; completion is unused. */
class ObserveLoadStateCoroutine(private val fragment: RoomForbiddenListFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = observeLoadStateCoroutine(fragment)
}
