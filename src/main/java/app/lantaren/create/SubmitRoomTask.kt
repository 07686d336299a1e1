/*
 * The create-room request as the coroutine block that CreateRoomClickListener launches in the
 * view model's scope (constructor as the launcher calls it).
 */
package app.lantaren.create

import com.galviza.audiolive.common.network.ProgressRequestBody
import com.galviza.func.lantaren.ui.create.CreateRoomViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SubmitRoomTask(
    private val requestBody: ProgressRequestBody,
    private val viewModel: CreateRoomViewModel,
    private val roomActionListener: CreateRoomViewModel.RoomActionListener?,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        createRoomCoroutine(requestBody, viewModel, roomActionListener)
    }
}
