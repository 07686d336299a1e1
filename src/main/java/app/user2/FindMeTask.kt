/*
 * Looks up which room a user is in and, if the server returns a room id, enters that room through
 * a router-provided EnterRoomService. Any exception from the request becomes a null result, so a
 * thrown error and an unsuccessful response both end in the same no-network toast.
 */
package app.user2

import android.content.Context
import app.util5.ToastUtils
import com.fentedex.news.activity.RouterHelper
import com.melnorix.user.model.FindMeModel
import com.melnorix.user.net.IUserApi
import com.galviza.audiolive.common.service.ChatService
import com.galviza.audiolive.common.service.EnterRoomService
import com.galviza.audiolive.common.service.EquipmentPreviewService
import com.galviza.audiolive.common.service.NewbieTaskService
import com.galviza.audiolive.common.service.RoomPopService
import com.galviza.audiolive.common.user.UserRouterService
import com.galviza.britenex.R
import network.RetrofitHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class FindMeTask(val userId: String,
                 val context: Context,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val result = try {
            val userApi = RetrofitHolder.createService(IUserApi::class.java)
            userApi.findMe(userId)
        } catch (e: Exception) {
            null
        }

        if (result != null && result.isSuccess) {
            // result.body is cast to FindMeModel. A null or empty roomId gets its own error toast
            // instead of navigation.
            val roomId = (result.body as FindMeModel).roomId
            if (roomId.isNullOrEmpty()) {
                ToastUtils.showToastRes(R.string.user_find_me_error)
            } else {
                // router path of the requested service class
                val clazz: Class<*> = EnterRoomService::class.java
                // clazz is always EnterRoomService here, so the when always resolves to
                // "/LantaRen/EnterRoomService". The other arms map the remaining service classes
                // to their paths, and any other class maps to an empty path. If navigate returns
                // null, no room is entered and no toast is shown.
                val service = RouterHelper.navigate(
                    when (clazz) {
                        UserRouterService::class.java -> "/user/UserRouterService"
                        EnterRoomService::class.java -> "/LantaRen/EnterRoomService"
                        ChatService::class.java -> "/tuichat/ChatService"
                        RoomPopService::class.java -> "/LantaRen/RoomPopService"
                        EquipmentPreviewService::class.java -> "/mall_func/EquipmentPreviewService"
                        NewbieTaskService::class.java -> "/LantaRen/NewbieTaskServiceImpl"
                        else -> ""
                    }
                ) as EnterRoomService?
                service?.enterRoom(context, (result.body as FindMeModel).roomId.toLong())
            }
        } else {
            ToastUtils.showToastRes(R.string.no_net_work_error)
        }
    }
}
