/*
 * Sends a join request for one room and, when the server reports success, posts a
 * ValriLorCancelEvent on the shared bus and then calls the optional onJoined callback. A rejected
 * join shows the server's message as a toast instead.
 */
package app.lantaren.coroutine

import android.util.Log
import app.valrilor.ValriLorCancelEvent
import app.util5.RxBus
import app.util5.ToastUtils
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.func.lantaren.api.IRoomApi
import network.RetrofitHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class JoinRoomCoroutine(val roomId: Long,
                        val onJoined: (() -> Unit)?,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run(){
        var response : ResponseEntity<Any>?=null
        try {
            response = RetrofitHolder.createService(IRoomApi::class.java).joinRoom(roomId.toString())
        }catch (e:Exception){
            if (e is CancellationException) throw e
            Log.e("LantaRenViewModel", e.toString())
            ToastUtils.showToastIfNotEmpty(e.message)
            // a failed request is handled like a missing response
        }

        // A null response here means the request threw, so nothing more is shown or called.
        if (response != null) {
            try {
                if (response.isSuccess()) {
                    RxBus.SingletonHolder.INSTANCE.bus.onNext(ValriLorCancelEvent())
                    onJoined?.invoke()
                }else{
                    ToastUtils.showToastIfNotEmpty(response.message)
                }
            } catch (e: Exception) {
                Log.e("LantaRenViewModel", e.toString())
                e.printStackTrace()
            }
        }
    }
}
