/*
 * Last step of the refresh-scroll pipeline. It ignores the states it receives and jumps the
 * recycler view to position 0 without animation.
 */
package app.roomlist.paging

import androidx.paging.LoadStates
import com.galviza.func.lantaren.ui.roomlist.ExploreFragment
import kotlinx.coroutines.flow.FlowCollector

internal class ExploreScrollToTopEmitter(private val fragment: ExploreFragment) : FlowCollector<LoadStates> {
    override suspend fun emit(value: LoadStates) {
        fragment.binding.contentList.scrollToPosition(0)
    }
}
