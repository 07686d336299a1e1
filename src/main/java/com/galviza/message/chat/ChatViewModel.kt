/*
 * Loads a conversation's history from the IM SDK as paged data for a chat list. posts merges two
 * sources: each refresh signal becomes empty PagingData, and keyed paging fetches pages through
 * fetchHistory. fetchHistory turns the SDK callback API into a suspend call and picks one-to-one
 * or group history by chatType. Factory builds each instance with the conversation ID and chat
 * type.
 */
package com.galviza.message.chat

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.savedstate.SavedStateRegistryOwner
import app.chat.fragment.ChatHistoryCallback
import app.chat.fragment.ChatSyncCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import cursorpaging.CursorPager

class ChatViewModel(var conversationId: String?, var chatType: Int?, handle: SavedStateHandle) :
    ViewModel() {
    /**
     * 刷新信号，触发后消息列表会先收到空的PagingData
     */
    val refreshSignal = Channel<Unit>(Channel.CONFLATED)

    /**
     * flattenMerge(2) collects both inner flows at once, so a refresh can emit empty data at any
     * time; cachedIn keeps loaded pages for the ViewModel's lifetime.
     */
    @OptIn(FlowPreview::class)
    val posts: Flow<PagingData<ChatMessage>> = flowOf(
        refreshSignal.receiveAsFlow().map { PagingData.empty<ChatMessage>() },
        CursorPager<ChatMessage>(
            { pivotMsgId: String?, _: Int ->
                if (pivotMsgId != null && pivotMessage?.msgID == pivotMsgId) {
                    // The pivot is read when a page loads. It is used only when its ID equals the
                    // requested key; otherwise the request goes out with a null anchor.
                    fetchHistory(pivotMessage)
                } else {
                    fetchHistory(null)
                }
            },
            { message: ChatMessage? -> message?.getId() }
        ).flow(1).cachedIn(viewModelScope)
    ).flattenMerge(2)

    /**
     * 加载历史消息的锚点，分页key与其消息ID一致时使用
     */
    var pivotMessage: V2TIMMessage? = null

    suspend fun fetchHistory(
        pivotMsg: V2TIMMessage? // 从该消息开始加载
    ): List<ChatMessage> {
        // The coroutine stays suspended until the SDK callback, which gets the continuation and
        // the result list, resumes it.
        return suspendCoroutine { continuation ->
            pivotMsg.toString()
            val result = ArrayList<ChatMessage>()
            when (chatType) {
                //单聊历史消息
                1 -> {
                    // Each request asks for 20 messages, anchored at pivotMsg.
                    V2TIMManager.getMessageManager().getC2CHistoryMessageList(
                        conversationId, 20, pivotMsg,
                        ChatHistoryCallback(this@ChatViewModel, continuation, result)
                    )
                }
                //群聊历史消息
                2 -> {
                    V2TIMManager.getMessageManager().getGroupHistoryMessageList(
                        conversationId, 20, pivotMsg,
                        ChatSyncCallback(this@ChatViewModel, continuation, result)
                    )
                }
                else -> {
                    // Any other chatType, including null, resumes at once with an empty list.
                    continuation.resume(result)
                }
            }
        }
    }

    class Factory(
        var conversationId: String?,
        var chatType: Int?,
        owner: SavedStateRegistryOwner
    ) :
        AbstractSavedStateViewModelFactory(owner, null) {

        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // Unchecked cast: the factory always builds a ChatViewModel, whatever modelClass asks
            // for.
            return ChatViewModel(conversationId, chatType, handle) as T
        }
    }
}
