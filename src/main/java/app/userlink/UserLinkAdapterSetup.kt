/*
 * Loads the user list from the fragment's view model, choosing the normal stream or the search
 * stream by fragment.pg, and hands each page set to the fragment's adapter. It then watches the
 * adapter's merged load states and reacts only when the refresh state changes to NotLoading. For
 * each such change it waits briefly and scrolls the recycler view back to the top.
 */
package app.userlink

import com.galviza.audiolive.common.data.BlockedUserInfo
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import com.melnorix.user.ui.setting.UserLinkFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import app.paging.merge.LoadStatesMergerKt

internal class UserLinkAdapterSetup(
    private val fragment: UserLinkFragment
) {
    /**
     * The paging collection runs in its own child coroutine, so the load-state collection starts
     * alongside it in this coroutine.
     */
    suspend fun CoroutineScope.invokeSuspend() {
        // Any pageType other than exactly "typeSearch" selects the normal list.
        launch {
            if (fragment.pageType != "typeSearch") {
                fragment.userLinkViewModel.posts.collectLatest(PagingSubmitNormal(fragment))
            } else {
                fragment.userLinkViewModel.postsPos.collectLatest(PagingSubmitTypeSearch(fragment))
            }
        }
        // Because distinctUntilChangedBy compares only refresh, changes to append or prepend alone
        // never reach the filter. For example, refresh Loading, then NotLoading, then NotLoading
        // again with a new append state gives one scroll.
        RefreshStateFlow(LoadStatesMergerKt.asMergedLoadStates(fragment.adapter.loadStateFlow).distinctUntilChangedBy(RefreshStateSelector)).collect(ScrollToTopCollector(fragment))
    }

    private class PagingSubmitNormal(
        private val fragment: UserLinkFragment
    ) : suspend (PagingData<BlockedUserInfo>) -> Unit {
        override suspend fun invoke(pagingData: PagingData<BlockedUserInfo>) {
            // collectLatest cancels this call when newer PagingData arrives, and the lifecycle
            // overload of submitData returns without suspending.
            fragment.adapter.submitData(fragment.lifecycle, pagingData)
        }
    }

    private object RefreshStateSelector : (LoadStates) -> LoadState {
        override fun invoke(p1: LoadStates): LoadState {
            return p1.refresh
        }
    }

    // Scrolls the list back to the top once a refresh has finished.
    private class ScrollToTopCollector(
        private val fragment: UserLinkFragment
    ) : FlowCollector<LoadStates> {
        override suspend fun emit(value: LoadStates) {
            // delay suspends this collector, so the next load state is handled only after these
            // 200 ms and the scroll.
            delay(200)
            fragment.binding.list.scrollToPosition(0)
        }
    }

    private class PagingSubmitTypeSearch(
        private val fragment: UserLinkFragment
    ) : suspend (PagingData<BlockedUserInfo>) -> Unit {
        override suspend fun invoke(pagingData: PagingData<BlockedUserInfo>) {
            fragment.adapter.submitData(fragment.lifecycle, pagingData)
        }
    }

    // Passes on only the load states whose refresh is not loading.
    private class RefreshStateFlow(
        private val flow: Flow<LoadStates>
    ) : Flow<LoadStates> {
        override suspend fun collect(collector: FlowCollector<LoadStates>) {
            flow.collect(NotLoadingFilter(collector))
        }
    }

    private class NotLoadingFilter(
        private val downstream: FlowCollector<LoadStates>
    ) : FlowCollector<LoadStates> {
        override suspend fun emit(value: LoadStates) {
            // Loading and Error refresh states stop here, so a failed refresh never scrolls the
            // list.
            if (value.refresh is androidx.paging.LoadState.NotLoading) {
                downstream.emit(value)
            }
        }
    }
}
