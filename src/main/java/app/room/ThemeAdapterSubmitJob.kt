/*
 * Pushes each paging snapshot into the adapter. collectLatest cancels a submit that is still
 * running when newer data arrives.
 */
package app.room

import com.galviza.func.lantaren.ui.setting.theme.RoomThemeSelectFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun RoomThemeSelectFragment.submitThemeAdapter() {

    val job = this
    val receiver = job.getViewModel().themePagingData

    receiver.collectLatest { data ->
        job.getAdapter().submitData(data)
    }

}

/** The job above as the coroutine block that Java callers launch; completion is unused. */
class ThemeAdapterSubmitJob(private val fragment: RoomThemeSelectFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.submitThemeAdapter()
}
