/*
 * Sends a ready-made profile request body to modifyUserInfo and handles the result. On success it
 * clears the loading flag, resolves a route path and calls clearUserAccount on the service found
 * there. Otherwise it shows the server message.
 */
package app.user.loader

import com.melnorix.user.net.IUserApi
import com.melnorix.user.viewmodel.UserInfoEditViewModel
import com.galviza.audiolive.common.network.ProgressRequestBody
import com.galviza.audiolive.common.service.ChatService
import com.galviza.audiolive.common.service.EnterRoomService
import com.galviza.audiolive.common.service.EquipmentPreviewService
import com.galviza.audiolive.common.service.NewbieTaskService
import com.galviza.audiolive.common.service.RoomPopService
import com.galviza.audiolive.common.user.UserRouterService
import app.util5.ToastUtils
import network.RetrofitHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import router.Router

class ProfileUploadCoroutine(private val body: ProgressRequestBody, private val viewModel: UserInfoEditViewModel, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        try {
            // A new service proxy is created on every call. An exception from it, or from any step
            // below, lands in the catch, which only clears the loading flag.
            val resp = RetrofitHolder.createService(IUserApi::class.java).modifyUserInfo(body)
            if (resp.isSuccess) {
                viewModel.loadingState.postValue(false)
                // Route path under which the service interface is registered
                val clazz: Class<*> = UserRouterService::class.java
                // clazz is always UserRouterService, so this when yields "/user/UserRouterService"
                // and never reaches the other branches or the empty fallback.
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
                return
            }
            // Reached only for a non-success response; showToastIfNotEmpty skips an empty message.
            viewModel.loadingState.postValue(false)
            ToastUtils.showToastIfNotEmpty(resp.message)
        } catch (e: Exception) {
            viewModel.loadingState.postValue(false)
        }
    }
}
