/*
 * Loads room information from IRoomApi on the ViewModel's coroutine scope and publishes it as a
 * RoomState through roomState, which stays null until a load succeeds.
 */
package com.galviza.func.lantaren.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.data.RoomInfo
import kotlinx.coroutines.launch
import network.RetrofitHolder

class MyRoomViewModel : ViewModel() {
    @JvmField val roomState = MutableLiveData<RoomState?>(null)

    fun refresh() {
        viewModelScope.launch {
            val roomInfo = try {
                RetrofitHolder.createService(IRoomApi::class.java).getRoomInfo(null)
            } catch (ignored: Exception) {
                null
            }
            // Exceptions and unsuccessful responses post nothing and leave the previous state, so
            // any posted state always has success set to true.
            if (roomInfo?.isSuccess == true) {
                roomState.postValue(RoomState(roomInfo.body, true))
            }
        }
    }

    class RoomState(
        @JvmField var roomInfo: RoomInfo?,
        @JvmField var success: Boolean
    ) {
        /**
         * A room with a system id counts as owned; a state without one offers to create a room.
         */
        @JvmField
        val hasRoom: Boolean = roomInfo?.roomSystemId != null
    }
}
