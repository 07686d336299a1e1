/*
 * Removes a user's admin rights in a room and passes the server's success flag to the callback,
 * treating request exceptions as failure.
 */
package app.profile

import app.util5.ToastUtils
import com.galviza.func.lantaren.api.IRoomApi
import network.RetrofitHolder

suspend fun unsetAdmin(roomId: String, userId: String, callback: (Boolean) -> Unit) {
    val responseEntity = try {
        val api = RetrofitHolder.createService(IRoomApi::class.java)

        api.unsetAdmin(roomId, userId)
    } catch (e: Exception) {
        null
    }
    if (responseEntity?.isSuccess == true) {
        callback.invoke(true)
    } else {
        // The server message is shown only for a non-success response that actually arrived.
        responseEntity?.let {
            ToastUtils.showToastIfNotEmpty(it.message)
        }
        callback.invoke(false)
    }
}

/** The job above as the coroutine block that the mini card's Java listeners launch. */
class UnsetAdminContinuation(
    private val roomId: String,
    private val userId: String,
    private val callback: (Boolean) -> Unit,
    completion: kotlin.coroutines.Continuation<*>? = null
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = unsetAdmin(roomId, userId, callback)
}
