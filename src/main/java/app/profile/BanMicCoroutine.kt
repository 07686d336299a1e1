/*
 * Sends a ban-or-unban mic request with eventType "1" for the room and user, then calls
 * callback(true) only when the response is a success.
 */
package app.profile

import com.galviza.func.lantaren.api.IRoomApi
import app.util5.ToastUtils
import network.RetrofitHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import kotlin.coroutines.Continuation

class BanMicCoroutine(
    private val roomId: String,
    private val userId: String,
    private val callback: (Boolean) -> Unit,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        val r = try {
            RetrofitHolder.createService(IRoomApi::class.java).banOrUnBanMic(mapOf("roomId" to roomId, "userId" to userId, "eventType" to "1"))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            null
        }
        if (r != null && r.isSuccess) callback(true)
        else {
            if (r != null) ToastUtils.showToastIfNotEmpty(r.message)
            callback(false)
        }
    }
}
