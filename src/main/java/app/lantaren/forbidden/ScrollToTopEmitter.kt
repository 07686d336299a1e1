/*
 * Final stage of the refresh pipeline: every LoadStates that reaches it moves the recycler view to
 * position 0, and the value itself is ignored.
 */
package app.lantaren.forbidden

import androidx.paging.LoadStates
import com.galviza.func.lantaren.ui.setting.forbidden.RoomForbiddenListFragment
import kotlinx.coroutines.flow.FlowCollector

class ScrollToTopEmitter(
    private val fragment: RoomForbiddenListFragment
) : FlowCollector<LoadStates> {

    override suspend fun emit(value: LoadStates) {
        fragment.binding.recyclerView.scrollToPosition(0)
    }
}
