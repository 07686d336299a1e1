/*
 * Asks the server which users in the current room run a low app version and reports whether a kick
 * prompt is needed. It then either posts the list for the UI or hands the room type straight to
 * onResult.
 */
package app.cybeza

import app.util5.ToastUtils
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.data.RoomType
import com.galviza.func.lantaren.ui.setting.type.RoomTypeListViewModel
import kotlinx.coroutines.CoroutineScope
import network.RetrofitHolder
import kotlin.coroutines.Continuation

/**
 * getLowAppVersionUser 的挂起工作逻辑
 */
suspend fun lowVersionKickCoroutine(
    viewModel: RoomTypeListViewModel,
    roomType: RoomType,
    onResult: (RoomType) -> Unit
) {
    val response = try {
        RetrofitHolder.createService(IRoomApi::class.java)
            .lowVersionUserList(viewModel.roomInfo?.roomSystemId.toString())
    } catch (e: Exception) {
        null
    }
    // This is reset before the early returns, so it is cleared even when the request throws or
    // fails; neither failure calls onResult.
    viewModel.hasLoaded = false
    if (response == null) {
        return
    }
    if (!response.isSuccess) {
        ToastUtils.showToastIfNotEmpty(response.message)
        return
    }
    val body = response.body
    // Missing values count as 0, so a count of 2 with an empty list still skips the prompt.
    val needShowKick = (body.count ?: 0) > 0 && (body.list?.size ?: 0) > 0
    if (needShowKick) {
        ReportBuilder()
            .eventName("live_version_kick_need_show")
            .actionParam("true")
            .itemId(viewModel.roomInfo?.roomSystemId.toString())
            .send()
        viewModel.roomTypeEvents.postValue(Pair(roomType.copy(), response.body))
    } else {
        ReportBuilder()
            .eventName("live_version_kick_need_show")
            .actionParam("false")
            .itemId(viewModel.roomInfo?.roomSystemId.toString())
            .send()
        onResult(roomType)
    }
}

/**
 * The low-version check as a coroutine block for the view model's scope.
 */
class LowVersionKickCoroutine(
    private val viewModel: RoomTypeListViewModel,
    private val roomType: RoomType,
    private val onResult: (RoomType) -> Unit,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = lowVersionKickCoroutine(viewModel, roomType, onResult)
}
