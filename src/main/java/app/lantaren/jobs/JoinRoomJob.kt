/*
 * Calls the join-room endpoint for the activity's room. On success it shows a success toast and
 * posts a ValriLorCancelEvent on the shared RxBus. Otherwise it shows the server's message.
 */
package app.lantaren.jobs

import app.valrilor.ValriLorCancelEvent
import app.util5.RxBus
import app.util5.ToastUtils
import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.britenex.R
import network.RetrofitHolder
import kotlin.coroutines.cancellation.CancellationException

class JoinRoomJob(private val activity: LantaRenActivity) {
    suspend fun run() {
        // A request that throws shows its error message and becomes null; cancellation is
        // passed on to the caller.
        val entity = try {
            val api = RetrofitHolder.createService(IRoomApi::class.java)
            api.joinRoom(activity.roomId.toString())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showToastIfNotEmpty(e.message.orEmpty())
            null
        }
        if (entity != null) {
            try {
                if (entity.isSuccess) {
                    ToastUtils.showToastRes(R.string.success)
                    // Bus subscribers get this event only after the server confirms the join.
                    RxBus.SingletonHolder.INSTANCE.bus.onNext(ValriLorCancelEvent())
                } else {
                    // This shows nothing when the server's message is empty.
                    ToastUtils.showToastIfNotEmpty(entity.message)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
