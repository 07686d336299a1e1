/*
 * Builds the conversation list as paged data that starts with a local friend-request entry and
 * then pulls pages from the IM SDK. That paged flow is merged with a refresh stream. Each send to
 * refreshTrigger makes posts emit empty paging data, which clears what is shown.
 */
package com.galviza.message.conversation

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.savedstate.SavedStateRegistryOwner

import com.tencent.imsdk.v2.V2TIMManager
import com.galviza.framework.base.FwApp
import com.galviza.britenex.R

import app.message.conversation.ConversationListCallback
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import cursorpaging.CursorPager

class ConversationViewModel(
    conversationId: String?,
    handle: SavedStateHandle?
) : ViewModel() {

    /**
     * Conflated, so several refresh requests sent before they are collected collapse into one
     * pending signal.
     */
    val refreshTrigger = Channel<Unit>(Channel.CONFLATED)

    val posts: Flow<PagingData<Conversation>>

    init {
        val postsWithoutAd = refreshTrigger.receiveAsFlow()
            .map {
                // 每次触发刷新时发出空的 PagingData，清空当前列表
                PagingData.empty<Conversation>()
            }
        // Cached in viewModelScope, so loaded pages are shared with later collectors until the
        // ViewModel is cleared.
        val postsWithAd = CursorPager<Conversation>(
            request = { key, _ ->
                if (key == "-1") {
                    return@CursorPager emptyList()
                }
                val nextSeq = key?.toLong() ?: 0L
                val list = mutableListOf<Conversation>()
                if (nextSeq == 0L) {
                    list.add(
                        Conversation(
                            id = Conversation.TYPE_FRIEND_REQUEST,
                            type = Conversation.TYPE_FRIEND_REQUEST,
                            name = FwApp.appContext.getString(R.string.friend_request),
                            iconRes = R.drawable.ic_friend_request,
                            timConversation = null,
                            nextSeq = -1L
                        )
                    )
                }
                val result = suspendCoroutine<List<Conversation>> {
                    // The load suspends until ConversationListCallback resumes it with the list
                    // that already holds any friend-request entry; each page asks for up to 100
                    // conversations.
                    V2TIMManager.getConversationManager().getConversationList(
                        nextSeq,
                        100,
                        ConversationListCallback(it, list)
                    )
                }
                result
            },
            keySelector = NextSeqMapper,
        ).flow(1).cachedIn(viewModelScope)

        // flattenMerge(2) collects both flows at once, so a refresh's empty data and loaded pages
        // reach collectors in the order they arrive.
        posts = flowOf(postsWithoutAd, postsWithAd)
            .flattenMerge(2)
    }

    class Factory(
        private val conversationId: String?,
        owner: SavedStateRegistryOwner
    ) : AbstractSavedStateViewModelFactory(owner, null) {

        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T = ConversationViewModel(conversationId, handle) as T
    }
}
