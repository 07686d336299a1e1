/*
 * Requests room info for the fragment's user id and posts a RoomState to the view model's
 * roomState, or null on any failure.
 */
package app.observer

import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.ui.room.fragment.MyRoomFragment
import com.galviza.func.lantaren.viewmodel.MyRoomViewModel
import network.RetrofitHolder
import kotlin.coroutines.cancellation.CancellationException

/**
 * Coroutine body for [MyRoomFragment] room info load (`MyRoomFragment.loadRoomInfoUser`).
 */
internal suspend fun loadRoomInfoUser(fragment: MyRoomFragment) {
    val roomInfo = try {
        RetrofitHolder.createService(IRoomApi::class.java)
            .getRoomInfoByUser(fragment.userId.value as String?)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // A thrown request becomes null, so it falls through to the null-posting branch below.
        null
    }
    if (roomInfo != null && roomInfo.isSuccess()) {
        fragment.fragmentViewModel.roomState.postValue(MyRoomViewModel.RoomState(roomInfo.body, true))
    } else {
        fragment.fragmentViewModel.roomState.postValue(null)
    }
}
