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

class JoinRoomJob(private val activity: LantaRenActivity) {
    suspend fun run() {
        // A request that throws becomes null, so the user sees nothing at all rather than a
        // failure toast.
        val entity = try {
            val api = RetrofitHolder.createService(IRoomApi::class.java)
            api.joinRoom(activity.roomId.toString())
        } catch (e: Exception) {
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
