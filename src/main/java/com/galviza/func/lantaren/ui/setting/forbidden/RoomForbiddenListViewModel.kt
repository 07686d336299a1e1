/*
 * Supplies paged lists of blocked users for a room, using the room's system id with type 1 calling
 * the room blacklist and type 2 the mic blacklist. posts merges two flows: one emits an empty
 * PagingData for each refresh signal to clear the list, and the other is the paged loader cached
 * in viewModelScope. Factory builds the model with the given type and room info.
 */
package com.galviza.func.lantaren.ui.setting.forbidden

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.savedstate.SavedStateRegistryOwner
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.data.ForbiddenUserInfo
import com.galviza.func.lantaren.data.RoomInfo
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import network.RetrofitHolder
import cursorpaging.CursorPager
import kotlinx.coroutines.flow.receiveAsFlow

@OptIn(FlowPreview::class)
internal class RoomForbiddenListViewModel(
    private var type: Int?,
    private var roomInfo: RoomInfo?,
    handle: SavedStateHandle
) : ViewModel() {

    /**
     * Conflated, so refresh signals sent before one is read collapse into a single pending signal.
     */
    private val refreshSignal = Channel<Unit>(Channel.CONFLATED)

    val posts = flowOf(
            // flow of the refresh channel's signals
            ForbiddenPagingFlow(refreshSignal.receiveAsFlow()),
            CursorPager<ForbiddenUserInfo>(request = { key, _ ->
                var apiResult: ResponseEntity<List<ForbiddenUserInfo>>? = null
                when(type){
                    1 -> apiResult = RetrofitHolder.createService(IRoomApi::class.java).getRoomBlackList(roomInfo?.roomSystemId,key?.toLong())
                    2 -> apiResult = RetrofitHolder.createService(IRoomApi::class.java).getMicBlackList(roomInfo?.roomSystemId, key, "50")
                    else -> {

                    }
                }
                if (apiResult ?.isSuccess() == false){
                    throw Exception(apiResult.message)
                }
                apiResult ?.body ?: arrayListOf()
            }, keySelector = {
                when(type){
                    1 -> {
                        it?.blackTime?.toString()
                    }
                    2 -> {
                        it?.sortId
                    }
                    else ->{
                        it?.userId
                    }
                }
            }).flow(1).cachedIn(viewModelScope),
        ).flattenMerge(2)

    // Emits an empty page for every refresh signal so the list is cleared.
    private class ForbiddenPagingFlow(private val upstream: Flow<Unit>) :
        Flow<PagingData<ForbiddenUserInfo>> {

        override suspend fun collect(collector: FlowCollector<PagingData<ForbiddenUserInfo>>) {
            upstream.collect {
                collector.emit(PagingData.empty())
            }
        }
    }

    class Factory(private val type: Int?, private val roomInfo: RoomInfo?, owner: SavedStateRegistryOwner) :
        AbstractSavedStateViewModelFactory(owner, null) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // Ignores key and modelClass and always returns this model cast to T.
            return RoomForbiddenListViewModel(type, roomInfo, handle) as T
        }
    }
}
