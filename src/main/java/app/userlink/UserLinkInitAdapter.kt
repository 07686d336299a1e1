/*
 * Collects the paging adapter's combined load states and maps each one to the refresh spinner and
 * a LoadSir page view. Only the refresh state is checked. The emitter reads pageType, pageMode,
 * initialized and the adapter's item count on every emission, so the page it picks depends on the
 * fragment's state at that moment. invoke keeps suspending for as long as loadStateFlow keeps
 * emitting.
 */
package app.userlink

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.loadstate.DarkEmptyCallback
import app.loadstate.DarkErrorCallback
import app.loadstate.EmptyCallback
import app.loadstate.ErrorCallback
import app.loadstate.LoadingCallback
import com.kingja.loadsir.callback.SuccessCallback
import com.melnorix.user.ui.setting.UserLinkFragment
import kotlinx.coroutines.flow.FlowCollector

class UserLinkInitAdapter(val fragment: UserLinkFragment) {
    class LoadStateEmitter(val fragment: UserLinkFragment) : FlowCollector<CombinedLoadStates> {

        /**
         * 根据分页加载状态切换下拉刷新和页面状态（加载中、错误、空、成功）。
         */
        override suspend fun emit(value: CombinedLoadStates) {
            // Search pages never show the pull-to-refresh spinner. Elsewhere it spins only while a
            // list that already has items is reloading.
            if (fragment.pageType != "typeSearch") {
                fragment.binding.refreshLayout.isRefreshing =
                    value.refresh is LoadState.Loading && fragment.adapter.itemCount > 0
            }
            // An empty list that is loading shows the full-page loading view instead of the
            // spinner, except on search pages.
            if (value.refresh is LoadState.Loading && fragment.adapter.itemCount == 0 && fragment.pageType != "typeSearch") {
                fragment.showCallBack(LoadingCallback::class.java)
            }
            // An error replaces the page only when there is nothing to show, and light mode picks
            // the light error view.
            if (value.refresh is LoadState.Error && fragment.adapter.itemCount == 0) {
                if (fragment.pageMode == "modeLight") {
                    fragment.showCallBack(ErrorCallback::class.java)
                } else {
                    fragment.showCallBack(DarkErrorCallback::class.java)
                }
            }
            // While loading or after an error, return here so the empty or success view does not
            // overwrite the loading or error view.
            if (value.refresh.let { it !is LoadState.NotLoading }) return
            if (fragment.adapter.itemCount == 0) {
                // An empty search page that is already initialized shows the success view instead
                // of the empty one.
                if (fragment.pageType == "typeSearch" && fragment.keywordEmpty) {
                    fragment.showCallBack(SuccessCallback::class.java)
                } else {
                    if (fragment.pageMode == "modeLight") {
                        fragment.showCallBack(EmptyCallback::class.java)
                    } else {
                        fragment.showCallBack(DarkEmptyCallback::class.java)
                    }
                }
            } else {
                fragment.showCallBack(SuccessCallback::class.java)
            }
        }
    }

    suspend operator fun invoke() {
        fragment.apply {
            // collect does not return until the flow completes, so this call holds its coroutine
            // while states keep arriving.
            adapter.loadStateFlow.collect(
                LoadStateEmitter(fragment)
            )
        }
    }
}
