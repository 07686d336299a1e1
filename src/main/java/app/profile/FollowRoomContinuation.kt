/*
 * Follows a room. On success it publishes a BalanceEvent on the bus, sets joinState to true, sends
 * a follow_room report and toasts a confirmation. A non-success response toasts the server
 * message, and a thrown request changes nothing.
 */
package app.profile

import android.util.Log
import app.util5.RxBus
import app.util5.ToastUtils
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.ui.popwidget.ItemProfileViewModel
import com.galviza.britenex.R
import event.BalanceEvent
import network.RetrofitHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun followRoom(roomId: Long, viewModel: ItemProfileViewModel, itemId: Long?) {
    val responseEntity = try {
        val api = RetrofitHolder.createService(IRoomApi::class.java)

        api.followRoom(roomId.toString())
    } catch (e: Exception) {
        null
    }
    if (responseEntity != null) {
        try {
            if (responseEntity.isSuccess) {
                RxBus.SingletonHolder.INSTANCE.bus.onNext(BalanceEvent())
                viewModel.joinState.postValue(true)

                ReportBuilder()
                    .eventName("follow_room")
                    .itemId(itemId!!.toString())
                    .send()

                ToastUtils.showToastRes(R.string.pop_following)
            } else {
                ToastUtils.showToastIfNotEmpty(responseEntity.message)
            }
        } catch (e: java.lang.Exception) {
            Log.e("LantaRenViewModel", e.toString())
            e.printStackTrace()
        }
    }
}

/** followRoom as the coroutine block that Java callers launch; completion is unused. */
class FollowRoomContinuation(
    private val roomId: Long,
    private val viewModel: ItemProfileViewModel,
    private val itemId: Long?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = followRoom(roomId, viewModel, itemId)
}
