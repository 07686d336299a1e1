/*
 * Blocks a user on the server. On success it publishes a BlockChangeEvent with true on the RxBus
 * subject and then calls onSuccess.
 */
package app.user

import com.galviza.audiolive.common.user.IUserCommonApi
import app.util5.RxBus
import event.BlockChangeEvent
import network.RetrofitHolder

suspend fun UserInfoService.BlockUserCoroutine(userId: String, onFailure: () -> Unit, onSuccess: () -> Unit) {
    // A thrown exception becomes null, so network errors and server rejections both end in
    // onFailure with no event.
    val response = try {
        val api = RetrofitHolder.createService(IUserCommonApi::class.java)
        api.block(
            mapOf(
                "userId" to userId
            )
        )
    } catch (e: Exception) {
        null
    }
    if (response != null) {
        if (response.isSuccess()) {
            // Subscribers receive the event before onSuccess runs.
            RxBus.SingletonHolder.INSTANCE.bus.onNext(BlockChangeEvent(userId, true))
            onSuccess()
        } else onFailure()
    } else onFailure()
}
