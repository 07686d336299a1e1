/*
 * Unfollows a room. On success it publishes a BalanceEvent, sets joinState to false, sends an
 * unfollow_room report and toasts a confirmation, while a non-success response toasts the server
 * message. If the request throws, nothing is posted or shown.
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

suspend fun unFollowRoom(roomId: Long, viewModel: ItemProfileViewModel, itemId: Long?) {
    val responseEntity = try {
        val api = RetrofitHolder.createService(IRoomApi::class.java)

        api.unFollowRoom(roomId.toString())
    } catch (e: Exception) {
        null
    }
    if (responseEntity != null) {
        try {
            if (responseEntity.isSuccess) {
                RxBus.SingletonHolder.INSTANCE.bus.onNext(BalanceEvent())
                viewModel.joinState.postValue(false)
                ReportBuilder()
                    .eventName("unfollow_room")
                    .itemId(itemId!!.toString())
                    .send()
                ToastUtils.showToastRes(R.string.pop_unfollowed)
            } else {
                ToastUtils.showToastIfNotEmpty(responseEntity.message)
            }
        } catch (e: java.lang.Exception) {
            Log.e("LantaRenViewModel", e.toString())
            e.printStackTrace()
        }
    }
}

/** The job above as the coroutine block that Java callers launch; completion is unused. */
class UnfollowRoomContinuation(
    private val roomId: Long,
    private val viewModel: ItemProfileViewModel,
    private val itemId: Long?,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = unFollowRoom(roomId, viewModel, itemId)
}
