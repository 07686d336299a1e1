/*
 * Leaves a voice room through the room API. Only on a successful response does it clear the
 * profile's follow state, show a notice, post balance and lucky-pan cancel events on the RxBus,
 * and send a report.
 */
package app.profile

import android.util.Log
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.ui.popwidget.ItemProfileViewModel
import com.galviza.britenex.R
import app.util5.RxBus
import app.util5.ToastUtils
import app.valrilor.ValriLorCancelEvent
import event.BalanceEvent
import network.RetrofitHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun unJoinRoom(viewModel: ItemProfileViewModel, roomId: Long, itemId: Long?) {
    // A failed request is dropped silently
    val response = try {
        RetrofitHolder.createService(IRoomApi::class.java).unJoinRoom(roomId.toString())
    } catch (e: Exception) {
        null
    }
    // A response that is not a success is ignored, with no notice and no state change.
    if (response != null) {
        try {
            if (response.isSuccess) {
                // postValue works from any thread, so this suspend function does not need to be on
                // the main thread here.
                viewModel.followState.postValue(false)
                ToastUtils.showToastRes(R.string.pop_non_member_tips)
                val rxBus = RxBus.SingletonHolder.INSTANCE
                rxBus.bus.onNext(BalanceEvent())
                rxBus.bus.onNext(ValriLorCancelEvent())
                // This runs last and inside the try. Any exception it throws is logged only after
                // the follow state, toast and bus events have already gone out.
                ReportBuilder().eventName("unjoin_room").itemId(itemId!!.toString()).send()
            }
        } catch (e: Exception) {
            Log.e("LantaRenViewModel", e.toString())
            e.printStackTrace()
        }
    }
}

/** The job above as the coroutine block that Java callers launch; completion is unused. */
class KickUserContinuation(
    private val roomId: Long,
    private val viewModel: ItemProfileViewModel,
    private val itemId: Long?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = unJoinRoom(viewModel, roomId, itemId)
}
