/*
 * Lifts a room blacklist or mic ban for one user through the room API, posts a matching event on
 * the RxBus subject when the server reports success, then calls exactly one of the two callbacks.
 */
package app.lantaren.forbidden

import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.data.MicForbiddenRequest
import com.galviza.func.lantaren.data.RoomForbiddenRequest
import events.NamedFlagEvent
import events.UserStringEvent
import app.util5.RxBus
import network.RetrofitHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun removeRoomBlockCoroutine(
    blockType: Int?,
    roomId: String,
    userId: Long?,
    onError: () -> Unit,
    onSuccess: () -> Unit
) {
    val resEntity =
        try {
            // Type 1 removes the user from the room blacklist and type 2 sends the mic request
            // with 0; any other or null type sends nothing and ends in onError.
            when (blockType) {
                //拉黑操作
                1 -> RetrofitHolder.createService(IRoomApi::class.java)
                    .removeRoomBlackList(RoomForbiddenRequest(roomId, userId))
                //禁麦操作
                2 -> RetrofitHolder.createService(IRoomApi::class.java)
                    .setMicBlackList(MicForbiddenRequest(roomId, userId, 0))
                else -> null
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // A thrown request counts as a failed response, so onError runs.
            null
        }

    if (resEntity?.isSuccess == true) {
        when (blockType) {
            1 ->
                RxBus.SingletonHolder.INSTANCE.bus.onNext(NamedFlagEvent(userId, roomId, true))
            2 ->
                RxBus.SingletonHolder.INSTANCE.bus.onNext(UserStringEvent(userId, roomId, true))
        }
        onSuccess()
    } else
        onError()

}

/** The job above as the coroutine block that Java callers launch; completion is unused. */
class RemoveRoomBlockCoroutine(
    private val blockType: Int?,
    private val roomId: String,
    private val userId: Long?,
    private val onError: () -> Unit,
    private val onSuccess: () -> Unit,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = removeRoomBlockCoroutine(blockType, roomId, userId, onError, onSuccess)
}
