/*
 * Removes one user from a room through the room service and tells the callback whether the server
 * reported success.
 */
package app.profile

import app.util8.CommonUtils
import com.galviza.func.lantaren.api.IRoomApi
import network.RetrofitHolder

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
