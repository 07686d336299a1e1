/*
 * Uploads a room cover image as a multipart body. When the upload succeeds, the returned body goes
 * to EditRoomViewModel.modifyRoomInfo as the new roomCover value, together with the same callback.
 * After that, modifyRoomInfo handles the outcome; this task resets isSaving and calls onFailed
 * itself only when the upload fails or throws.
 */
package app.lantaren.edit

import app.util5.ToastUtils
import com.galviza.audiolive.common.network.ProgressRequestBody
import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.ui.setting.viewmoel.EditRoomViewModel
import network.RetrofitHolder
import network.TransferProgressListener
import okhttp3.MultipartBody
import com.galviza.func.lantaren.ui.setting.viewmoel.EditRoomViewModel.Companion.toMultipartBody
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class UploadRoomCoverTask(val file: File,
                          val viewModel: EditRoomViewModel,
                          val info: RoomInfo,
                          val callback: EditRoomViewModel.ModifyCallback?,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            val params: MutableMap<String?, Any?> = HashMap()
            params["file"] = file
            //构建MultipartBody
            val body: MultipartBody = viewModel.toMultipartBody(params)

            //自定义RequestBody实现进度监听
            val requestBody = ProgressRequestBody(
                body,
                UploadProgressListener()
            )
            val api = RetrofitHolder.createService(IRoomApi::class.java)
            val result = api.uploadPic(requestBody)
            if (result.isSuccess) {
                // result.body is passed on unchanged, so the roomCover value is whatever uploadPic
                // returns.
                viewModel.modifyRoomInfo(info, "roomCover", result.body, callback)
            } else {
                ToastUtils.showToastIfNotEmpty(result.message)
                viewModel.isSaving.postValue(false)
                callback?.onFailed()
            }
        } catch (e: Exception) {
            // A thrown exception shows no toast, unlike an unsuccessful upload response.
            viewModel.isSaving.postValue(false)
            callback?.onFailed()
        }
    }

    class UploadProgressListener : TransferProgressListener() {
        override fun onProgress(bytesWritten: Long, contentLength: Long) {

        }
    }
}
