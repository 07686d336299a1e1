/*
 * Sends one room's type and game change to the server as a multipart request, then reports the
 * outcome through viewModel.loading, RxBus events, a toast and the optional callback. run
 * suspends, so the caller supplies the coroutine. Every path, including a thrown exception, posts
 * false to loading and then calls the callback.
 */
package app.cybeza

import app.valrilor.ValriLorCancelEvent
import app.valrilor.ValriLorTimeEvent
import app.util5.RxBus
import app.util5.ToastUtils
import app.lantaren.coroutine.RoomAnalytics
import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.ui.setting.type.RoomTypeListViewModel
import com.galviza.britenex.R
import kotlinx.coroutines.CoroutineScope
import okhttp3.MultipartBody
import network.RetrofitHolder
import kotlin.coroutines.Continuation

class ModifyRoomInfoTask(
    val roomInfo: RoomInfo,
    val type: Int?,
    val gameId: String?,
    val gameSettlementType: String?,
    val viewModel: RoomTypeListViewModel,
    val callback: RoomTypeListViewModel.CreateRoomCallback?
) : suspend (CoroutineScope) -> Unit {

    /** The form a coroutine launcher builds, with the completion it ignores. */
    constructor(
        roomInfo: RoomInfo, type: Int?, gameId: String?, gameSettlementType: String?,
        viewModel: RoomTypeListViewModel, callback: RoomTypeListViewModel.CreateRoomCallback?,
        completion: Continuation<*>?
    ) : this(roomInfo, type, gameId, gameSettlementType, viewModel, callback)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            // Null type, gameId or gameSettlementType values are still put into the map as null
            // entries.
            val params = hashMapOf<String, Any?>().apply {
                put("roomSystemId", roomInfo.roomSystemId)
                put("type", type)
                put("gameId", gameId)
                put("gameSettlementType", gameSettlementType)
            }
            // One text part per entry: numbers as their decimal text, a null value as an empty
            // field.
            val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                for ((key, value) in params) {
                    addFormDataPart(key, value?.toString() ?: "")
                }
            }.build()
            val api = RetrofitHolder.createService(IRoomApi::class.java)
            val result = api.modifyRoomInfo(requestBody)
            viewModel.loading.postValue(false)
            if (result.isSuccess) {
                // Compares the room's stored type with the requested one. Only a changed type
                // posts ValriLorTimeEvent, while ValriLorCancelEvent is posted on every success.
                if (roomInfo.type != type) {
                    RxBus.SingletonHolder.INSTANCE.bus.onNext(ValriLorTimeEvent(roomInfo.roomSystemId))
                }
                RxBus.SingletonHolder.INSTANCE.bus.onNext(ValriLorCancelEvent())
                RoomAnalytics.onRoomInfoModified(roomInfo.roomSystemId)
                ToastUtils.showToastRes(R.string.success)
                callback?.onSuccess(roomInfo)
            } else {
                ToastUtils.showToastIfNotEmpty(result.message)
                callback?.onFailed()
            }
        } catch (e: Exception) {
            viewModel.loading.postValue(false)
            callback?.onFailed()
        }

    }
}
