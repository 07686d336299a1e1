/*
 * Supplies paged user lists to a settings screen: visitors, followers, following, friends, blocked
 * users, group members or online users, chosen by listType, plus a separate user search stream.
 * Each stream merges a conflated refresh channel, mapped to empty PagingData, with a paged flow
 * cached in viewModelScope. flattenMerge(2) collects both at once; with a concurrency of 1, the
 * paged flow would not start until the never-ending channel flow finished. Member loads also post
 * group counts into the LiveData fields on every page fetch. Search reads searchKeyword when a
 * page loads, so the keyword must be set before that load.
 */
package com.melnorix.user.ui.setting

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.MutableLiveData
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
import com.galviza.audiolive.common.network.IApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import network.RetrofitHolder
import cursorpaging.CursorPager as Pager
import indexpaging.SearchPager

/**
 * listType picks both the endpoint and the paging key on every load, so a value matching no branch
 * yields a list that is always empty.
 */
class UserLinkViewModel(
    val listType: String?,
    val userId: String?,
    val groupId: String?,
    val savedState: SavedStateHandle?
) : ViewModel() {

    class Factory(
        val listType: String?,
        val userId: String?,
        val groupId: String?,
        owner: SavedStateRegistryOwner
    ) : AbstractSavedStateViewModelFactory(owner, null) {
        /**
         * Ignores key and modelClass and always builds a UserLinkViewModel from the values
         * captured by the factory, so it only fits requests for that class.
         */
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            @Suppress("UNCHECKED_CAST")
            return UserLinkViewModel(listType, userId, groupId, handle) as T
        }
    }

    // LiveData for group statistics (member count, online count)
    val totalMemberCount = MutableLiveData<Int>()
    val onlineMemberCount = MutableLiveData<Int>()
    /**
     * Written only for typeOnlineUsers, while the two fields above are written only for
     * typeMember; each page load overwrites them with the latest numbers from the response.
     */
    val onlineCount = MutableLiveData<Int>()

    // Search keyword
    var searchKeyword: String = ""

    // Trigger for refresh
    val refreshTrigger = Channel<Unit>(Channel.CONFLATED)

    /**
     * Paged user list flow. Every refresh trigger emits an empty page set,
     * merged with the cached pages of the user list.
     */
    @OptIn(FlowPreview::class)
    val posts: Flow<PagingData<BlockedUserInfo>> = flowOf(
        refreshTrigger.receiveAsFlow().map { PagingData.empty<BlockedUserInfo>() },
        Pager(
            { pageNum, _ ->
                val data: List<BlockedUserInfo>? = run {
                    // Each branch below creates a service and requests page pageNum for userId;
                    // the response body is taken as that page's users and may be null.
                    when (listType) {
                        "typeVisitors" -> {
                            val response = RetrofitHolder.createService(IUserApi::class.java)
                                .getVisitorList(userId, pageNum)
                            response.body
                        }
                        "typeFollowers" -> {
                            val response = RetrofitHolder.createService(IUserApi::class.java)
                                .getFollowerList(userId, pageNum)
                            response.body
                        }
                        "typeFollowing" -> {
                            val response = RetrofitHolder.createService(IUserApi::class.java)
                                .getFollowingList(userId, pageNum)
                            response.body
                        }
                        "typeFriends" -> {
                            val response = RetrofitHolder.createService(IUserApi::class.java)
                                .getFriendsList(userId, pageNum)
                            response.body
                        }
                        "typeBlock" -> {
                            val response = RetrofitHolder.createService(IUserApi::class.java)
                                .getBlockList(userId, pageNum)
                            response.body
                        }
                        "typeMember", "typeOnlineUsers" -> {
                            val iApi = RetrofitHolder.createService(IApi::class.java)
                            // Online users are requested with flag "1" and all members with "0";
                            // "10" is the page size sent to the server, the same size passed to
                            // flow(pageSize = 10).
                            val getOnline = when (listType) {
                                "typeOnlineUsers" -> "1"
                                else -> "0"
                            }
                            val response = iApi.getMembers(
                                groupId,
                                getOnline,
                                "10",
                                pageNum
                            )
                            val memberParentBean = response.body
                            // The counts come from the same response as the page, so they refresh
                            // whenever any page of the member list loads.
                            if (listType == "typeOnlineUsers") {
                                onlineCount.postValue(memberParentBean.onlineNum.toInt())
                            } else {
                                totalMemberCount.postValue(memberParentBean.totalMemberNum.toInt())
                                onlineMemberCount.postValue(memberParentBean.onlineMemberNum.toInt())
                            }
                            memberParentBean.userList
                        }
                        else -> emptyList()
                    }
                }
                (if (data.isNullOrEmpty()) emptyList() else data).apply {
                    // Tags every user with listType and marks online-list users with
                    // setStatus(true); the list is changed in place and apply returns it unchanged
                    // otherwise.
                    forEach { user ->
                        user.TYPE = listType
                        when (listType) {
                            "typeOnlineUsers" -> user.setStatus(true)
                        }
                    }
                }
            },
            { user ->
                // Paging key of an item
                when (listType) {
                    "typeMember", "typeOnlineUsers" -> user?.sortId?.toString()
                    "typeVisitors" -> user?.visitTime
                    else -> user?.userId
                }
            }
        ).flow(pageSize = 10).cachedIn(viewModelScope)
    ).flattenMerge(2)

    /**
     * Paged search results flow. Every refresh trigger emits an empty page set,
     * merged with the cached pages of the search results.
     */
    @OptIn(FlowPreview::class)
    val postsPos: Flow<PagingData<BlockedUserInfo>> = flowOf(
        refreshTrigger.receiveAsFlow().map { PagingData.empty<BlockedUserInfo>() },
        SearchPager({ pageNum, _ ->
            val data: List<BlockedUserInfo> = run {
                // No request is made unless this is a search list with a keyword; for example,
                // setting searchKeyword to "ann" before a load makes page 0 query "ann".
                if (listType != "typeSearch" || searchKeyword.isEmpty()) {
                    emptyList()
                } else {
                    // The search call counts pages from 1, so pager page 0 is sent as "1" and page
                    // 1 as "2".
                    val res = RetrofitHolder.createService(IUserApi::class.java).searchUser(
                        searchKeyword,
                        (pageNum + 1).toString(),
                        "user"
                    )
                    // A response without a user field gives an empty page rather than null.
                    res.body.user ?: emptyList()
                }
            }
            // Report the result of the first search page
            if (pageNum == 0 && listType == "typeSearch" && searchKeyword.isNotEmpty()) {
                // Sent only for the first page of a search: the fourth argument is "1" when page 0
                // returned any user and "0" when it returned none, and the keyword goes with it.
                ReportSender.sendReportWithExtras(
                    ReportBuilderHelper.createReport(
                        "user_search_result",
                        "",
                        "",
                        if (data.isEmpty()) "0" else "1",
                        searchKeyword
                    ),
                    "",
                    "",
                    "",
                    ""
                )
            }
            data.apply {
                // Search results carry listType in TYPE, just as the other lists do.
                forEach { user -> user.TYPE = listType }
            }
        }).flow(pageSize = 10).cachedIn(viewModelScope)
    ).flattenMerge(2)
}
