/*
 * Builds two paged room lists for a voice-room screen: one browsed by room type through a cursor
 * pager, and one found by text search through a page-number pager. Each list merges a conflated
 * refresh channel, which maps every signal to empty PagingData, with the pager's cached flow, so a
 * refresh first clears what is shown. The browse loader picks an endpoint from roomType and
 * isUserList. It reports timing for non-user lists, throws on a failed response, and for "popular"
 * drops rooms already seen since the first page. The next cursor comes from the last room with a
 * usable sortId.
 */
package com.galviza.func.lantaren.ui.roomlist

import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.savedstate.SavedStateRegistryOwner
import com.fentedex.news.activity.ReportBuilderHelper
import com.fentedex.news.activity.ReportSender
import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.data.RoomInfo
import cursorpaging.CursorPager
import indexpaging.SearchPager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import network.RetrofitHolder
import app.callback3.ReportHelper
import app.roomlist.paging.RoomTypeRegistry

class RoomListViewModel(val roomType: String, handle: SavedStateHandle): ViewModel() {
    @JvmField var userId = ""
    var isUserList = false

    /**
     * CONFLATED keeps only the latest pending signal, so several refreshes before collection
     * collapse into one empty emission. Both flows receive from this one channel, and a channel
     * hands each value to a single receiver.
     */
    private val refreshTrigger = Channel<Unit>(Channel.CONFLATED)

    /**
     * Maps each roomSystemId to itself. It is used only for "popular" to skip rooms repeated
     * across pages, and is cleared whenever the first page (null key) loads.
     */
    private val seenRoomIds = HashMap<Long, Long>()
    /**
     * Reset and set by each browse load, then read by the key selector for "popular". This makes
     * the next cursor skip trailing rooms whose sortId is null or "-1".
     */
    private var lastValidRoom: RoomInfo? = null

    val posts: Flow<PagingData<RoomInfo>> = merge(
        refreshTrigger.receiveAsFlow().map { PagingData.empty<RoomInfo>() },
        CursorPager({ key: String?, _: Int ->
            val s = SystemClock.elapsedRealtime()

            // An unknown roomType leaves listRes null. That load then sends no report and returns
            // an empty page instead of throwing.
            val listRes = if (!isUserList) {
                if (roomType == "recently"
                    || roomType == "joined"
                    || roomType == "following"
                ) {
                    RetrofitHolder.createService(IRoomApi::class.java).getRelatedRoomList(key, roomType)
                } else if (roomType == "popular"
                    || roomType == "new"
                    || roomType == "live"
                ) {
                    RetrofitHolder.createService(IRoomApi::class.java).getAllRoomList(key, roomType)
                } else {
                    null
                }
            } else {
                if (roomType == "joined") {
                    RetrofitHolder.createService(IRoomApi::class.java).getUserJoinedList(key, userId)
                } else if (roomType == "following") {
                    RetrofitHolder.createService(IRoomApi::class.java).getUserFollowedList(key, userId)
                } else {
                    null
                }
            }

            lastRefreshTime = System.currentTimeMillis()
            if (!isUserList && listRes != null) {
                ReportHelper.newReport("room_refresh")
                    .label(roomType)
                    .itemId(
                        if (key == null)
                            RoomTypeRegistry.statusMap[roomType].let {
                                if (TextUtils.isEmpty(it))
                                    "down"
                                else
                                    it
                            }
                        else "up"
                    )
                    .extra(listRes.body?.size.toString())
                    .extra1(if (listRes.isSuccess) "success" else "failed")
                    .refer("${listRes.code} ${listRes.message}")
                    .actionParam((SystemClock.elapsedRealtime() - s).toString())
                    .send()
            }
            RoomTypeRegistry.statusMap[roomType] = ""

            // Throwing hands the failure to the pager as a load error; a null response is not
            // treated as a failure.
            if (listRes != null && !listRes.isSuccess) {
                throw Exception(listRes.message)
            }
            val roomList = listRes?.body ?: ArrayList()

            val newRoomList = ArrayList<RoomInfo>()

            if (roomType == "popular") {
                if (key == null) {
                    seenRoomIds.clear()
                }

                for (roomInfo in roomList) {
                    val systemId = roomInfo.roomSystemId?.toLong()
                    if (systemId != null) {
                        if (!seenRoomIds.containsKey(systemId)) {
                            newRoomList.add(roomInfo)
                            seenRoomIds[systemId] = systemId
                        }
                    }

                    // Rooms without a system id cannot be deduplicated, so they are always kept.
                    // For example, ids 5, 5, null, 7 give 5, null, 7.
                    if (roomInfo.roomSystemId == null) {
                        newRoomList.add(roomInfo)
                    }
                }
            } else {
                newRoomList.addAll(roomList)
            }

            lastValidRoom = null
            // 从后往前找出最后一个 sortId 有效的房间, 用作下一页的 key
            for (i in newRoomList.size - 1 downTo 0) {
                if (newRoomList[i].sortId != null && newRoomList[i].sortId != "-1") {
                    lastValidRoom = newRoomList[i]
                    break
                }
            }

            newRoomList
        }, {
            // Other types take sortId from the item the pager passes in, without the null or "-1"
            // filter used for "popular".
            if (roomType == "popular") {
                lastValidRoom?.sortId
            } else {
                it?.sortId
            }
        }).flow(1).cachedIn(viewModelScope)
    ).buffer(2)


    var searchQuery: String? = ""

    val postsPos: Flow<PagingData<RoomInfo>> = merge(
        refreshTrigger.receiveAsFlow().map { PagingData.empty<RoomInfo>() },
        SearchPager({ page: Int, _: Int ->
            val searchRes = if (searchQuery.isNullOrEmpty()) {
                null
            } else {
                // The pager's page is zero-based while the request sends page+1, so page 0 asks
                // for "1".
                RetrofitHolder.createService(IRoomApi::class.java).searchRoom(searchQuery, (page + 1).toString(), "room")
            }

            if (searchRes != null && !searchRes.isSuccess) {
                throw Exception(searchRes.message)
            }
            val roomList = searchRes?.body?.room ?: ArrayList()

            // Reports once per search, on its first page: "1" if any room came back, else "0".
            if (page == 0 && !searchQuery.isNullOrEmpty()) {
                ReportSender.sendReportWithExtras(
                    ReportBuilderHelper.createReport(
                        "room_search_result",
                        "",
                        "",
                        if (roomList.isEmpty()) "0" else "1",
                        searchQuery ?: ""
                    ),
                    "",
                    "",
                    "",
                    ""
                )
            }

            roomList
        }).flow(10).cachedIn(viewModelScope)
    ).buffer(2)

    /**
     * Holds the wall-clock time of the most recent browse load; it is written inside the loader.
     */
    @JvmField var lastRefreshTime = System.currentTimeMillis()

    class Factory(val roomType: String, owner: SavedStateRegistryOwner) : AbstractSavedStateViewModelFactory(owner, null) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle,
        ): T {
            // Ignores key and modelClass and always builds this view model with the factory's
            // roomType.
            return RoomListViewModel(roomType, handle) as T
        }
    }
}
