/*
 * The three coroutine blocks that a chat screen runs on its lifecycle scope: one hands each page
 * of messages from the view model to the list adapter, one clears the page state once the first
 * load settles, and one scrolls back to the newest message after each refresh.
 */
package app.chat.fragment

import androidx.paging.LoadState
import com.galviza.message.chat.ChatFragment
import com.galviza.message.chat.ChatViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlin.coroutines.Continuation

class ChatPagingCollector(
    private val fragment: ChatFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.`viewModel$delegate`.value as ChatViewModel
        viewModel.posts.collectLatest { ChatFragment.adapterOf(fragment).submitData(it) }
    }
}

class ChatLoadStateCollector(
    private val fragment: ChatFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ChatFragment.adapterOf(fragment).loadStateFlow.collectLatest { states ->
            if (states.refresh !is LoadState.Loading) {
                fragment.loadService?.showSuccess()
            }
        }
    }
}

class ChatScrollToTopCollector(
    private val fragment: ChatFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ChatFragment.adapterOf(fragment).loadStateFlow
            .distinctUntilChangedBy { it.refresh }
            .filter { it.refresh is LoadState.NotLoading }
            .collect { fragment.binding.messageList.scrollToPosition(0) }
    }
}
