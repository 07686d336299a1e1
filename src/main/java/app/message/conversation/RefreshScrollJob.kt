/*
 * Scrolls the list back to its first row each time a refresh finishes, using the adapter's merged
 * load states.
 */
package app.message.conversation

import androidx.paging.PagingDataAdapter
import androidx.paging.LoadState
import app.paging.merge.LoadStatesMergerKt
import com.galviza.message.conversation.ConversationFragment
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * @Desc 滚动recyclerview
 */
internal class RefreshScrollJob(private val fragment: ConversationFragment, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        with(fragment) {
            val notLoadingFlow = LoadStatesMergerKt.asMergedLoadStates((adapter.value as PagingDataAdapter<*, *>).loadStateFlow)
                .distinctUntilChangedBy {
                    it.refresh
                }
                .filter {
                    it.refresh is LoadState.NotLoading
                }
            notLoadingFlow.collect {
                getBinding().conversationList.scrollToPosition(0)
            }

        }
    }
}
