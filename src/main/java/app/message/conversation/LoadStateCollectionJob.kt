/*
 * Watches the adapter's load states and switches the page between loading, error, empty and
 * content views, or shows the swipe spinner. Because collect suspends until cancelled, run() needs
 * its own coroutine.
 */
package app.message.conversation

import androidx.paging.PagingDataAdapter
import androidx.paging.LoadState
import app.loadstate.EmptyCallback
import app.loadstate.ErrorCallback
import app.loadstate.LoadingCallback
import com.kingja.loadsir.callback.SuccessCallback
import com.galviza.message.conversation.ConversationFragment
import com.galviza.message.conversation.ConversationListAdapter
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * @Desc 监听数据加载状态
 */
internal class LoadStateCollectionJob(private val fragment: ConversationFragment, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        with(fragment) {
            val adapter = fragment.adapter.value as PagingDataAdapter<*, *>
            adapter.loadStateFlow
                .collect {
                    // The spinner appears only when a refresh runs over rows that are already
                    // shown. An empty list gets the full-page loading view instead.
                    getBinding().refreshLayout.isRefreshing =
                        it.refresh is LoadState.Loading && adapter.itemCount > 0
                    if (it.refresh is LoadState.Loading && adapter.itemCount == 0) {
                        showCallBack(LoadingCallback::class.java)
                    }
                    if (it.refresh is LoadState.Error && adapter.itemCount == 0) {
                        //加载第一页失败了
                        showCallBack(ErrorCallback::class.java)
                    }

                    // Once the refresh settles, the item count picks the view: 0 items shows
                    // EmptyCallback and 5 items shows SuccessCallback.
                    if (it.refresh is LoadState.NotLoading) {
                        //数据为空的情况
                        if (adapter.itemCount == 0) {
                            showCallBack(EmptyCallback::class.java)
                        } else {
                            showCallBack(SuccessCallback::class.java)
                        }
                    }
                }
        }

    }
}
