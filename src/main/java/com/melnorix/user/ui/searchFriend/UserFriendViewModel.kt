/*
 * Supplies two paged lists of BlockedUserInfo to a screen: the user's friends from the
 * friends-list endpoint, and search results from the user-search endpoint. Each list merges a
 * clearing stream fed by the shared refreshTrigger with a pager cached in viewModelScope, so
 * sending Unit to refreshTrigger emits an empty PagingData. The search pager reads the mutable
 * keyword property on every page load, so keyword must be set before a load or refresh. The nested
 * Factory builds the view model with the SavedStateHandle it is given.
 */
package com.melnorix.user.ui.searchFriend

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.savedstate.SavedStateRegistryOwner
import com.fentedex.news.activity.ReportBuilderHelper
import com.fentedex.news.activity.ReportSender
import com.melnorix.user.net.IUserApi
import com.galviza.audiolive.common.data.BlockedUserInfo
import indexpaging.SearchPager
import cursorpaging.CursorPager as KeyedPager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import network.RetrofitHolder

class UserFriendViewModel(
    val type: String,
    val userId: String,
    keyword: String,
    val savedStateHandle: SavedStateHandle
) :
    ViewModel() {
    /**
     * Starts empty, and while it is null or empty the search pager returns no items and sends no
     * report.
     */
    var keyword: String? = ""
    /**
     * CONFLATED keeps only the latest unsent signal, so several quick sends leave at most one
     * pending clear.
     */
    val refreshTrigger: Channel<Unit> = Channel(Channel.CONFLATED)

    // Each trigger emits an empty page to clear the list, merged with the pager's pages.
    val posts: Flow<PagingData<BlockedUserInfo>> = flowOf(
        refreshTrigger.receiveAsFlow().map { PagingData.empty<BlockedUserInfo>() },
        KeyedPager<BlockedUserInfo>({ key, _ ->
            run {
                // Keyed paging takes the next key from an item's userId through the selector
                // passed below; a null body yields an empty page.
                RetrofitHolder.createService(IUserApi::class.java).getFriendsList(userId, key)
                    .body?.ifEmpty {
                        listOf()
                    } ?: listOf()
            }.apply {
                forEach {
                    it.TYPE = type
                    // Only the online-users list sets status to true on every item.
                    if (it.TYPE == "typeOnlineUsers") {
                        it.setStatus(true)
                    }
                }
            }
        }, { it?.userId }).flow(10).cachedIn(viewModelScope)
    ).flattenMerge(2)

    /**
     * Like posts, flattenMerge(2) collects the clear stream and the pager at the same time, so
     * neither blocks the other.
     */
    val postsPos: Flow<PagingData<BlockedUserInfo>> = flowOf(
        refreshTrigger.receiveAsFlow().map { PagingData.empty<BlockedUserInfo>() },
        SearchPager<BlockedUserInfo> { pageIndex, _ ->
            val result = run {
                if (this.keyword.isNullOrEmpty()) {
                    listOf()
                } else {
                    // The API's page numbers start at one, so pageIndex 0 requests page "1".
                    RetrofitHolder.createService(IUserApi::class.java)
                        .searchUser(this.keyword, (pageIndex + 1).toString(), "friend")
                        .body?.friend ?: listOf()
                }
            }
            // Report the search result only once, on the first page.
            if (pageIndex == 0 && type == "typeSearch" && !this.keyword.isNullOrEmpty()) {
                // The fourth field is "0" when the first page came back empty and "1" otherwise.
                ReportSender.sendReportWithExtras(
                    ReportBuilderHelper.createReport(
                        "user_search_result",
                        "",
                        "",
                        if (result.isEmpty()) "0" else "1",
                        this.keyword ?: "",
                    ),
                    "",
                    "",
                    "",
                    ""
                )
            }
            // Every returned item is tagged with this view model's type before the page goes to
            // paging.
            result.apply {
                forEach { it.TYPE = type }
            }
        }.flow(10).cachedIn(viewModelScope)
    ).flattenMerge(2)


    class Factory(
        private val type: String,
        private val userId: String,
        private val keyword: String,
        owner: SavedStateRegistryOwner
    ) : AbstractSavedStateViewModelFactory(owner, null) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // The cast is unchecked: the factory always builds UserFriendViewModel, whatever
            // modelClass asks for.
            return UserFriendViewModel(type, userId, keyword, handle) as T
        }

    }
}
