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
