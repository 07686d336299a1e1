/*
 * Builds the paged explore room list by merging a refresh channel with a pager flow. The pager
 * loads pages through its request and gets each item's sortId from its key selector. A null key takes the
 * first-page path, which combines getExploreList with the first "exploreNew" page of
 * getAllRoomList; later pages use getAllRoomList with the key. Each load sends a room_refresh
 * report with its size, outcome, server code and elapsed time, then clears the explore status in
 * RoomTypeRegistry. Headers are inserted between sections, and the paged flow is cached in
 * viewModelScope.
 */
package com.galviza.func.lantaren.ui.roomlist

import android.os.SystemClock
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.savedstate.SavedStateRegistryOwner
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.britenex.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import network.RetrofitHolder
import cursorpaging.CursorPager
import app.roomlist.paging.RoomTypeRegistry
import app.callback3.ReportHelper

class ExploreViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Conflated, so several refresh signals sent before collection collapse into one, giving a
     * single clear.
     */
    val refreshSignal = Channel<Unit>(Channel.CONFLATED)

    private val sourceTag = "explore"

    @JvmField var lastRefreshTime = System.currentTimeMillis()

    /**
     * flattenMerge(2) collects the refresh flow and the pager flow at the same time, so clears and
     * page data both reach the collector.
     */
    val posts = flowOf(
        /**
         * 收到刷新信号时先发出空数据，清空列表
         */
        refreshSignal.receiveAsFlow().map { PagingData.empty<RoomInfo>() },
        CursorPager<RoomInfo>(request = { key, _ ->
            val start = SystemClock.elapsedRealtime()
            val response = if (key != null) RetrofitHolder.createService(IRoomApi::class.java).getAllRoomList(
                key,
                "exploreNew"
            ) else RetrofitHolder.createService(IRoomApi::class.java).getExploreList()

            val result = response.body.toMutableList()
            if (key == null) {
                // This second request is made only for the first page, and its rooms are appended
                // after the explore list.
                val roomList = RetrofitHolder.createService(IRoomApi::class.java).getAllRoomList(null, "exploreNew")
                if (roomList.isSuccess()) {
                    // A failed, null or empty room list is ignored, and result keeps only the
                    // explore entries.
                    if (roomList.body != null && roomList.body.isNotEmpty()) {
                        result.addAll(roomList.body)
                    }
                }
            }
            lastRefreshTime = System.currentTimeMillis()
            ReportHelper.newReport("room_refresh")
                .label(sourceTag)
                .itemId(
                    if (key == null)
                        RoomTypeRegistry.statusMap[sourceTag].takeIf { !it.isNullOrEmpty() }
                            ?: "down"
                    else
                        "up"
                )
                .extra(result.size.toString())
                .extra1(if (response.isSuccess()) "success" else "failed")
                .refer("${response.code} ${response.message}")
                .actionParam((SystemClock.elapsedRealtime() - start).toString())
                .send()
            RoomTypeRegistry.statusMap[sourceTag] = ""
            if (response.isSuccess() || result.isNotEmpty()) {
                // A page is returned if the main call succeeded or anything was collected; if
                // getExploreList fails but the room list gives five rooms, those five are still
                // returned.
                result
            } else {
                // When the main call fails and nothing was collected, the load fails with the
                // server's message.
                throw Exception(response.message)
            }
        }, keySelector = { data ->
            data?.sortId
        }).flow(1)
            /**
             * 给缓存数据补上的new room
             */
            .map { value ->
                value.insertSeparators { before, after ->
                    if (before?.showStyle != after?.showStyle && after?.getInnerShowStyle() == 0) {
                        // A header with showStyle -1 goes in where showStyle changes and the next
                        // item has innerShowStyle 0; at the list start before is null, so a first
                        // item with innerShowStyle 0 also gets one.
                        RoomInfo(showStyle = -1, topic = FwApp.appContext.getString(R.string.new_room))
                    } else {
                        // Returning null inserts no separator.
                        null
                    }
                }
            }
            .cachedIn(viewModelScope)
    ).flattenMerge(2)

    /**
     * Passing null default args means the handle holds only restored state.
     */
    class Factory(owner: SavedStateRegistryOwner) :
        AbstractSavedStateViewModelFactory(owner, null) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // The saved state handle from the registry owner is passed into the new view model.
            return ExploreViewModel(handle) as T
        }
    }

}
