/*
 * Lifts a user's mic ban by sending a parameter map to the shared ban/unban endpoint, then reports
 * success or failure to the callback.
 */
package app.profile

import app.util5.ToastUtils
import com.galviza.func.lantaren.api.IRoomApi
import network.RetrofitHolder

suspend fun unbanMic(roomId: String, userId: String, callback: (Boolean) -> Unit) {
    val responseEntity = try {
        // eventType "0" lifts the mic ban
        val paramsMap = mapOf(
            "roomId" to roomId,
            "userId" to userId,
            "eventType" to "0",
        )
        RetrofitHolder.createService(IRoomApi::class.java).banOrUnBanMic(paramsMap)
    } catch (e: Exception) {
        null
    }
    if (responseEntity?.isSuccess == true) {
        callback.invoke(true)
    } else {
        // When the request threw there is no response and no message, so only the callback fires.
        responseEntity?.let {
            ToastUtils.showToastIfNotEmpty(it.message)
        }
        callback.invoke(false)
    }
}

/** The job above as the coroutine block that the mini card's Java listeners launch. */
class UnbanMicContinuation(
    private val roomId: String,
    private val userId: String,
    private val callback: (Boolean) -> Unit,
    completion: kotlin.coroutines.Continuation<*>? = null
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = unbanMic(roomId, userId, callback)
}
