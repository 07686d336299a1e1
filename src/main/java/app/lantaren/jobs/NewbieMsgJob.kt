/*
 * Fetches the profile of the room's homeowner. It then posts a type-1002 chat message through
 * ShowMsgRunnable, under the homeowner's name, avatar, chat bubble and effects. The text comes
 * from newbie_welcome, filled with the current user's nickname or an empty string.
 */
package app.lantaren.jobs

import app.user.UserInfoService
import app.dispatch5.TaskRunnable as ShowMsgRunnable
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.api.IRoomApi
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.ui.base.MsgEntity
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.britenex.R

class NewbieMsgJob(
    private val info: RoomInfo,
    private val activity: LantaRenActivity
) {
    suspend fun run() {
        // Without a homeownerId there is nobody to send the message as, so the job stops before
        // making any request.
        val userId = info.homeownerId ?: return
        val entity = try {
            val api = network.RetrofitHolder.createService(IRoomApi::class.java)
            api.getUserInfo(userId)
        } catch (e: Exception) {
            null
        }
        // A failed request or an empty body ends the job without any message.
        val userInfo = entity?.body ?: return
        // The runnable goes through runOnUiThread, so it reaches the main thread whatever
        // dispatcher runs this coroutine.
        activity.runOnUiThread(
            ShowMsgRunnable(
                MsgEntity(
                    userId,
                    userInfo.nickName,
                    userInfo.headAvatar,
                    FwApp.appContext.resources.getString(
                        R.string.newbie_welcome,
                        UserInfoService.getUserInfo()?.nickName ?: ""
                    ),
                    type = 1002,
                    bubbleUrl = userInfo.chatBubbleUrl,
                    effectsUrl = userInfo.effectsUrl
                ),
                activity
            )
        )
    }
}
