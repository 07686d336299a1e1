/*
 * Mirrors the paging adapter's refresh state onto the fragment's pull-to-refresh indicator and its
 * state pages. collect suspends for as long as the flow emits and hands each CombinedLoadStates to
 * LoadStateObserver. The loading and error pages are shown only while the adapter holds no items,
 * so rows already on screen stay visible during a reload or a failed refresh.
 */
package lantaren.valrilor

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.kingja.loadsir.callback.SuccessCallback
import com.galviza.func.lantaren.ui.popwidget.valrilor.list.HistoryFragment
import kotlinx.coroutines.flow.FlowCollector
import app.loadstate.EmptyCallback
import app.loadstate.ErrorCallback
import app.loadstate.LoadingCallback

class HistoryLoadStateCollector(private val fragment: HistoryFragment) {

    suspend fun collect() {
        fragment.adapter.loadStateFlow.collect(LoadStateObserver(fragment))
    }

    class LoadStateObserver(private val fragment: HistoryFragment) :
        FlowCollector<CombinedLoadStates> {

        override suspend fun emit(value: CombinedLoadStates) {
            // The spinner follows only the refresh state, so append and prepend loads never show
            // it.
            fragment.binding.refreshLayout.isRefreshing = (value.refresh is LoadState.Loading)
            if (value.refresh is LoadState.Loading && fragment.adapter.itemCount == 0) {
                fragment.showCallBack(LoadingCallback::class.java)
            }
            if (value.refresh is LoadState.Error && fragment.adapter.itemCount == 0) {
                fragment.showCallBack(ErrorCallback::class.java)
            }
            // When refresh is idle, the item count decides between the empty page and the content.
            if (value.refresh is LoadState.NotLoading) {
                if (fragment.adapter.itemCount == 0) {
                    fragment.showCallBack(EmptyCallback::class.java)
                } else {
                    fragment.showCallBack(SuccessCallback::class.java)
                }
            }
        }
    }

}
