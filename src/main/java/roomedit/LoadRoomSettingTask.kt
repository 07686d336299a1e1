/*
 * Reloads a room's settings (its room info) for the room settings screen and hands them to the
 * screen's callback; a failed request or an empty answer goes to onFailed.
 */
package roomedit

import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.ui.setting.viewmoel.EditRoomViewModel
import kotlinx.coroutines.CoroutineScope
import network.RetrofitHolder
import kotlin.coroutines.Continuation

class LoadRoomSettingTask(
    private val roomSystemId: Long?,
    private val callback: EditRoomViewModel.ModifyCallback,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = try {
            RetrofitHolder.createService(IRoomApi::class.java).getRoomInfo(roomSystemId)
        } catch (e: Exception) {
            null
        }
        val info = response?.body
        if (response != null && response.isSuccess() && info != null) {
            callback.onSuccess(info)
        } else {
            callback.onFailed()
        }
    }
}
