/*
 * Maps each load state of the forbidden list onto the fragment's swipe spinner and its loading,
 * error, empty or content page.
 */
package app.lantaren.forbidden

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.loadstate.EmptyCallback
import app.loadstate.ErrorCallback
import app.loadstate.LoadingCallback
import com.kingja.loadsir.callback.SuccessCallback
import com.galviza.func.lantaren.ui.setting.forbidden.RoomForbiddenListFragment
import kotlinx.coroutines.flow.FlowCollector

class LoadStateEmitter(
    private val fragment: RoomForbiddenListFragment
) : FlowCollector<CombinedLoadStates> {

    override suspend fun emit(value: CombinedLoadStates) {

        val loadState = value
        // The spinner shows only when a refresh runs over existing rows; an empty list gets the
        // full loading page instead.
        fragment.binding.swipeRefresh.isRefreshing =
            loadState.refresh is LoadState.Loading && fragment.adapter.itemCount > 0
        if (loadState.refresh is LoadState.Loading && fragment.adapter.itemCount == 0) {
            fragment.showCallBack(LoadingCallback::class.java)
        }
        // An error while rows are already shown keeps them on screen instead of swapping in the
        // error page.
        if (loadState.refresh is LoadState.Error && fragment.adapter.itemCount == 0) {
            fragment.showCallBack(ErrorCallback::class.java)
        }
        if (loadState.refresh is LoadState.NotLoading) {
            if (fragment.adapter.itemCount == 0)
                fragment.showCallBack(EmptyCallback::class.java)
            else fragment.showCallBack(SuccessCallback::class.java)
        }
        
    
    }
}
