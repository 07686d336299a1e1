/*
 * Removes one user from a room through the room service and tells the callback whether the server
 * reported success.
 */
package app.profile

import app.util8.CommonUtils
import com.galviza.func.lantaren.api.IRoomApi
import network.RetrofitHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun kickUser(roomId: String, userId: String, callback: (Boolean) -> Unit) {
    val responseEntity = try {
        val api = RetrofitHolder.createService(IRoomApi::class.java)

        // The single user id is sent as a one-element list.
        api.kickUser(roomId, CommonUtils.newArrayListOf(userId))
    } catch (e: Exception) {
        null
    }
    if (responseEntity?.isSuccess == true) {
        callback.invoke(true)
    } else {
        callback.invoke(false)
    }
}

/** The job above as the coroutine block that Java callers launch; completion is unused. */
class UnJoinRoomContinuation(
    private val roomId: String,
    private val userId: String,
    private val callback: (Boolean) -> Unit,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = kickUser(roomId, userId, callback)
}
