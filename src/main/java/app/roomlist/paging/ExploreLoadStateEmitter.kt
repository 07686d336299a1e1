/*
 * Turns each combined Paging load state into the swipe spinner and a LoadSir page for the Explore
 * fragment. Every choice depends on the refresh state and the adapter's current item count.
 */
package app.roomlist.paging

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.kingja.loadsir.callback.SuccessCallback
import com.galviza.func.lantaren.ui.roomlist.ExploreFragment
import kotlinx.coroutines.flow.FlowCollector
import app.loadstate.EmptyCallback
import app.loadstate.ErrorCallback
import app.loadstate.LoadingCallback

internal class ExploreLoadStateEmitter(private val fragment: ExploreFragment) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        // The spinner shows only while a refresh runs over rows already on screen; an empty list
        // gets the full loading page instead.
        fragment.binding.refreshLayout.isRefreshing = value.refresh is LoadState.Loading && fragment.adapter.itemCount > 0
        if (value.refresh is LoadState.Loading && fragment.adapter.itemCount == 0) {
            fragment.showCallBack(LoadingCallback::class.java)
        }
        // An error while rows are already shown leaves the current page as it is.
        if (value.refresh is LoadState.Error && fragment.adapter.itemCount == 0) {
            fragment.showCallBack(ErrorCallback::class.java)
        }
        // For a finished refresh, 0 rows gives EmptyCallback and 5 rows gives SuccessCallback.
        if (value.refresh is LoadState.NotLoading) {
            if (fragment.adapter.itemCount == 0) {
                fragment.showCallBack(EmptyCallback::class.java)
            } else {
                fragment.showCallBack(SuccessCallback::class.java)
            }
        }
    }
}
