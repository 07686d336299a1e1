/*
 * Sends a theme change for a room to the server as a multipart request. On success it updates the
 * local RoomInfo, broadcasts it on RxBus, logs analytics, shows a toast and notifies the callback.
 * On failure or exception it reports failure instead. The loading flag is cleared on every path.
 */
package app.room

import app.util5.RxBus
import app.util5.ToastUtils
import app.lantaren.coroutine.RoomAnalytics
import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.data.RoomTheme
import com.galviza.func.lantaren.ui.setting.theme.RoomThemeSelectViewModel
import com.galviza.func.lantaren.ui.setting.viewmoel.EditRoomViewModel
import com.galviza.britenex.R
import events.RoomInfoUpdate
import network.RetrofitHolder
import okhttp3.MultipartBody
import com.galviza.func.lantaren.ui.setting.theme.RoomThemeSelectViewModel.Companion.toMultipartBody
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun modifyThemeRoomInfo(
    roomInfo: RoomInfo,
    theme: RoomTheme,
    viewModel: RoomThemeSelectViewModel,
    modifyCallback: EditRoomViewModel.ModifyCallback?) {

    try {
        val params: HashMap<String?, Any?> = HashMap(2)
        params["roomSystemId"] = roomInfo.roomSystemId
        params["theme"] = theme.id
        val body: MultipartBody = viewModel.toMultipartBody(params)
        val api = RetrofitHolder.createService(IRoomApi::class.java)
        val response = api.modifyRoomInfo(body)
        // postValue is used so that clearing loading works from any dispatcher, before the
        // response is inspected.
        viewModel.isLoading.postValue(false)
        if (response.isSuccess) {
            // The local object is changed only after the server accepts, so listeners never see an
            // unconfirmed theme.
            roomInfo.theme = theme
            RxBus.SingletonHolder.INSTANCE.bus.onNext(RoomInfoUpdate(roomInfo))
            RoomAnalytics.onRoomInfoModified(roomInfo.roomSystemId)
            ToastUtils.showToastRes(R.string.success)
            modifyCallback?.onSuccess(roomInfo)
        } else {
            ToastUtils.showToastIfNotEmpty(response.message)
            modifyCallback?.onFailed()
        }
    } catch (e: Exception) {
        viewModel.isLoading.postValue(false)
        modifyCallback?.onFailed()
    }

}

/** modifyThemeRoomInfo as the coroutine block that Java callers launch; completion is unused. */
class ModifyRoomInfoJob(
    private val roomInfo: RoomInfo,
    private val theme: RoomTheme,
    private val viewModel: RoomThemeSelectViewModel,
    private val modifyCallback: EditRoomViewModel.ModifyCallback?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = modifyThemeRoomInfo(roomInfo, theme, viewModel, modifyCallback)
}
