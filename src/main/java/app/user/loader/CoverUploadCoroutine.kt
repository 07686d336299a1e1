/*
 * Changes the user's avatar in two network steps. It first uploads the file as a multipart body,
 * then sends the returned pic.body as headAvatar through modifyUserInfo. The second request runs
 * in a coroutine launched on the view model's scope, so execute does not wait for it. That
 * coroutine therefore handles its own result and exceptions. A failed upload or any exception
 * clears loadingState, and a non-success response shows the server message.
 */
package app.user.loader

import androidx.lifecycle.viewModelScope
import com.melnorix.user.net.IUserApi
import com.melnorix.user.viewmodel.UserInfoEditViewModel
import com.galviza.audiolive.common.network.IApi
import com.galviza.audiolive.common.network.ProgressRequestBody
import com.galviza.audiolive.common.service.ChatService
import com.galviza.audiolive.common.service.EnterRoomService
import com.galviza.audiolive.common.service.EquipmentPreviewService
import com.galviza.audiolive.common.service.NewbieTaskService
import com.galviza.audiolive.common.service.RoomPopService
import com.galviza.audiolive.common.user.UserRouterService
import app.util5.ToastUtils
import kotlinx.coroutines.launch
import network.RetrofitHolder
import network.TransferProgressListener
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import router.Router

    class CoverUploadCoroutine(private val file: File, private val viewModel: UserInfoEditViewModel, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) = execute()

        suspend fun execute() {
            try {
                // A single-entry map with initial capacity 1. buildMultipartBody turns it into the
                // body, which is then wrapped in a ProgressRequestBody together with the listener
                // below.
                val fileParams = HashMap<String, Any?>(1)
                fileParams["file"] = file
                val body = viewModel.buildMultipartBody(fileParams)
                // onProgress is empty, so the upload progress is not passed on anywhere.
                val listener = object : TransferProgressListener() { override fun onProgress(progress: Long, total: Long) {} }
                val pic = RetrofitHolder.createService(IApi::class.java).uploadPic(ProgressRequestBody(body, listener))
                if (pic.isSuccess) {
                    val profileParams = HashMap<String, Any?>(1)
                    // The upload response body goes unchanged into the headAvatar field of the
                    // profile update.
                    profileParams["headAvatar"] = pic.body
                    val profileBody = viewModel.buildMultipartBody(profileParams)
                    val profileListener = object : TransferProgressListener() { override fun onProgress(progress: Long, total: Long) {} }
                    val profileRequest = ProgressRequestBody(profileBody, profileListener)
                    // This block is launched rather than awaited, so the outer try cannot catch
                    // its failures, and it needs its own catch. The return after launch can run
                    // while this request is still in flight.
                    viewModel.viewModelScope.launch {
                        try {
                            val resp = RetrofitHolder.createService(IUserApi::class.java).modifyUserInfo(profileRequest)
                            if (resp.isSuccess) {
                                viewModel.loadingState.postValue(false)
                                // Route path under which the service interface is registered
                                val clazz: Class<*> = UserRouterService::class.java
                                val path = when (clazz) {
                                    UserRouterService::class.java -> "/user/UserRouterService"
                                    EnterRoomService::class.java -> "/LantaRen/EnterRoomService"
                                    ChatService::class.java -> "/tuichat/ChatService"
                                    RoomPopService::class.java -> "/LantaRen/RoomPopService"
                                    EquipmentPreviewService::class.java -> "/mall_func/EquipmentPreviewService"
                                    NewbieTaskService::class.java -> "/LantaRen/NewbieTaskServiceImpl"
                                    else -> ""
                                }
                                (Router.getInstance().build(path).navigation() as UserRouterService?)?.clearUserAccount()
                                // Leaves only the launched block, not execute.
                                return@launch
                            }
                            ToastUtils.showToastIfNotEmpty(resp.message)
                            viewModel.loadingState.postValue(false)
                        } catch (e: Exception) {
                            viewModel.loadingState.postValue(false)
                        }
                    }
                    return
                }
                // The upload did not succeed, so the profile request is never sent. The loading
                // flag is cleared here because no launched block will do it.
                ToastUtils.showToastIfNotEmpty(pic.message)
                viewModel.loadingState.postValue(false)
            } catch (e: Exception) {
                viewModel.loadingState.postValue(false)
            }
        }
    }
