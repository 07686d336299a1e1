/*
 * Grants admin rights to a user in a room. Any thrown exception becomes a null response, which the
 * callback receives as false.
 */
package app.profile

import app.util5.ToastUtils
import com.galviza.func.lantaren.api.IRoomApi
import network.RetrofitHolder

suspend fun setAdmin(roomId: String, userId: String, callback: (Boolean) -> Unit) {
    val responseEntity = try {
        val api = RetrofitHolder.createService(IRoomApi::class.java)

        api.setAdmin(roomId, userId)
    } catch (e: Exception) {
        null
    }
    if (responseEntity?.isSuccess == true) {
        callback.invoke(true)
    } else {
        // The server message is toasted only when a response arrived, so a thrown request fails
        // without a toast.
        responseEntity?.let {
            ToastUtils.showToastIfNotEmpty(it.message)
        }
        callback.invoke(false)
    }
}

/** The job above as the coroutine block that the mini card's Java listeners launch. */
class SetAdminContinuation(
    private val roomId: String,
    private val userId: String,
    private val callback: (Boolean) -> Unit,
    completion: kotlin.coroutines.Continuation<*>? = null
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = setAdmin(roomId, userId, callback)
}
