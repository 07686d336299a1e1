/*
 * Passes each PagingData from the view model's posts flow into the fragment's adapter, one after
 * another.
 */
package app.message.conversation

import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import com.galviza.message.conversation.ConversationFragment
import com.galviza.message.conversation.ConversationViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * @Desc 提交数据
 */
internal class PagingDataSubmitJob(private val fragment: ConversationFragment, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        with(fragment) {
            // Throws ClassCastException if the fragment holds any other view model type.
            val conversationViewModel = viewModel.value as ConversationViewModel

            // collectLatest drops a pending submit when newer data arrives.
            conversationViewModel.posts.collectLatest {
                (adapter.value as PagingDataAdapter<Any, *>).submitData(it as PagingData<Any>)
            }
        }
    }
}
