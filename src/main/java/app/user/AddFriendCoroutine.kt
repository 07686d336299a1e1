/*
 * Sends a friend request and passes the result to callbacks. On success it calls onSuccess and
 * then sends an analytics event; when the server rejects the request, it shows the server's
 * message and passes its code to onError.
 */
package app.user

import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.IUserCommonApi
import app.util5.ToastUtils
import network.RetrofitHolder

suspend fun UserInfoService.AddFriendCoroutine(
    userId: String, message: String, onError: (code: Int) -> Unit, onSuccess: () -> Unit, isfriends:Boolean
) {
    // The exception is swallowed as null, which reaches onError as code -1.
    val response = try {
        val api = RetrofitHolder.createService(IUserCommonApi::class.java)
        api.addFriend(
            mapOf(
                "userId" to userId, "message" to message
            )
        )
    } catch (e: Exception) {
        null
    }
    if (response != null) {
        if (response.isSuccess()) {
            onSuccess()
            // isfriends picks the event name: add_friend_success when true, otherwise
            // add_friend_apply; both carry userId.
            if(isfriends) ReportBuilder().eventName("add_friend_success").itemId(userId).send()
            else ReportBuilder().eventName("add_friend_apply").itemId(userId)
                .send()
        } else {
            ToastUtils.showToastIfNotEmpty(response.message)
            onError(response.code)
        }

    } else onError(-1)
}
