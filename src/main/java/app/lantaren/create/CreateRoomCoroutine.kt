/*
 * Sends the create-room request, ends the loading state on every outcome and reports the result to
 * the optional listener.
 */
package app.lantaren.create

import app.util5.ToastUtils
import com.galviza.audiolive.common.network.ProgressRequestBody
import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.ui.create.CreateRoomViewModel
import network.RetrofitHolder

/**
 * createRoom 的挂起工作逻辑
 */
suspend fun createRoomCoroutine(
    requestBody: ProgressRequestBody,
    viewModel: CreateRoomViewModel,
    roomActionListener: CreateRoomViewModel.RoomActionListener?
) {
    try {
        val response = RetrofitHolder.createService(IRoomApi::class.java).createRoom(requestBody)
        // Loading is cleared before branching; on failure the server message is shown as a toast
        // first, and an exception clears loading in the catch path without a toast.
        viewModel.loadingState.postValue(false)
        if (response.isSuccess) {
            roomActionListener?.onRoomCreated(response.body!!)
        } else {
            ToastUtils.showToastIfNotEmpty(response.message)
            roomActionListener?.onFailed()
        }
    } catch (e: Exception) {
        viewModel.loadingState.postValue(false)
        roomActionListener?.onFailed()
    }
}
