/*
 * Loads a room's details into the profile view model along with two boolean flags. A failed
 * request still posts, with null details and false flags, instead of skipping the update.
 */
package app.profile

import android.util.Log
import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.ui.popwidget.ItemProfileViewModel
import network.RetrofitHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun getRoomInfo(roomId: Long?, viewModel: ItemProfileViewModel) {
    val responseEntity = try {
        val iRoomApi = RetrofitHolder.createService(IRoomApi::class.java)

        iRoomApi.getRoomInfo(roomId)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }
    try {
        viewModel.roomInfo.postValue(responseEntity?.body)
        // joinState takes the body's isFollow value and followState takes isJoin, each falling
        // back to false when there is no body.
        viewModel.joinState.postValue(responseEntity?.body?.run {
            this.isFollow
        } ?: false)
        viewModel.followState.postValue(responseEntity?.body?.run {
            this.isJoin
        } ?: false)
    } catch (e: java.lang.Exception) {
        Log.e("LantaRenViewModel", e.toString())
        e.printStackTrace()
    }
}

/** The job above as the coroutine block that Java callers launch; completion is unused. */
class RoomInfoContinuation(
    private val roomId: Long?,
    private val viewModel: ItemProfileViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = getRoomInfo(roomId, viewModel)
}
