/*
 * Turns combined Paging load states into the swipe spinner and LoadSir pages of the room list. As
 * in the Explore emitter, each choice follows the refresh state and the adapter's item count, but
 * when roomType is "search" the spinner and the full loading page are left alone.
 */
package app.roomlist.paging

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.kingja.loadsir.callback.SuccessCallback
import com.galviza.func.lantaren.ui.roomlist.RoomListFragment
import kotlinx.coroutines.flow.FlowCollector
import app.loadstate.EmptyCallback
import app.loadstate.ErrorCallback
import app.loadstate.LoadingCallback

internal class RoomListLoadStateEmitter(private val fragment: RoomListFragment) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        // In search mode this emitter never sets the spinner.
        if (fragment.roomType != "search") {
            fragment.binding.swipeRefresh.isRefreshing =
                value.refresh is LoadState.Loading && fragment.adapter.itemCount > 0
        }
        // Search never shows the full loading page, even while the list is still empty.
        if (value.refresh is LoadState.Loading
            && fragment.adapter.itemCount == 0
            && fragment.roomType != "search"
        ) {
            fragment.showCallBack(LoadingCallback::class.java)
        }
        // Errors apply in every mode, but only when no rows are shown.
        if (value.refresh is LoadState.Error && fragment.adapter.itemCount == 0) {
            fragment.showCallBack(ErrorCallback::class.java)
        }
        if (value.refresh is LoadState.NotLoading) {
            if (fragment.adapter.itemCount == 0) {
                if (fragment.roomType == "search"){
                    // An empty search result shows the success page while isFirstLoad is true and
                    // the empty page otherwise.
                    if (fragment.isFirstLoad){
                        fragment.showCallBack(SuccessCallback::class.java)
                    }else{
                        fragment.showCallBack(EmptyCallback::class.java)
                    }
                }else{
                    fragment.showCallBack(EmptyCallback::class.java)
                }

            } else {
                fragment.showCallBack(SuccessCallback::class.java)
            }
        }
    }
}
