package app.cybeza

import app.util5.ToastUtils
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.ui.setting.type.RoomTypeListViewModel
import kotlinx.coroutines.CoroutineScope
import network.RetrofitHolder
import kotlin.coroutines.Continuation

/**
 * Calls the kick-out endpoint with the room's system id and reports success or failure to the
 * optional listener.
 */
suspend fun kickOutCoroutine(
    roomInfo: RoomInfo,
    listener: RoomTypeListViewModel.CreateRoomCallback?
) {
    var result: ResponseEntity<*>? = null
    try {
        val api =
            RetrofitHolder.createService(IRoomApi::class.java)
        result = api.kickOut(mapOf("roomSystemId" to roomInfo.roomSystemId.toString()))
    } catch (e: Exception) {
    }
    // An exception leaves result null, which takes the failure path with no toast.
    if (result?.isSuccess == true) {
        listener?.onSuccess(roomInfo)
    } else {
        result?.let {
            ToastUtils.showToastIfNotEmpty(it.message)
        }
        listener?.onFailed()
    }
}

/**
 * The kick-out call as a coroutine block for a view model's scope.
 */
class KickOutCoroutine(
    private val roomInfo: RoomInfo,
    private val listener: RoomTypeListViewModel.CreateRoomCallback?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = kickOutCoroutine(roomInfo, listener)
}
